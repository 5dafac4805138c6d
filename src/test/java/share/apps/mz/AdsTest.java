/*
 * Exercises the app-open ad manager kept by MyApplication as MainActivity comes to the foreground
 * again and again. The first foreground loads an ad, the next shows it and loads a replacement. An
 * ad is skipped while another is showing or once it is over four hours old. It also checks which
 * parts of MobileAdsService's render graph are cached and which are built anew.
 */
package share.apps.mz;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import adsclient.MobileAdsService;
import app.render.HostScope;
import app.render.NativeRendererComponent;
import app.render.NativeRendererConfig;
import app.render.PopupRenderer;
import app.render.PopupRendererComponent;
import app.render.RenderComponent;
import app.render.RendererOptions;
import app.render.TrackerManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdsTest extends AppTest {
    /**
     * Taken from the application, so its state outlives the activity and carries into each test.
     */
    MyApplication.AppOpenAdManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).adManager;

    /**
     * The load starts during create and start but completes only when the main loop runs after
     * resume; loadTimeMillis must fall between the start of resume and now.
     */
    AppOpenAd firstForeground() {
        controller = Robolectric.buildActivity(MainActivity.class).create().start();
        activity = controller.get();
        assertTrue(manager.isLoading);
        assertNull(manager.ad);
        long before = System.currentTimeMillis();
        controller.resume();
        idle();
        assertFalse(manager.isLoading);
        assertTrue(manager.loadTimeMillis >= before && manager.loadTimeMillis <= System.currentTimeMillis());
        return manager.ad;
    }

    void nextForeground() {
        // A full pause, stop, restart and resume cycle is what counts as coming back to the
        // foreground.
        controller.pause().stop().restart().resume();
    }

    @Test
    public void appOpenAdLoadsAtTheFirstForegroundAndShowsAtTheNext() {
        AppOpenAd ad = firstForeground();
        assertNotNull(ad);
        nextForeground();
        // The ad shows on this very activity; after idle, showing has ended and a fresh ad has
        // taken its place.
        assertTrue(manager.isShowing);
        assertSame(activity, ad.shownOn);
        idle();
        assertFalse(manager.isShowing);
        assertNotNull(manager.ad);
        assertNotSame(ad, manager.ad);
    }

    @Test
    public void anAdOlderThanFourHoursOrAlreadyShowingIsNotShown() {
        AppOpenAd ad = firstForeground();
        // With isShowing set, the stored ad is not shown and no new load starts.
        manager.isShowing = true;
        nextForeground();
        assertFalse(ad.isShown());
        assertFalse(manager.isLoading);
        manager.isShowing = false;
        // Moving the load time back one millisecond past four hours makes the ad stale: it is not
        // shown and a reload begins.
        manager.loadTimeMillis -= 4 * 3600000 + 1;
        nextForeground();
        assertFalse(ad.isShown());
        assertTrue(manager.isLoading);
        idle();
        assertNotSame(ad, manager.ad);
    }

    @Test
    public void renderComponentCachesTheSessionAndScriptsAndBuildsNewRenderers() {
        RenderComponent graph = MobileAdsService.INSTANCE.renderComponent;
        assertNotNull(graph.adSession());
        // The session and script bundle are the same object on each call, while every renderer
        // component is new yet keeps the graph as parent and the host or renderer passed in.
        assertSame(graph.adSession(), graph.adSession());
        assertTrue(graph.adSession().part(6) instanceof RendererOptions);
        assertNotNull(graph.scriptBundle());
        assertSame(graph.scriptBundle(), graph.scriptBundle());
        HostScope host = new HostScope();
        TrackerManager trackers = new TrackerManager();
        NativeRendererConfig config = new NativeRendererConfig();
        NativeRendererComponent n = graph.nativeRendererComponent(host, trackers, config);
        assertNotSame(n, graph.nativeRendererComponent(host, trackers, config));
        assertSame(graph, n.parent());
        assertSame(host, n.hostScope());
        PopupRenderer renderer = new PopupRenderer();
        PopupRendererComponent p = graph.popupRendererComponent(host, trackers, renderer);
        assertNotSame(p, graph.popupRendererComponent(host, trackers, renderer));
        assertSame(graph, p.parent());
        assertSame(renderer, p.renderer());
    }
}
