// Stand-in for the ads SDK's internal render graph: the renderer of a popup subcomponent (a plain object; bindings only hold it).
package app.render;

public class PopupRenderer {
}
