// Stand-in for the ads SDK's internal render graph: the renderer options (a plain object; bindings only hold it).
package app.render;

public class RendererOptions {
}
