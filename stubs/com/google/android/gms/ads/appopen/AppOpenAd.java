// Stand-in for the ads SDK's AppOpenAd: a loaded app-open ad that can be shown once.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import adsinternal.ShowableAd;
import android.app.Activity;

public class AppOpenAd extends ShowableAd {
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        showOver(activity);
    }

    /** Hears, on the main thread, how an app-open load ended; onAdLoaded gets the AppOpenAd. */
    public abstract static class AppOpenAdLoadCallback {
        /**
         * Takes Object here; the SDK's callback is typed to AppOpenAd.
         */
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
