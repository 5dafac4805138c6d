// Stand-in for the ads SDK's entry point (MobileAds): starts the one local ads service, no network.
package ads;

import adsclient.MobileAdsService;
import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Sets up the one MobileAdsService (later calls reuse it) and tells the listener, on the main
     * thread, once it is ready. The listener may be null.
     */
    public static void initialize(Context context, InitListener listener) {
        MobileAdsService service = MobileAdsService.start(context);
        if (listener != null) {
            service.mainHandler.post(() -> listener.onInitialized(service));
        }
    }
}
