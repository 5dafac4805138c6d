// Stand-in for the ads SDK's LoadAdError: why an ad failed to load.
package com.google.android.gms.ads;

import com.google.android.gms.ads.AdError;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
