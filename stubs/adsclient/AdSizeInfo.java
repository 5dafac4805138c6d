// Stand-in for the ads SDK's ad size parcel: the format name and size of the ad slot.
package adsclient;

public final class AdSizeInfo {
    /** Width or height that fills the screen. */
    public static final int FULL = -1;

    public final String name;
    public final int width;
    public final int height;

    public AdSizeInfo(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public static AdSizeInfo appOpen() {
        return new AdSizeInfo("app_open", FULL, FULL);
    }
}
