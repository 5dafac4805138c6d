// Stand-in for Material Components NavigationBarView: a horizontal bar with one tappable entry per visible menu item (menu from app:menu); the checked item's entry is drawn apart.
package navbar;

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
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import views.ViewSupport;

public class NavigationBarView extends LinearLayout {

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private static final int TEXT_COLOR = 0xFF616161;
    private static final int CHECKED_TEXT_COLOR = 0xFF0D47A1;
    private static final int CHECKED_BACKGROUND = 0xFFBBDEFB;

    private final Menu menu;
    private OnItemSelectedListener listener;
    private final Runnable refresher = this::refreshEntries;

    public NavigationBarView(Context context) {
        this(context, null);
    }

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
        // A PopupMenu supplies a working platform Menu; its item callback is this bar's selection.
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        popup.setOnMenuItemClickListener(this::dispatchItemSelected);

        int menuRes = ViewSupport.resourceId(context, attrs, "menu");
        if (menuRes != 0) {
            inflateMenu(menuRes);
        }
    }

    /** Adds the items of {@code menuRes}; at most one item per group is checked, the first one to start with. */
    public void inflateMenu(int menuRes) {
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

    /** Acts as a tap on the entry of item {@code itemId}. */
    public void setSelectedItemId(int itemId) {
        if (menu.findItem(itemId) != null) {
            menu.performIdentifierAction(itemId, 0);
        }
    }

    /** A tap on an entry: the listener decides; when it returns true the item becomes the checked one. */
    private boolean dispatchItemSelected(MenuItem item) {
        boolean select = listener == null || listener.onNavigationItemSelected(item);
        if (select) {
            item.setChecked(true);
        }
        refreshEntries();
        return true;
    }

    /** Makes the entries match the menu's visible items and shows which one is checked. */
    public void refreshEntries() {
        List<MenuItem> visible = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                visible.add(menu.getItem(i));
            }
        }
        boolean same = visible.size() == getChildCount();
        for (int i = 0; same && i < visible.size(); i++) {
            same = getChildAt(i).getTag() == visible.get(i);
        }
        if (!same) {
            removeAllViews();
            for (MenuItem item : visible) {
                addView(newEntry(item), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        for (int i = 0; i < visible.size(); i++) {
            updateEntry((TextView) getChildAt(i), visible.get(i));
        }
    }

    private TextView newEntry(final MenuItem item) {
        TextView entry = new TextView(getContext());
        entry.setTag(item);
        entry.setId(item.getItemId());
        entry.setGravity(Gravity.CENTER);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        entry.setSingleLine(true);
        entry.setEllipsize(TextUtils.TruncateAt.END);
        int pad = ViewSupport.dp(getContext(), 6);
        entry.setPadding(pad, pad, pad, pad);
        entry.setClickable(true);
        entry.setFocusable(true);
        entry.setOnClickListener(v -> menu.performIdentifierAction(item.getItemId(), 0));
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
        refreshEntries();
        super.dispatchDraw(canvas);
    }
}
