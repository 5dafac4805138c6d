package app.export;

import aderrors.AdShowFailure;

import ads.AdContentCallback;

/**
 * Keeps AppInfoDialog supplied with a fresh fullscreen ad after each one is dismissed or fails to
 * show.
 */
public class AppInfoAdCallback extends AdContentCallback {
    public final AppInfoDialog dialog;

    public AppInfoAdCallback(AppInfoDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public void onAdDismissed() {
        this.dialog.reloadAd();
    }
    
    @Override
    public void onAdFailedToShow(AdShowFailure error) {
        this.dialog.reloadAd();
    }
    
    @Override
    public void onAdShown() {
        // No implementation needed
    }
    
}
