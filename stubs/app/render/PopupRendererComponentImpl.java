// Stand-in for the ads SDK's internal render graph: the popup renderer subcomponent, one per call of popupRendererComponent(...).
package app.render;

public final class PopupRendererComponentImpl implements PopupRendererComponent {
    public final BaseComponent baseComponent;
    public final RenderComponent renderComponent;
    public final HostScope hostScope;
    public final TrackerManager trackerManager;
    public final PopupRenderer popupRenderer;

    public PopupRendererComponentImpl(BaseComponent baseComponent, RenderComponent renderComponent, HostScope hostScope, TrackerManager trackerManager, PopupRenderer popupRenderer) {
        this.baseComponent = baseComponent;
        this.renderComponent = renderComponent;
        this.hostScope = hostScope;
        this.trackerManager = trackerManager;
        this.popupRenderer = popupRenderer;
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
    public PopupRenderer renderer() {
        return popupRenderer;
    }
}
