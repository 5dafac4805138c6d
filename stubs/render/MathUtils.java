// Stand-in for the render library's math helpers used by buffer.BufferTable.
package render;

public final class MathUtils {
    private MathUtils() {
    }

    /** a / b rounded up (towards positive infinity), for any signs; b must not be 0. */
    public static int ceilDivide(int a, int b) {
        return -Math.floorDiv(-a, b);
    }
}
