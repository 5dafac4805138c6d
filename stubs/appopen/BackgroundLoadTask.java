// Stand-in for the ads SDK's background app-open load: the same load, started from a worker thread.
package appopen;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.ads.AdRequest;
import adsclient.AdInfoFactory;
import adsclient.MobileAdsService;
import adsinternal.WrappedCallback;
import android.content.Context;

public final class BackgroundLoadTask implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdRequest request;
    private final int format;
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public BackgroundLoadTask(Context context, String adUnitId, AdRequest request, int format, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.format = format;
        this.callback = callback;
    }

    /** Loads through MobileAdsService; the callback still hears on the main thread. */
    @Override
    public void run() {
        WrappedCallback wrapped = new WrappedCallback(callback, adUnitId);
        MobileAdsService.start(context).load(adUnitId,
                AdInfoFactory.INSTANCE.create(context, request.params).with("format", Integer.toString(format)),
                wrapped::onAdLoaded);
    }
}
