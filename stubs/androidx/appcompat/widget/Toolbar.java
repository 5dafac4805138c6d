// Stand-in for AndroidX AppCompat Toolbar: a horizontal bar with a navigation button, a title and one tappable entry per visible menu item (menu from app:menu).
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import views.ViewSupport;

public class Toolbar extends LinearLayout {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private static final int TEXT_COLOR = 0xFF212121;
    private static final int CHECKED_BACKGROUND = 0xFFBBDEFB;

    private final Menu menu;
    private final TextView navButton;
    private final TextView titleView;
    private final LinearLayout entries;
    private OnMenuItemClickListener menuItemClickListener;
    private final Runnable refresher = this::refreshMenuEntries;
    private boolean built;

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(ViewSupport.dp(context, 56));
        int pad = ViewSupport.dp(context, 4);
        setPadding(pad, 0, pad, 0);
        if (getBackground() == null) {
            setBackgroundColor(0xFFEEEEEE);
        }

        navButton = new TextView(context);
        navButton.setText("<");
        navButton.setTextColor(TEXT_COLOR);
        navButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        navButton.setGravity(Gravity.CENTER);
        int navPad = ViewSupport.dp(context, 12);
        navButton.setPadding(navPad, navPad, navPad, navPad);
        navButton.setContentDescription("Navigate up");
        navButton.setClickable(true);
        navButton.setFocusable(true);
        navButton.setVisibility(GONE);
        addView(navButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextColor(TEXT_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(ViewSupport.dp(context, 12), 0, 0, 0);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        entries = new LinearLayout(context);
        entries.setOrientation(HORIZONTAL);
        entries.setGravity(Gravity.CENTER_VERTICAL);
        addView(entries, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        menu = ViewSupport.newMenu(this, this::dispatchMenuItemClick);

        int navIcon = ViewSupport.resourceId(context, attrs, "navigationIcon");
        if (navIcon != 0) {
            setNavigationIcon(context.getDrawable(navIcon));
        }
        CharSequence title = ViewSupport.text(context, attrs, "title");
        if (title != null) {
            setTitle(title);
        }
        int menuRes = ViewSupport.resourceId(context, attrs, "menu");
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
        built = true;
    }

    /**
     * Child views from the layout go between the title and the menu entries; a child asking for
     * the full width takes the free space instead (and an empty title then steps aside).
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (!built) {
            super.addView(child, index, params);
            return;
        }
        if (params instanceof LayoutParams && params.width == LayoutParams.MATCH_PARENT) {
            LayoutParams lp = (LayoutParams) params;
            lp.width = 0;
            if (lp.weight == 0) {
                lp.weight = 1f;
            }
        }
        super.addView(child, indexOfChild(entries), params);
        updateTitleVisibility();
    }

    private void updateTitleVisibility() {
        boolean otherTakesSpace = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != navButton && child != titleView && child != entries
                    && child.getLayoutParams() instanceof LayoutParams
                    && ((LayoutParams) child.getLayoutParams()).weight > 0) {
                otherTakesSpace = true;
            }
        }
        titleView.setVisibility(otherTakesSpace && TextUtils.isEmpty(titleView.getText()) ? GONE : VISIBLE);
    }

    public void inflateMenu(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        refreshMenuEntries();
    }

    /**
     * The toolbar's menu. Callers often change items right after this (icons, titles), so the
     * entries are brought up to date on the next turn of the main loop as well.
     */
    public Menu getMenu() {
        removeCallbacks(refresher);
        post(refresher);
        return menu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton.setOnClickListener(listener);
        // The button shows at once, as a "<" text when no icon is set, while AppCompat shows
        // nothing until a navigation icon is set.
        navButton.setVisibility(VISIBLE);
    }

    public void setNavigationIcon(Drawable icon) {
        if (icon != null) {
            navButton.setText("");
            navButton.setCompoundDrawables(ViewSupport.sized(icon, ViewSupport.dp(getContext(), 24)), null, null, null);
        } else {
            // A null icon leaves a "<" text button showing, while AppCompat removes the button.
            navButton.setText("<");
            navButton.setCompoundDrawables(null, null, null, null);
        }
        navButton.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        if (built) {
            updateTitleVisibility();
        }
    }

    /** Runs when an entry is tapped or the menu performs an item: calls the listener, then re-shows the items. */
    private boolean dispatchMenuItemClick(MenuItem item) {
        boolean handled = menuItemClickListener != null && menuItemClickListener.onMenuItemClick(item);
        refreshMenuEntries();
        return handled;
    }

    /** Makes the entries match the menu's visible items (icon or title, enabled, checked). */
    public void refreshMenuEntries() {
        // Every visible item becomes an entry here, while AppCompat shows only items marked
        // showAsAction and puts the rest in an overflow menu.
        ViewSupport.syncEntries(entries, menu, this::newEntry, this::updateEntry);
    }

    private TextView newEntry(MenuItem item) {
        TextView entry = ViewSupport.newEntry(getContext(), menu, item);
        entry.setTextColor(TEXT_COLOR);
        entry.setTypeface(Typeface.DEFAULT_BOLD);
        int pad = ViewSupport.dp(getContext(), 10);
        entry.setPadding(pad, 0, pad, 0);
        entry.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return entry;
    }

    // Only changed properties are set, so that a refresh from dispatchDraw does not start another draw.
    private void updateEntry(TextView entry, MenuItem item) {
        Drawable icon = item.getIcon();
        CharSequence text = icon == null ? item.getTitle() : "";
        if (!TextUtils.equals(entry.getText(), text)) {
            entry.setText(text);
        }
        if (entry.getCompoundDrawables()[0] != icon) {
            entry.setCompoundDrawables(ViewSupport.sized(icon, ViewSupport.dp(getContext(), 24)), null, null, null);
        }
        CharSequence description = item.getContentDescription() != null ? item.getContentDescription() : item.getTitle();
        if (!Objects.equals(entry.getContentDescription(), description)) {
            entry.setContentDescription(description);
        }
        if (entry.isEnabled() != item.isEnabled()) {
            entry.setEnabled(item.isEnabled());
        }
        boolean checked = item.isCheckable() && item.isChecked();
        if (entry.isSelected() != checked) {
            entry.setSelected(checked);
            entry.setBackgroundColor(checked ? CHECKED_BACKGROUND : 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        refreshMenuEntries();
        super.dispatchDraw(canvas);
    }
}
