// Stand-in for the ads SDK's internal render graph: the popup renderer subcomponent, one per call of popupRendererComponent(...).
package app.render;

public final class PopupRendererComponentImpl implements PopupRendererComponent {
    public final RenderComponent renderComponent;
    public final PopupRenderer popupRenderer;

    public PopupRendererComponentImpl(BaseComponent baseComponent, RenderComponent renderComponent, HostScope hostScope, TrackerManager trackerManager, PopupRenderer popupRenderer) {
        this.renderComponent = renderComponent;
        this.popupRenderer = popupRenderer;
    }

    @Override
    public RenderComponent parent() {
        return renderComponent;
    }

    @Override
    public PopupRenderer renderer() {
        return popupRenderer;
    }
}
