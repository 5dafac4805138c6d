// Stand-in for the ads SDK's load options parcel: the screen orientation asked for.
package adsclient;

public final class AdOptions {
    /** The loader serves the same ad whatever the orientation, so it is not kept. */
    public AdOptions(int orientation) {
    }
}
