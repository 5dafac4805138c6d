// Stand-in for the ads SDK's internal render graph: the native renderer subcomponent, one per call of nativeRendererComponent(...).
package app.render;

public final class NativeRendererComponentImpl implements NativeRendererComponent {
    public final BaseComponent baseComponent;
    public final RenderComponent renderComponent;
    public final HostScope hostScope;
    public final TrackerManager trackerManager;
    public final NativeRendererConfig config;

    public NativeRendererComponentImpl(BaseComponent baseComponent, RenderComponent renderComponent, HostScope hostScope, TrackerManager trackerManager, NativeRendererConfig config) {
        this.baseComponent = baseComponent;
        this.renderComponent = renderComponent;
        this.hostScope = hostScope;
        this.trackerManager = trackerManager;
        this.config = config;
    }

    @Override
    public RenderComponent parent() {
        return renderComponent;
    }

    @Override
    public HostScope hostScope() {
        return hostScope;
    }

    @Override
    public NativeRendererConfig config() {
        return config;
    }
}
