// Stand-in for the ads SDK's request-info factory: adds what the app knows to a request's params.
package adsclient;

import android.content.Context;

public final class AdInfoFactory {
    public static final AdInfoFactory INSTANCE = new AdInfoFactory();

    private AdInfoFactory() {
    }

    /** The params plus the app's package name (when there is a context) and the request time. */
    public AdRequestParams create(Context context, AdRequestParams params) {
        AdRequestParams info = params.with("request_time", Long.toString(System.currentTimeMillis()));
        return context == null ? info : info.with("app", context.getPackageName());
    }
}
