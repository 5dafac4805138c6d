// Stand-in for the ads SDK's process-wide service: owns the render graph that every ad load goes through.
package adsclient;

import adsinternal.AdsFlags;
import android.content.Context;
import android.os.Handler;
import app.media.ImageModule;
import app.platform.ApplicationModule;
import app.render.AdSession;
import app.render.BaseComponent;
import app.render.ClickModule;
import app.render.ConfigModule;
import app.render.Environment;
import app.render.EventModule;
import app.render.FifeConfig;
import app.render.RenderComponent;
import app.render.RendererOptions;
import app.render.SessionOptions;
import app.render.TrackerManager;
import app.render.ViewModule;
import app.transform.TransformModule;
import java.util.function.IntConsumer;

/**
 * One per application, made by start() (MobileAds.initialize, or the first ad load). No network:
 * a load is served by the render graph's AdSession and answered on the main thread.
 */
public final class MobileAdsService {
    /** The service, or null until start() has run. */
    public static volatile MobileAdsService INSTANCE;

    public final Context context;
    public final AdsFlags flags = AdsFlags.shared();
    public final BaseComponent baseComponent;
    public final RenderComponent renderComponent;
    public final Handler mainHandler;

    private MobileAdsService(Context context) {
        this.context = context;
        this.baseComponent = new BaseComponent(context);
        this.renderComponent = new RenderComponent(baseComponent, new TrackerManager(), new Environment(),
                new ViewModule(), new ClickModule(), new ImageModule(), new TransformModule(), new EventModule(),
                new ConfigModule(), new ApplicationModule(), new RendererOptions(), new SessionOptions(),
                new FifeConfig());
        this.mainHandler = (Handler) baseComponent.mainHandler.get();
    }

    /**
     * Makes the service on the first call, from the context's application, then returns it. A
     * context of another application (a new app under test) gets a new service; a null context
     * uses the running one.
     */
    public static synchronized MobileAdsService start(Context context) {
        MobileAdsService service = INSTANCE;
        if (context == null) {
            if (service == null) {
                throw new NullPointerException("Context cannot be null.");
            }
            return service;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (service == null || service.context != app) {
            service = new MobileAdsService(app);
            INSTANCE = service;
        }
        return service;
    }

    /**
     * Serves one ad for the unit through the render graph's AdSession and hands its serial number
     * to onLoaded on the main thread, never inside this call.
     */
    public void load(String adUnitId, AdRequestParams info, IntConsumer onLoaded) {
        AdSession session = renderComponent.adSession();
        int serial = session.serve(adUnitId);
        mainHandler.post(() -> onLoaded.accept(serial));
    }
}
