// Stand-in for the ads SDK's initialization listener: told when MobileAds.initialize is done.
package ads;

import adsclient.MobileAdsService;

public interface InitListener {
    void onInitialized(MobileAdsService service);
}
