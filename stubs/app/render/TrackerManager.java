// Stand-in for the ads SDK's internal render graph: the tracker manager passed to the render component and its subcomponents (a plain object; bindings only hold it).
package app.render;

public class TrackerManager {
}
