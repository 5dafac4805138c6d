// Stand-in for the ads SDK's internal render graph: the environment the render component keeps (a plain object; bindings only hold it).
package app.render;

public class Environment {
}
