// Stand-in for the ads SDK's load callback wrapper: turns a served ad into an AppOpenAd for the app's callback.
package adsinternal;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class WrappedCallback {
    public final AppOpenAd.AppOpenAdLoadCallback callback;

    /** adUnitId is the unit loaded for; the ad does not keep it. */
    public WrappedCallback(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    /** serial is the served ad's number from MobileAdsService.load; the ad does not keep it. */
    public void onAdLoaded(int serial) {
        callback.onAdLoaded(new AppOpenAd());
    }
}
