// Stand-in for the ads SDK's internal render graph: the native renderer subcomponent, one per call of nativeRendererComponent(...).
package app.render;

public final class NativeRendererComponentImpl implements NativeRendererComponent {
    public final RenderComponent renderComponent;
    public final HostScope hostScope;

    public NativeRendererComponentImpl(BaseComponent baseComponent, RenderComponent renderComponent, HostScope hostScope, TrackerManager trackerManager, NativeRendererConfig config) {
        this.renderComponent = renderComponent;
        this.hostScope = hostScope;
    }

    @Override
    public RenderComponent parent() {
        return renderComponent;
    }

    @Override
    public HostScope hostScope() {
        return hostScope;
    }
}
