// Stand-in for AndroidX Navigation UI's destination listener for a bottom bar: checks the bar item of the page shown.
package androidx.navigation.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.ref.WeakReference;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import com.google.android.material.navigation.NavigationBarView;

/** On each page change, checks the bar's menu item with the page's id; stops listening once the bar is gone. */
public final class NavViewObserver implements NavController.OnDestinationChangedListener {
    private final WeakReference<NavigationBarView> barReference;
    private final NavController navController;

    public NavViewObserver(WeakReference<NavigationBarView> barReference, NavController navController) {
        this.barReference = barReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView bar = barReference.get();
        if (bar == null) {
            navController.destinationListeners.remove(this);
            return;
        }
        Menu menu = bar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Exact id match only; NavigationUI also checks an item matching a parent graph of the
            // destination.
            if (item.getItemId() == destination.getId()) {
                item.setChecked(true);
            }
        }
    }
}
