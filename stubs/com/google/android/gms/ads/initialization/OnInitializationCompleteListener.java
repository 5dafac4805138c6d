// Stand-in for the ads SDK's initialization listener: told when MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

import adsclient.MobileAdsService;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(MobileAdsService service);
}
