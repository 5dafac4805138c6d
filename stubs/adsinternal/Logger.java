// Stand-in for the ads SDK's logger.
package adsinternal;

import android.util.Log;

public final class Logger {
    public static final String TAG = "Ads";

    private Logger() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
