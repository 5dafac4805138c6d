// Stand-in for the ads SDK's internal render graph: the configuration of a native renderer subcomponent (a plain object; bindings only hold it).
package app.render;

public class NativeRendererConfig {
}
