package app.export;

public class AdDismissCallback extends adsapi.FullScreenContentCallback {
    public final SaveDialogFragment.AdHost owner;

    public AdDismissCallback(SaveDialogFragment.AdHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * Drops the held interstitial and requests a new one, so the fragment never reuses the old
     * instance.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(adscommon.AdError adError) {
        owner.fragment.interstitialAd = null;
        owner.fragment.loadInterstitial();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.fragment.adView.c();
    }
}
