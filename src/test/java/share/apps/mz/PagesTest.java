/*
 * Robolectric tests of the main activity's three bottom-bar pages. They check which apps each page
 * lists, which bar item is checked, and that a fragment left behind stops taking its list's
 * updates. They also cover a row's contents and long-press selection, and the grid/list toggle
 * stored in the "f" preferences. Every click is followed by idle(), from AppTest, so the work the
 * click posts has run before anything is asserted. Each row view is fetched again after such a
 * step, because rebinding may replace it.
 */
package share.apps.mz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import app.export.AppItem;
import app.export.AppListViewModel;
import nav.NavHostView;
import com.google.android.material.navigation.NavigationBarView;
import settings.AppSettings;
import share.apps.mz.ui.dashboard.DashboardFragment;
import share.apps.mz.ui.home.HomeFragment;
import share.apps.mz.ui.notifications.NotificationsFragment;
import viewmodel.DashboardViewModel;
import viewmodel.NotificationsViewModel;

public class PagesTest extends AppTest {

    /**
     * Clicks the view with this id in the activity, then idles, so navigation and fragment
     * transactions have settled before the caller asserts.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Robolectric's shadow records the resource a drawable was created from, so backgrounds are
     * compared by resource id rather than by drawable instance; the view must have a background.
     */
    private int res(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void barShowsEachPageWithItsFilterAndChecksItsItem() {
        start();
        NavigationBarView bar = activity.findViewById(R.id.nav_view);
        tap(R.id.navigation_dashboard);
        // The dashboard lists only the system-flagged app, the notifications page lists all four,
        // and home lists the three without FLAG_SYSTEM.
        assertEquals(List.of("Clock"), labels(list()));
        assertEquals(R.id.navigation_dashboard, bar.getSelectedItemId());
        tap(R.id.navigation_notifications);
        assertEquals(List.of("Share Apps", "Notes", "Camera", "Clock"), labels(list()));
        assertEquals(R.id.navigation_notifications, bar.getSelectedItemId());
        ((NavHostView) activity.findViewById(R.id.nav_host_fragment_activity_main)).getNavController().navigate(R.id.navigation_home);
        idle();
        // Here the move to home goes through the NavController rather than the bar, so the check
        // shows that the bar's checked item follows the controller too.
        assertEquals(List.of("Share Apps", "Notes", "Camera"), labels(list()));
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
    }

    @Test
    public void aPageLeftNoLongerTakesItsListsUpdates() {
        start();
        HomeFragment home = shown(HomeFragment.class);
        tap(R.id.navigation_dashboard);
        DashboardFragment dashboard = shown(DashboardFragment.class);
        tap(R.id.navigation_notifications);
        NotificationsFragment notifications = shown(NotificationsFragment.class);
        // Returning to home builds a new HomeFragment, so the three fragments held above are all
        // ones that have been left.
        tap(R.id.navigation_home);
        ArrayList<AppItem> update = new ArrayList<>();
        ViewModelProvider models = new ViewModelProvider(activity);
        // The same list instance goes to every view model, so assertSame and assertNotSame show
        // which fragments received it.
        models.get(AppListViewModel.class).appsData.setValue(update);
        models.get(DashboardViewModel.class).appsData.setValue(update);
        models.get(NotificationsViewModel.class).appsData.setValue(update);
        assertNotSame(update, home.items);
        assertNotSame(update, dashboard.items);
        assertNotSame(update, notifications.items);
        // Only the HomeFragment now shown, a different instance from home, took the update.
        assertSame(update, shown(HomeFragment.class).items);
    }

    @Test
    public void rowShowsTheAppAndALongPressDrawsItSelected() throws Exception {
        // Notes is installed again with its file cut to 1536 bytes, so the size field reads 1536 /
        // 1024 = "1.5 KB"; row 1 is Notes because home lists Share Apps, Notes, Camera.
        try (RandomAccessFile apk = new RandomAccessFile(Phone.install("com.example.notes", "Notes", false).applicationInfo.sourceDir, "rw")) {
            apk.setLength(1536);
        }
        start();
        View notes = row(list(), 1);
        assertEquals("Notes", ((TextView) notes.findViewById(R.id.name)).getText().toString());
        assertEquals("com.example.notes", ((TextView) notes.findViewById(R.id.packag_e)).getText().toString());
        assertEquals("1.5 KB", ((TextView) notes.findViewById(R.id.version)).getText().toString());
        assertNotNull(((ImageView) notes.findViewById(R.id.image)).getDrawable());
        // A long press on the row's R.id.onClick area selects it; after idle, the rows are fetched
        // again since rebinding may have replaced them.
        notes.findViewById(R.id.onClick).performLongClick();
        idle();
        View selected = row(list(), 1), other = row(list(), 2);
        assertEquals(R.drawable.bbbb11, res(selected.findViewById(R.id.onClick)));
        assertEquals(View.VISIBLE, selected.findViewById(R.id.img_box).getVisibility());
        assertEquals(R.drawable.bbbb1, res(other.findViewById(R.id.onClick)));
        assertEquals(View.GONE, other.findViewById(R.id.img_box).getVisibility());
    }

    /**
     * In grid mode the list uses a GridLayoutManager with 3 spans and the row root is vertical; in
     * list mode the row root is horizontal. The toolbar's R.id.view icon shows the other mode: the
     * list icon in grid, the grid icon in list.
     */
    private void assertMode(boolean grid) {
        RecyclerView.LayoutManager manager = list().getLayoutManager();
        assertEquals(grid, manager instanceof GridLayoutManager);
        if (grid) assertEquals(3, ((GridLayoutManager) manager).getSpanCount());
        assertEquals(grid ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL, ((LinearLayout) row(list(), 0)).getOrientation());
        MenuItem item = ((Toolbar) activity.findViewById(R.id.topAppBar)).getMenu().findItem(R.id.view);
        assertEquals(grid ? R.drawable.ic_outline_view_list_24 : R.drawable.ic_baseline_grid_view_24,
                shadowOf(item.getIcon()).getCreatedFromResId());
    }

    @Test
    public void viewItemTogglesGridAndListOnEveryPageAndIsRestored() {
        start();
        // The mode is not reset between pages, so the toggle made on one page must still hold on
        // the next.
        boolean grid = false;
        int home = R.id.navigation_home, dash = R.id.navigation_dashboard, all = R.id.navigation_notifications;
        for (int page : new int[] {home, dash, all, home, dash, all, home}) {
            tap(page);
            // Each pass toggles once; after the 7 pages, starting from list, grid is true because
            // 7 is odd.
            assertMode(grid);
            ((Toolbar) activity.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.view, 0);
            idle();
            grid = !grid;
            assertMode(grid);
            // "view_list" is stored true in list mode, the opposite of grid.
            assertEquals(!grid, activity.getSharedPreferences("f", Context.MODE_PRIVATE).getBoolean("view_list", true));
        }
        controller.pause().stop().destroy();
        // Setting the static field to list means the grid seen after restart must come from the
        // stored preference, not from memory.
        AppSettings.viewList = true;
        start();
        assertMode(true);
    }

    @Test
    public void backFinishesMainActivity() {
        start();
        // Back is sent as a key down followed by a key up; on the start page it finishes the
        // activity instead of popping anything.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
