package app.export;

import adscommon.AdError;

import adsapi.FullScreenContentCallback;

/**
 * Ad callbacks for UninstallDialog. Only a failed show reloads; a dismissed ad stays in
 * interstitialAd.
 */
public class InstallAdCallback extends FullScreenContentCallback {
    public final UninstallDialog owner;

    public InstallAdCallback(UninstallDialog dialog) {
        super(0);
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
        owner.adView.c();
    }
    
}
