package util;

import android.util.Log;

import ads.InitListener;

/**
 * The listener MyApplication and MainActivity hand to MobileAds.initialize.
 */
public class InitCallbacks {
    public static final InitListener listener = status -> Log.d("MobileAds", "Ads initialized.");
}
