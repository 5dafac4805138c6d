// Helper for the view stand-ins (Toolbar, NavigationBarView): reads custom XML attributes by name without R, and sizes menu icons.
package views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public final class ViewSupport {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private ViewSupport() {
    }

    /** Index of the non-framework attribute called {@code name}, or -1. */
    public static int indexOf(AttributeSet attrs, String name) {
        if (attrs == null) {
            return -1;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i)) && !ANDROID_NS.equals(attrs.getAttributeNamespace(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The resource id that attribute {@code name} references (also through a theme attribute), or 0. */
    public static int resourceId(Context context, AttributeSet attrs, String name) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return 0;
        }
        int id = attrs.getAttributeResourceValue(index, 0);
        if (id != 0) {
            return id;
        }
        String raw = attrs.getAttributeValue(index);
        if (raw != null && raw.startsWith("?")) {
            try {
                TypedValue value = new TypedValue();
                if (context.getTheme().resolveAttribute(Integer.parseInt(raw.substring(1)), value, true)) {
                    return value.resourceId;
                }
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** The text of attribute {@code name}: a referenced string resource or the literal value; null if absent. */
    public static CharSequence text(Context context, AttributeSet attrs, String name) {
        int index = indexOf(attrs, name);
        if (index < 0) {
            return null;
        }
        int id = attrs.getAttributeResourceValue(index, 0);
        if (id != 0) {
            return context.getText(id);
        }
        return attrs.getAttributeValue(index);
    }

    /** Gives {@code icon} bounds of its own size, or {@code fallbackPx} square when it has no size. */
    public static Drawable sized(Drawable icon, int fallbackPx) {
        if (icon == null) {
            return null;
        }
        int w = icon.getIntrinsicWidth();
        int h = icon.getIntrinsicHeight();
        icon.setBounds(0, 0, w > 0 ? w : fallbackPx, h > 0 ? h : fallbackPx);
        return icon;
    }

    public static int dp(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
