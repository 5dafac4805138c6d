// Stand-in for the ads SDK's load options parcel: the screen orientation asked for.
package adsclient;

public final class AdOptions {
    public final int orientation;

    public AdOptions(int orientation) {
        this.orientation = orientation;
    }
}
