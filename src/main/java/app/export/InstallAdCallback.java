/*
 * Keeps UninstallDialog's interstitial usable: a failed show clears it and loads a new one, a
 * successful show pauses the banner adView, and dismissal does nothing.
 */
package app.export;

import com.google.android.gms.ads.AdError;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InstallAdCallback extends FullScreenContentCallback {
    public final UninstallDialog owner;

    public InstallAdCallback(UninstallDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        owner.interstitialAd = null;
        owner.loadAd();
    }
    
    @Override
    public void onAdShowedFullScreenContent() {
        owner.adView.pause();
    }
    
}
