// Stand-in for AndroidX Navigation's NavHostFragment (as a view): holds the NavController and shows its pages inside itself.
package nav;

import androidx.navigation.NavController;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import views.ViewSupport;

/**
 * Used in layouts as {@code <nav.NavHostView app:navGraph="@xml/.." />}. The NavController is made
 * from the graph when the view is constructed; the start page is shown through the activity's
 * FragmentManager as soon as the view knows its AppCompatActivity (at construction when inflated with
 * the activity's context, else when attached to a window).
 */
public class NavHostView extends FrameLayout {
    private final NavController navController;

    public NavHostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A view, not a fragment: the controller is made here rather than in NavHostFragment's
        // onCreate.
        navController = new NavController(context);
        int graph = ViewSupport.resourceId(context, attrs, "navGraph");
        if (graph != 0) {
            navController.setGraph(graph);
            showStartPage();
        }
    }

    public NavController getNavController() {
        return navController;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showStartPage();
    }

    private void showStartPage() {
        if (navController.hasHost()) {
            return;
        }
        AppCompatActivity activity = findActivity(getContext());
        // Without an AppCompatActivity in the context chain, no page is shown and nothing is
        // thrown.
        if (activity != null) {
            navController.setHost(activity.getSupportFragmentManager(), this);
        }
    }

    private static AppCompatActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
