// Stand-in for the ads SDK's internal render graph: the application module (a plain object; bindings only hold it).
package app.platform;

public class ApplicationModule {
}
