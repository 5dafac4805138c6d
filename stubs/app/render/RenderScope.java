// Stand-in for the ads SDK's internal render graph: the scope the render component fills in.
package app.render;

public abstract class RenderScope {
    public abstract AdSession adSession();

    public abstract ScriptBundle scriptBundle();

    public abstract NativeRendererComponent nativeRendererComponent(HostScope hostScope, TrackerManager trackerManager, NativeRendererConfig nativeRendererConfig);

    public abstract PopupRendererComponent popupRendererComponent(HostScope hostScope, TrackerManager trackerManager, PopupRenderer popupRenderer);
}
