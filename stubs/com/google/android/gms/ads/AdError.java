// Stand-in for the ads SDK's AdError: a code and a readable message.
package com.google.android.gms.ads;

public class AdError {
    /**
     * A public field here, where the SDK's AdError offers getCode().
     */
    public final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
