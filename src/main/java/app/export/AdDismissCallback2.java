/*
 * Handles full-screen events of the share dialog's interstitial ad. It reaches ShareDialogFragment
 * through the fragment field of the AdHost that attached it in onAdLoaded. A failed show drops the
 * ad and requests a new one, and a shown ad pauses the dialog's banner.
 */
package app.export;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public class AdDismissCallback2 extends FullScreenContentCallback {
    public final ShareDialogFragment.AdHost owner;

    public AdDismissCallback2(ShareDialogFragment.AdHost owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing the field first stops onDismiss from calling show on the failed ad until
        // AdHost.onAdLoaded stores a new one.
        owner.fragment.interstitialAd = null;
        owner.fragment.loadInterstitial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.fragment.adView.pause();
    }
}
