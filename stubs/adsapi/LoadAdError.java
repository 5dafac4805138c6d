// Stand-in for the ads SDK's LoadAdError: why an ad failed to load.
package adsapi;

import adscommon.AdError;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
