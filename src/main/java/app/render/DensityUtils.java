/*
 * Turns the screen's width into how many columns of a given dp width fit side by side.
 */
package app.render;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    /** How many columns of the given width in dp fit across the screen, at least 1. */
    public static int calculateSpanCount(int columnWidthDp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels over density gives dp, e.g. 720 px at density 2 is 360 dp, so 150 dp columns give
        // 2.4, cut to 2.
        int columns = (int) (metrics.widthPixels / metrics.density / columnWidthDp);
        return Math.max(1, columns);
    }
}
