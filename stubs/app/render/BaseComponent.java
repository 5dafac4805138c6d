// Stand-in for the ads SDK's internal render graph: the app-wide component the render component is built from.
package app.render;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * appContext gives the context it was made with and mainHandler a Handler on the main looper
 * (made on first use). Every other part is a SharedProvider named after it: made on first use,
 * then one value for the whole component. The static xxxOf(base) accessors give the parts that
 * are not fields, the same provider for the same name.
 */
public class BaseComponent {
    private final Map<String, ValueProvider> parts = new HashMap<>();

    public final ValueProvider appContext;
    public final ValueProvider mainHandler = CachedProvider.of(() -> new Handler(Looper.getMainLooper()));
    public final ValueProvider cacheStore = part("cacheStore");
    public final ValueProvider clock = part("clock");
    public final ValueProvider consentStore = part("consentStore");
    public final ValueProvider executorService = part("executorService");
    public final ValueProvider extras = part("extras");
    public final ValueProvider featureFlags = part("featureFlags");
    public final ValueProvider hostSource = part("hostSource");
    public final ValueProvider identity = part("identity");
    public final ValueProvider inputSource = part("inputSource");
    public final ValueProvider jsonParser = part("jsonParser");
    public final ValueProvider keyStore = part("keyStore");
    public final ValueProvider loaderSource = part("loaderSource");
    public final ValueProvider measurementNpa = part("measurementNpa");
    public final ValueProvider outputSink = part("outputSink");
    public final ValueProvider packageInfo = part("packageInfo");
    public final ValueProvider preferences = part("preferences");
    public final ValueProvider remoteConfig = part("remoteConfig");
    public final ValueProvider renderInBrowser = part("renderInBrowser");
    public final ValueProvider requestQueue = part("requestQueue");
    public final ValueProvider sessionStore = part("sessionStore");
    public final ValueProvider signalSource = part("signalSource");
    public final ValueProvider storage = part("storage");
    public final ValueProvider userData = part("userData");
    public final ValueProvider versionInfo = part("versionInfo");
    public final ValueProvider viewport = part("viewport");
    public final ValueProvider webViewData = part("webViewData");

    public BaseComponent(Context appContext) {
        this.appContext = InstanceProvider.of(appContext);
    }

    private synchronized ValueProvider part(String name) {
        return parts.computeIfAbsent(name, SharedProvider::new);
    }

    public static ValueProvider activityOf(BaseComponent base) { return base.part("activity"); }
    public static ValueProvider analyticsOf(BaseComponent base) { return base.part("analytics"); }
    public static ValueProvider backgroundOf(BaseComponent base) { return base.part("background"); }
    public static ValueProvider bridgeOf(BaseComponent base) { return base.part("bridge"); }
    public static ValueProvider contextOf(BaseComponent base) { return base.appContext; }
    public static ValueProvider diskOf(BaseComponent base) { return base.part("disk"); }
    public static ValueProvider environmentOf(BaseComponent base) { return base.part("environment"); }
    public static ValueProvider executorOf(BaseComponent base) { return base.executorService; }
    public static ValueProvider gestureOf(BaseComponent base) { return base.part("gesture"); }
    public static ValueProvider httpOf(BaseComponent base) { return base.part("http"); }
    public static ValueProvider imageOf(BaseComponent base) { return base.part("image"); }
    public static ValueProvider javascriptOf(BaseComponent base) { return base.part("javascript"); }
    public static ValueProvider keysOf(BaseComponent base) { return base.keyStore; }
    public static ValueProvider mediaOf(BaseComponent base) { return base.part("media"); }
    public static ValueProvider nativeOf(BaseComponent base) { return base.part("native"); }
    public static ValueProvider networkOf(BaseComponent base) { return base.part("network"); }
    public static ValueProvider optionsOf(BaseComponent base) { return base.part("options"); }
    public static ValueProvider permissionsOf(BaseComponent base) { return base.part("permissions"); }
    public static ValueProvider queueOf(BaseComponent base) { return base.requestQueue; }
    public static ValueProvider requestsOf(BaseComponent base) { return base.part("requests"); }
    public static ValueProvider schedulerOf(BaseComponent base) { return base.part("scheduler"); }
    public static ValueProvider timeOf(BaseComponent base) { return base.clock; }
    public static ValueProvider uiOf(BaseComponent base) { return base.mainHandler; }
    public static ValueProvider visibilityOf(BaseComponent base) { return base.part("visibility"); }
    public static ValueProvider webViewOf(BaseComponent base) { return base.webViewData; }
}
