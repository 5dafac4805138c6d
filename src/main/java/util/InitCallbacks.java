/*
 * A shared completion listener that only logs a debug line when ad initialization ends; it ignores
 * the status it receives.
 */
package util;

import android.util.Log;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The listener MyApplication and MainActivity hand to MobileAds.initialize.
 */
public class InitCallbacks {
    public static final OnInitializationCompleteListener listener = status -> Log.d("MobileAds", "Ads initialized.");
}
