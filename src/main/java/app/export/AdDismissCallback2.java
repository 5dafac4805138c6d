package app.export;

public class AdDismissCallback2 extends adsapi.FullScreenContentCallback {
    public final ShareDialogFragment.AdHost owner;

    public AdDismissCallback2(ShareDialogFragment.AdHost owner) {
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
