/*
 * Tests the AppSearchDialog opened from the toolbar's search item. They cover filtering by label,
 * a layout that follows the list/grid mode, the empty state, the one-second guard against
 * reopening, closing on an empty page, and action mode from a result. Results arrive as a new
 * adapter, so search() waits for the adapter instance to change rather than idling.
 */
package share.apps.mz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.export.AppSearchDialog;

public class SearchTest extends AppTest {

    /**
     * Runs a toolbar menu action by id, then idles so the dialog or mode change it causes has
     * happened.
     */
    void tap(int id) {
        ((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    AppSearchDialog open() {
        tap(R.id.search);
        return shown(AppSearchDialog.class);
    }

    /**
     * The query is set without submitting. waitFor polls until the dialog installs a different
     * adapter, so a query that never replaces the adapter would keep it waiting.
     */
    static void search(AppSearchDialog d, String query) throws InterruptedException {
        RecyclerView.Adapter<?> before = d.recyclerView.getAdapter();
        d.searchView.setQuery(query, false);
        waitFor(() -> d.recyclerView.getAdapter() != before);
    }

    @Test
    public void searchFiltersTheListByLabelAndTheNavigationCloses() throws Exception {
        start();
        AppSearchDialog d = open();
        assertTrue(d.getDialog().isShowing());
        assertEquals(View.VISIBLE, d.offLayout.getVisibility());
        // Matching is case-sensitive: "a" matches "Share Apps" and "Camera" but not "Notes".
        search(d, "a");
        assertEquals(View.GONE, d.offLayout.getVisibility());
        assertEquals(View.GONE, d.searchLayout.getVisibility());
        assertEquals(View.GONE, d.emptyLayout.getVisibility());
        assertEquals(List.of("Share Apps", "Camera"), labels(d.recyclerView));
        assertTrue(d.recyclerView.getLayoutManager() instanceof LinearLayoutManager);
        // The toolbar's first child is its navigation button; clicking it clears the query and
        // dismisses the dialog.
        d.toolbar.getChildAt(0).performClick();
        idle();
        assertEquals("", d.searchView.getQuery().toString());
        assertNull(shown(AppSearchDialog.class));
    }

    @Test
    public void lowerCaseFindsNoUpperCaseLabelAndShowsNullseInTheGrid() throws Exception {
        start();
        // The list is switched to grid before opening, so the dialog's results must use a
        // GridLayoutManager too.
        tap(R.id.view);
        AppSearchDialog d = open();
        // Lowercase "c" appears in no label, because "Camera" and "Clock" carry only an uppercase
        // C, so the adapter is empty and the empty layout shows.
        search(d, "c");
        assertEquals(0, d.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, d.emptyLayout.getVisibility());
        assertTrue(d.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void aSecondTapWithinASecondOpensNothing() {
        start();
        AppSearchDialog d = open();
        d.toolbar.getChildAt(0).performClick();
        idle();
        // Reopening within a second of closing shows nothing; after waitSecond the same dialog
        // instance is shown again, so the dialog is kept and reused.
        assertNull(open());
        waitSecond();
        assertSame(d, open());
    }

    @Test
    public void anEmptyPageClosesTheDialogAtOnce() {
        // With the one system app removed, the dashboard page is empty, so search must not leave a
        // dialog open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("android.system.clock");
        start();
        activity.findViewById(R.id.navigation_dashboard).performClick();
        idle();
        tap(R.id.search);
        assertFalse(MainActivity.canShowAd);
        assertNull(shown(AppSearchDialog.class));
    }

    @Test
    public void aLongPressOnAResultStartsTheActionModeFromTheDialogToolbar() throws Exception {
        start();
        AppSearchDialog d = open();
        search(d, "Notes");
        row(d.recyclerView, 0).findViewById(R.id.onClick).performLongClick();
        // The action mode's title is found through the platform's "action_bar_title" id in the
        // dialog's own window; "1" is the selected count.
        int title = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        assertEquals("1", ((TextView) d.getDialog().getWindow().getDecorView().findViewById(title)).getText().toString());
    }
}
