// Stand-in for the ads SDK's client container: holds the factory that makes ad loaders.
package adsclient;

public final class ClientContainer {
    public static final ClientContainer INSTANCE = new ClientContainer();

    public final ClientFactory factory = new ClientFactory();

    private ClientContainer() {
    }
}
