// Stand-in for the ads SDK's internal render graph: the request transform module (a plain object; bindings only hold it).
package app.transform;

public class TransformModule {
}
