/*
 * Pads the activity's content view so nothing draws under the system bars.
 */
package util;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the activity's content below the status bar and above the navigation bar.
 */
public class WindowSetup {
    public static void apply(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setOnApplyWindowInsetsListener((v, insets) -> {
            // Pads each side by its system window inset and returns the insets unconsumed, so
            // child views still receive them.
            v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
        // Asks for an inset pass now, so the padding applies at once and not only at the next
        // inset change.
        content.requestApplyInsets();
    }
}
