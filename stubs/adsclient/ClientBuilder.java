// Stand-in for the ads SDK's client builder: asks the factory for a loader of one ad unit.
package adsclient;

import adsinternal.AdapterCreator;
import android.content.Context;

public final class ClientBuilder {
    private final ClientFactory factory;
    private final Context context;
    private final String adUnitId;
    private final AdapterCreator adapterCreator;
    private final int format;

    public ClientBuilder(ClientFactory factory, Context context, AdSizeInfo sizeInfo, String adUnitId, AdapterCreator adapterCreator, int format) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
        this.format = format;
    }

    /**
     * Makes the loader. remote asks for one in the ads process first; this stand-in has no such
     * process, so the loader is always local.
     */
    public AdLoaderBinder create(Context callerContext, boolean remote) {
        Context use = callerContext != null ? callerContext : context;
        return factory.newLoader(use, adUnitId, adapterCreator, format);
    }
}
