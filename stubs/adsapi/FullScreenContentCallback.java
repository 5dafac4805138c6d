// Stand-in for the ads SDK's FullScreenContentCallback: what a full-screen ad reports while shown.
package adsapi;

import adscommon.AdError;

public abstract class FullScreenContentCallback {
    /** kind is a tag the caller picks; the ads never read it. */
    public FullScreenContentCallback(int kind) {
    }

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
