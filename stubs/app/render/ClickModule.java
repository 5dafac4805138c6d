// Stand-in for the ads SDK's internal render graph: the click module (a plain object; bindings only hold it).
package app.render;

public class ClickModule {
}
