/*
 * Carries the views of one inflated page layout as fields, so page code reaches the list and
 * toolbar without repeated lookups.
 */
package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of one page layout (fragment_home, fragment_dashboard or fragment_notifications).
 */
public class FragmentBinding {
    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final MaterialToolbar topAppBar;
    public final int kind;

    /**
     * All four fields are final and set only here, so a binding never points at the views of
     * another inflation.
     */
    public FragmentBinding(CoordinatorLayout root, RecyclerView recyclerView, MaterialToolbar topAppBar, int kind) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.topAppBar = topAppBar;
        this.kind = kind;
    }

    /**
     * Returns the same object as the root field.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }
}
