// Stand-in for the ads SDK's FullScreenContentCallback: what a full-screen ad reports while shown.
package adsapi;

import adscommon.AdError;

public abstract class FullScreenContentCallback {
    /** A tag the caller picks; the ads never read it. */
    public final int kind;

    public FullScreenContentCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
