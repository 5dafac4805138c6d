// Stand-in for the ads SDK's client factory: makes the loader for one ad unit.
package adsclient;

import adsinternal.AdapterCreator;
import android.content.Context;

public final class ClientFactory {
    public AdLoaderBinder newLoader(Context context, String adUnitId, AdapterCreator adapterCreator, int format) {
        return new AdLoaderBinder(context, adUnitId, adapterCreator, format);
    }
}
