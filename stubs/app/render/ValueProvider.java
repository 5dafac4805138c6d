// Stand-in for the ads SDK's internal render graph: the provider interface every node of the graph implements.
package app.render;

/** One node of the render graph: hands out the value it is bound to. */
public interface ValueProvider {
    Object get();
}
