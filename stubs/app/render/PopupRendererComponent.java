// Stand-in for the ads SDK's internal render graph: the popup renderer subcomponent.
package app.render;

public interface PopupRendererComponent {
    RenderComponent parent();

    PopupRenderer renderer();
}
