package app.export;

public class AdDismissCallback2 extends j4.g_2 {
    public final ShareDialogFragment.AdHost owner;

    public AdDismissCallback2(ShareDialogFragment.AdHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public void a() {
    }

    /**
     * Drops the held interstitial and requests a new one, so the fragment never reuses the old
     * instance.
     */
    @Override
    public void b(e5.q_2 adError) {
        owner.fragment.interstitialAd = null;
        owner.fragment.loadInterstitial();
    }

    @Override
    public void c() {
        owner.fragment.adView.c();
    }
}
