/*
 * Reloads AppInfoDialog's interstitial whenever the current one is dismissed or fails to show,
 * because a shown interstitial cannot be shown again; a successful show needs no action.
 */
package app.export;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AppInfoAdCallback extends FullScreenContentCallback {
    public final AppInfoDialog dialog;

    public AppInfoAdCallback(AppInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.dialog.reloadAd();
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        this.dialog.reloadAd();
    }
    
    @Override
    public void onAdShowedFullScreenContent() {
        // No implementation needed
    }
    
}
