// Stand-in for the ads SDK's ad loader binder: loads one ad through MobileAdsService.
package adsclient;

import adsinternal.AdapterCreator;
import adsinternal.WrappedCallback;
import android.content.Context;
import android.os.RemoteException;

public final class AdLoaderBinder {
    public final Context context;
    public final String adUnitId;
    public final AdapterCreator adapterCreator;
    public final int format;
    public WrappedCallback callback;

    AdLoaderBinder(Context context, String adUnitId, AdapterCreator adapterCreator, int format) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.format = format;
    }

    /** The loader serves the same ad whatever the options ask. */
    public void setOptions(AdOptions options) {
    }

    public void setCallback(WrappedCallback callback) {
        this.callback = callback;
    }

    /** Loads one ad; the callback hears about it later, on the main thread. */
    public void loadAd(AdRequestParams info) throws RemoteException {
        WrappedCallback target = callback;
        if (target == null) {
            throw new RemoteException("loadAd called before setCallback");
        }
        AdRequestParams served = info.with("adapter", adapterCreator.adapterFor(format));
        MobileAdsService.start(context).load(adUnitId, served, target::onAdLoaded);
    }
}
