// Stand-in for the ads SDK's full-screen ad base: shows once and reports to the content callback.
package adsinternal;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * show(activity) reports, on the main thread after the call, shown then dismissed. An ad shows
 * only once: a second show, or a show without an activity, reports a failed show instead.
 */
public abstract class ShowableAd {
    public FullScreenContentCallback contentCallback;
    /** The activity the ad was shown over, null until shown. */
    public Activity shownOn;

    public boolean isShown() {
        return shownOn != null;
    }

    protected void showOver(Activity activity) {
        FullScreenContentCallback callback = contentCallback;
        Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || shownOn != null) {
            AdError error = activity == null
                    ? new AdError(1, "The activity is null.")
                    : new AdError(2, "The ad has already been shown.");
            if (callback != null) {
                main.post(() -> callback.onAdFailedToShowFullScreenContent(error));
            }
            return;
        }
        shownOn = activity;
        if (callback != null) {
            main.post(callback::onAdShowedFullScreenContent);
            main.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
