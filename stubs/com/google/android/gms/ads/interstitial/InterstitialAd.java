// Stand-in for the ads SDK's interstitial ad: loaded through MobileAdsService, shown once.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import adsclient.AdInfoFactory;
import adsclient.MobileAdsService;
import adsinternal.ShowableAd;
import android.app.Activity;
import android.content.Context;

public class InterstitialAd extends ShowableAd {
    /**
     * Loads one ad for the unit; the callback gets the InterstitialAd later, on the main thread. The
     * context may be null once the service is running.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        MobileAdsService service = MobileAdsService.start(context);
        service.load(adUnitId, AdInfoFactory.INSTANCE.create(context, request.params),
                serial -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        showOver(activity);
    }
}
