// Stand-in for the ads SDK's internal render graph: the image-serving configuration (a plain object; bindings only hold it).
package app.render;

public class FifeConfig {
}
