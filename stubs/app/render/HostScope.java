// Stand-in for the ads SDK's internal render graph: the host scope handed to a renderer subcomponent (a plain object; bindings only hold it).
package app.render;

public class HostScope {
}
