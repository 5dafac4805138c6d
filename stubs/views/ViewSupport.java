// Helper for the view stand-ins (Toolbar, NavigationBarView): reads custom XML attributes by name without R, and sizes menu icons.
package views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

/** Also keeps the bars' menu entries in step with their menu; NavHostView reads app:navGraph with it. */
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

    /** A working platform Menu (a PopupMenu's, anchored on {@code anchor}); performed items go to {@code onItem}. */
    public static Menu newMenu(View anchor, PopupMenu.OnMenuItemClickListener onItem) {
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        popup.setOnMenuItemClickListener(onItem);
        return popup.getMenu();
    }

    /** A centred, tappable text entry for {@code item} (also its tag); a tap performs the item in {@code menu}. */
    public static TextView newEntry(Context context, Menu menu, MenuItem item) {
        TextView entry = new TextView(context);
        entry.setTag(item);
        entry.setGravity(Gravity.CENTER);
        entry.setClickable(true);
        entry.setFocusable(true);
        entry.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
        return entry;
    }

    /**
     * Makes {@code entries} hold one entry per visible item of {@code menu}, in order: the entries
     * stay while they are tagged with the same items, else all are made anew with {@code newEntry}.
     * Then {@code update} brings each entry up to date with its item.
     */
    public static void syncEntries(ViewGroup entries, Menu menu, Function<MenuItem, TextView> newEntry,
            BiConsumer<TextView, MenuItem> update) {
        List<MenuItem> visible = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                visible.add(menu.getItem(i));
            }
        }
        boolean same = visible.size() == entries.getChildCount();
        for (int i = 0; same && i < visible.size(); i++) {
            same = entries.getChildAt(i).getTag() == visible.get(i);
        }
        if (!same) {
            entries.removeAllViews();
            for (MenuItem item : visible) {
                entries.addView(newEntry.apply(item));
            }
        }
        for (int i = 0; i < visible.size(); i++) {
            update.accept((TextView) entries.getChildAt(i), visible.get(i));
        }
    }
}
