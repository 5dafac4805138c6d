// Stand-in for the ads SDK's load callback wrapper: turns a served ad into an AppOpenAd for the app's callback.
package adsinternal;

import adsapi.LoadAdError;
import appopen.AppOpenAd;

public final class WrappedCallback {
    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public WrappedCallback(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void onAdLoaded(int serial) {
        callback.onAdLoaded(new AppOpenAd(adUnitId, serial));
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
