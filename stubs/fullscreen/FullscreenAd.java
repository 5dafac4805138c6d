// Stand-in for the ads SDK's interstitial ad: loaded through MobileAdsService, shown once.
package fullscreen;

import adsapi.AdRequest;
import adsapi.FullScreenContentCallback;
import adsclient.AdInfoFactory;
import adsclient.MobileAdsService;
import adsinternal.ShowableAd;
import android.app.Activity;
import android.content.Context;

public class FullscreenAd extends ShowableAd {
    /**
     * Loads one ad for the unit; the callback gets the FullscreenAd later, on the main thread. The
     * context may be null once the service is running.
     */
    public static void load(Context context, String adUnitId, AdRequest request, FullscreenAdLoadCallback callback) {
        MobileAdsService service = MobileAdsService.start(context);
        service.load(adUnitId, AdInfoFactory.INSTANCE.create(context, request.params),
                serial -> callback.onLoaded(new FullscreenAd()));
    }

    public void setContentCallback(FullScreenContentCallback callback) {
        this.contentCallback = callback;
    }

    public void show(Activity activity) {
        showOver(activity);
    }
}
