// Stand-in for the ads SDK's AdRequest: the targeting of one ad request, built with AdRequest.Builder.
package com.google.android.gms.ads;

import adsclient.AdRequestParams;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    public final AdRequestParams params;

    public AdRequest(Builder builder) {
        this.params = new AdRequestParams(builder.values);
    }

    /** Collects the request's targeting values; the app sets none. */
    public static class Builder {
        /**
         * Has no build() method here, unlike the SDK's Builder.
         */
        final Map<String, String> values = new LinkedHashMap<>();
    }
}
