// Stand-in for AndroidX Navigation UI's bottom-bar item listener (NavigationUI.setupWithNavController): a tap navigates to the item's page.
package androidx.navigation.ui;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import com.google.android.material.navigation.NavigationBarView;

/** Navigates to the destination whose id is the tapped item's id; true when that page is now shown. */
public final class NavItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    private final NavController navController;

    public NavItemSelectedListener(NavController navController) {
        this.navController = navController;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        try {
            // A plain navigate, without the single-top and pop-to-start options that NavigationUI
            // adds.
            navController.navigate(item.getItemId());
        } catch (IllegalArgumentException e) {
            // no page with this id in the graph: the item is not selected
            return false;
        }
        NavDestination current = navController.getCurrentDestination();
        return current != null && current.getId() == item.getItemId();
    }
}
