// Stand-in for the ads SDK's interstitial load callback: hears, on the main thread, how a load ended.
package fullscreen;

import adsapi.LoadAdError;

public abstract class FullscreenAdLoadCallback {
    /** Gets the loaded FullscreenAd. */
    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadAdError error);
}
