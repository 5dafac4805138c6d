// Stand-in for Material Components NavigationBarView: a horizontal bar with one tappable entry per visible menu item (menu from app:menu); the checked item's entry is drawn apart.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewSupport;

public class NavigationBarView extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /**
     * Fixed colours here, where Material's bar takes them from the theme.
     */
    private static final int TEXT_COLOR = 0xFF616161;
    private static final int CHECKED_TEXT_COLOR = 0xFF0D47A1;
    private static final int CHECKED_BACKGROUND = 0xFFBBDEFB;

    private final Menu menu;
    private OnItemSelectedListener listener;
    private final Runnable refresher = this::refreshEntries;

    public NavigationBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setMinimumHeight(ViewSupport.dp(context, 56));
        if (getBackground() == null) {
            setBackgroundColor(0xFFF5F5F5);
        }
        menu = ViewSupport.newMenu(this, this::dispatchItemSelected);

        int menuRes = ViewSupport.resourceId(context, attrs, "menu");
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    /** Adds the items of {@code menuRes}; at most one item per group is checked, the first one to start with. */
    public void inflateMenu(int menuRes) {
        // No item limit here, where Material's bottom bar throws when the menu has more than five
        // items.
        new MenuInflater(getContext()).inflate(menuRes, menu);
        boolean anyChecked = false;
        for (int i = 0; i < menu.size(); i++) {
            menu.setGroupCheckable(menu.getItem(i).getGroupId(), true, true);
            anyChecked |= menu.getItem(i).isChecked();
        }
        if (!anyChecked && menu.size() > 0) {
            menu.getItem(0).setChecked(true);
        }
        refreshEntries();
    }

    /**
     * The bar's menu. Callers check items through it, so the entries are brought up to date on the
     * next turn of the main loop as well.
     */
    public Menu getMenu() {
        removeCallbacks(refresher);
        post(refresher);
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Id of the checked item, 0 when none is checked. */
    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return menu.getItem(i).getItemId();
            }
        }
        return 0;
    }

    /** A tap on an entry: the listener decides; when it returns true the item becomes the checked one. */
    private boolean dispatchItemSelected(MenuItem item) {
        // There is no reselect listener here: a tap on the checked item also goes to this
        // listener.
        boolean select = listener == null || listener.onNavigationItemSelected(item);
        if (select) {
            item.setChecked(true);
        }
        refreshEntries();
        return true;
    }

    /** Makes the entries match the menu's visible items and shows which one is checked. */
    public void refreshEntries() {
        ViewSupport.syncEntries(this, menu, this::newEntry, this::updateEntry);
    }

    private TextView newEntry(MenuItem item) {
        TextView entry = ViewSupport.newEntry(getContext(), menu, item);
        entry.setId(item.getItemId());
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        entry.setSingleLine(true);
        entry.setEllipsize(TextUtils.TruncateAt.END);
        int pad = ViewSupport.dp(getContext(), 6);
        entry.setPadding(pad, pad, pad, pad);
        entry.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return entry;
    }

    // Only changed properties are set, so that a refresh from dispatchDraw does not start another draw.
    private void updateEntry(TextView entry, MenuItem item) {
        if (!TextUtils.equals(entry.getText(), item.getTitle())) {
            entry.setText(item.getTitle());
            entry.setContentDescription(item.getTitle());
        }
        Drawable icon = item.getIcon();
        if (entry.getCompoundDrawables()[1] != icon) {
            entry.setCompoundDrawables(null, ViewSupport.sized(icon, ViewSupport.dp(getContext(), 24)), null, null);
        }
        if (entry.isEnabled() != item.isEnabled()) {
            entry.setEnabled(item.isEnabled());
        }
        boolean checked = item.isChecked();
        if (entry.isSelected() != checked || entry.getCurrentTextColor() != (checked ? CHECKED_TEXT_COLOR : TEXT_COLOR)) {
            entry.setSelected(checked);
            entry.setTextColor(checked ? CHECKED_TEXT_COLOR : TEXT_COLOR);
            entry.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            entry.setBackgroundColor(checked ? CHECKED_BACKGROUND : 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Re-syncs entries on every draw to catch menu changes, which Material's bar learns from
        // its menu directly.
        refreshEntries();
        super.dispatchDraw(canvas);
    }
}
