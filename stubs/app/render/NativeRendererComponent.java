// Stand-in for the ads SDK's internal render graph: the native renderer subcomponent.
package app.render;

public interface NativeRendererComponent {
    RenderComponent parent();

    HostScope hostScope();
}
