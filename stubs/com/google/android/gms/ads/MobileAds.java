// Stand-in for the ads SDK's entry point (MobileAds): starts the one local ads service, no network.
package com.google.android.gms.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import adsclient.MobileAdsService;
import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Sets up the one MobileAdsService (later calls reuse it) and tells the listener, on the main
     * thread, once it is ready. The listener may be null.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAdsService service = MobileAdsService.start(context);
        if (listener != null) {
            // Hands the listener the service, where the SDK passes an InitializationStatus.
            service.mainHandler.post(() -> listener.onInitializationComplete(service));
        }
    }
}
