// Stand-in for the ads SDK's FullScreenContentCallback: what a full-screen ad reports while shown.
package com.google.android.gms.ads;

import com.google.android.gms.ads.AdError;

public abstract class FullScreenContentCallback {
    /**
     * Abstract here, where the SDK's callback has empty default bodies.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdShowedFullScreenContent();
}
