// Stand-in for the ads SDK's client factory: makes the loader for one ad unit.
package adsclient;

import adsinternal.AdapterCreator;
import android.content.Context;

public final class ClientFactory {
    /** Number of loaders made so far. */
    public int created;

    public AdLoaderBinder newLoader(Context context, AdSizeInfo sizeInfo, String adUnitId, AdapterCreator adapterCreator, int format) {
        created++;
        return new AdLoaderBinder(context, sizeInfo, adUnitId, adapterCreator, format);
    }
}
