/*
 * Handles the full-screen events of one shown app open ad. When the ad is dismissed or fails to
 * show, it clears the manager's cached ad and its showing flag, then starts loading the next ad
 * with the activity it was given. MyApplication creates a new instance for each show and passes in
 * the manager whose public fields it updates.
 */
package share.apps.mz;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import java.util.Objects;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final MyApplication.AdCallback callback;
    public final Activity activity;

    public final MyApplication.AppOpenAdManager adManager;

    public AppOpenAdCallback(MyApplication.AppOpenAdManager adManager, MyApplication.AdCallback callback, Activity activity) {
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Set the ad reference to null so you don't show the ad a second time.
        adManager.ad = null;
        // Clearing isShowing lets onActivityStarted track activities again, and lets the next
        // foreground start show an ad instead of returning early.
        adManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        Objects.requireNonNull(callback);
        // Because ad was just set to null, isAdAvailable is false, so this load goes ahead unless
        // another one is already in flight.
        adManager.loadAd(activity);
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Set the ad reference to null so you don't show the ad a second time.
        adManager.ad = null;
        adManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

        Objects.requireNonNull(callback);
        adManager.loadAd(activity);
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }

}
