/*
 * Holds the main layout's root, its inner container and the bottom navigation bar as final fields,
 * all set once by the constructor.
 */
package nav;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activity_main.
 */
public class MainBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout container;
    public final BottomNavigationView navView;

    public MainBinding(CoordinatorLayout root, CoordinatorLayout container, BottomNavigationView navView) {
        this.root = root;
        this.container = container;
        this.navView = navView;
    }
}
