package app.export;

import aderrors.AdShowFailure;

import ads.AdContentCallback;

/**
 * Ad callbacks for UninstallDialog. Only a failed show reloads; a dismissed ad stays in
 * interstitialAd.
 */
public class InstallAdCallback extends AdContentCallback {
    public final UninstallDialog owner;

    public InstallAdCallback(UninstallDialog dialog) {
        super(0);
        this.owner = dialog;
    }

    @Override
    public void onAdDismissed() {
    }
    
    @Override
    public void onAdFailedToShow(AdShowFailure error) {
        owner.interstitialAd = null;
        owner.loadAd();
    }
    
    @Override
    public void onAdShown() {
        owner.adView.c();
    }
    
}
