/*
 * Shows an app open ad each time the process comes back to the foreground. The application
 * registers itself for activity callbacks so it can remember the last started activity, and it
 * observes the process lifecycle so it can react to ON_START. It keeps one AppOpenAdManager, whose
 * public fields are read and written both here and by AppOpenAdCallback. A start with no usable ad
 * triggers a load; a start with an ad shows it and leaves dismissal to AppOpenAdCallback, which
 * then loads the next one.
 */
package share.apps.mz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import adsclient.AdInfoFactory;
import adsclient.AdLoaderBinder;
import adsclient.AdOptions;
import adsclient.AdRequestParams;
import adsclient.AdSizeInfo;
import adsclient.ClientBuilder;
import adsclient.ClientContainer;
import adsclient.ClientFactory;
import adsclient.MobileAdsService;

import adsinternal.AdGate;
import adsinternal.AdapterCreator;
import adsinternal.AdsFlags;
import adsinternal.FlagKey;
import adsinternal.Logger;
import adsinternal.TaskRunner;
import adsinternal.WrappedCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;
import appopen.BackgroundLoadTask;

import callbacks.DefaultAdCallback;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;
import java.util.Objects;

import util.InitCallbacks;

/** Application class that initializes ads and shows an app open ad when the app comes to the foreground. */
public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager adManager;
    /**
     * Last activity started while no ad was showing; it is the context for loading and the host
     * for showing.
     */
    public Activity currentActivity;
    public static final int initialState = 0;

    /** Interface definition for a callback to be invoked when an app open ad is complete. */
    public interface AdCallback {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, InitCallbacks.listener);
        // ProcessLifecycleOwner sends ON_START when the process as a whole becomes visible, not on
        // every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }

    /**
     * Three outcomes: an ad already on screen is left alone, a missing or expired ad starts a load
     * for a later start, and an available ad gets a fresh AppOpenAdCallback, is marked as showing
     * and is shown over currentActivity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager manager = this.adManager;
        Activity activity = this.currentActivity;
        DefaultAdCallback callback = DefaultAdCallback.INSTANCE;
        if (manager.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            manager.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.ad.setFullScreenContentCallback(new AppOpenAdCallback(manager, callback, activity));
            // isShowing is set before show, so onActivityStarted stops updating currentActivity
            // while the ad is on screen.
            manager.isShowing = true;
            manager.ad.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityStarted(Activity activity) {
        // Only track the current activity while no ad is showing, so it is never the ad's own activity.
        if (!adManager.isShowing) {
            currentActivity = activity;
        }
    }
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}

    /**
     * Holds the single cached ad and the flags shared with AppOpenAdCallback; loadAd checks that
     * it runs on the main UI thread.
     */
    public static class AppOpenAdManager {

        public AppOpenAd ad = null;
        public boolean isLoading = false;
        public boolean isShowing = false;
        /**
         * Wall-clock time of the last successful load, which isAdAvailable uses for expiry; it
         * stays 0 until the first load.
         */
        public long loadTimeMillis = 0;

        public final void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // isLoading is set before the request starts, so a second call during the load returns
            // early; the failure callback and the failure paths below clear it again.
            isLoading = true;
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = new AdRequest(requestBuilder);
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                    Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }

                // A successful load stores the ad and its timestamp, which makes isAdAvailable
                // true for the next four hours.
                @Override
                public void onAdLoaded(Object loaded) {
                    AppOpenAd loadedAd = (AppOpenAd) loaded;
                    ad = loadedAd;
                    isLoading = false;
                    loadTimeMillis = new Date().getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                }
            };

            Preconditions.checkNotNull(context, "Context cannot be null.");
            Preconditions.checkNotNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
            Preconditions.checkNotNull(request, "AdRequest cannot be null.");
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            AdsFlags.initialize(context);
            // When both flags read true, the load runs on TaskRunner.background with the same
            // request and callback, and this method returns; otherwise it loads through a client
            // built right here.
            if ((Boolean) AdGate.flag.value()) {
                FlagKey backgroundLoadKey = AdsFlags.appOpenBackgroundLoad;
                if ((Boolean) MobileAdsService.INSTANCE.flags.get(backgroundLoadKey)) {
                    TaskRunner.background.execute(new BackgroundLoadTask(context,
                            "ca-app-pub-0000000000000000/0000000000", request, 1, loadCallback));
                    return;
                }
            }

            AdRequestParams requestParams = request.params;
            AdapterCreator adapterCreator = new AdapterCreator();
            AdInfoFactory infoFactory = AdInfoFactory.INSTANCE;
            try {
                AdSizeInfo sizeInfo = AdSizeInfo.appOpen();
                ClientFactory clientFactory = ClientContainer.INSTANCE.factory;
                Objects.requireNonNull(clientFactory);
                AdLoaderBinder loader = (AdLoaderBinder) new ClientBuilder(clientFactory, context, sizeInfo,
                        "ca-app-pub-0000000000000000/0000000000", adapterCreator, 1)
                        .create(context, false);
                AdOptions options = new AdOptions(1);
                // A null loader means no request was sent, so isLoading is reset to let a later
                // call try again.
                if (loader != null) {
                    loader.setOptions(options);
                    loader.setCallback(new WrappedCallback(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
                    loader.loadAd(infoFactory.create(context, requestParams));
                } else {
                    isLoading = false;
                }
            } catch (RemoteException e) {
                // A failed remote call also resets isLoading, so the next foreground start can
                // retry.
                isLoading = false;
                Logger.error("#007 Could not call remote method.", e);
            }
        }


        /**
         * An ad counts as available when one is cached and it loaded less than 3600000 * 4 ms
         * (four hours) ago. An ad loaded 14,399,999 ms ago qualifies and one loaded 14,400,000 ms
         * ago does not, after which loadAd loads a replacement.
         */
        public final boolean isAdAvailable() {
            return ad != null && (new Date().getTime() - loadTimeMillis < 3600000 * 4);
        }

    }
}
