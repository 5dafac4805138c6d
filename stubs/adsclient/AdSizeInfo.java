// Stand-in for the ads SDK's ad size parcel: the format name and size of the ad slot.
package adsclient;

/** The loader serves the same ad whatever the slot, so no name or size is kept. */
public final class AdSizeInfo {
    public static AdSizeInfo appOpen() {
        return new AdSizeInfo();
    }
}
