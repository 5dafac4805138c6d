// Stand-in for the ads SDK's internal render graph: sizing of the hash maps that back the provider maps.
package app.render;

public final class MapCapacity {
    private MapCapacity() {
    }

    /** A HashMap capacity that holds the given number of entries without growing (load 0.75). */
    public static int forSize(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
