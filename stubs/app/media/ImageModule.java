// Stand-in for the ads SDK's internal render graph: the image module (a plain object; bindings only hold it).
package app.media;

public class ImageModule {
}
