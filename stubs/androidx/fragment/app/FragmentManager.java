// Stand-in for AndroidX FragmentManager: adds, shows and removes the fragments of one AppCompatActivity and moves them with its lifecycle.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pages: replace(container, fragment) swaps the fragment shown in a container at once.
 * Dialogs: DialogFragment.show commits here on the next turn of the main loop (like a real
 * transaction), and a dismissed dialog leaves on the turn after its dismissal.
 * A fragment follows the activity: onStart() when it is started, onResume() when resumed,
 * onPause() when paused.
 */
public class FragmentManager {
    static final int NONE = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    private final AppCompatActivity host;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Fragment> active = new ArrayList<>();
    private final Map<ViewGroup, Fragment> pages = new IdentityHashMap<>();
    private boolean destroyed;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    /** The fragments in this manager now, pages and dialogs, in the order they came. */
    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(active));
    }

    /**
     * Shows fragment in container, in place of the fragment shown there before (which is paused,
     * has its view destroyed and removed, and is destroyed).
     */
    public void replace(ViewGroup container, Fragment fragment) {
        if (destroyed) {
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        if (active.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        Fragment old = pages.remove(container);
        if (old != null) {
            tearDown(old);
        }
        attach(fragment);
        pages.put(container, fragment);
        fragment.container = container;
        fragment.onCreate(null);
        fragment.viewOwner = new Fragment.ViewOwner();
        View view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        fragment.state = CREATED;
        catchUp(fragment);
    }

    /** DialogFragment.show: the fragment is added on the next turn of the main loop. */
    void commitDialog(DialogFragment dialog) {
        handler.post(() -> addDialog(dialog));
    }

    private void addDialog(DialogFragment dialog) {
        if (destroyed || dialog.dismissed) {
            // dismissed (or the activity went away) before the commit ran
            return;
        }
        if (active.contains(dialog)) {
            if (!dialog.removing) {
                throw new IllegalStateException("Fragment already added: " + dialog);
            }
            // shown again while the removal of its last round is still pending: finish that first
            tearDown(dialog);
        }
        attach(dialog);
        dialog.onCreate(null);
        dialog.mDialog = dialog.createDialog(host);
        dialog.viewOwner = new Fragment.ViewOwner();
        // The view is inflated with the activity's inflater in this stub; AndroidX DialogFragment
        // gives onCreateView an inflater of the Dialog's own context, so the setStyle theme
        // reaches the inflated views there.
        View view = dialog.onCreateView(host.getLayoutInflater(), null, null);
        dialog.view = view;
        if (view != null) {
            dialog.onViewCreated(view, null);
        }
        dialog.state = CREATED;
        if (dialog.dismissed) {
            // e0 ran during view creation; its removal is already scheduled
            return;
        }
        if (view != null) {
            dialog.mDialog.setContentView(view);
        }
        // The Dialog shows here even while the activity is stopped; AndroidX shows it from the
        // fragment's onStart.
        dialog.mDialog.show();
        catchUp(dialog);
    }

    /** Takes the fragment out on the next turn of the main loop, unless it came back in since. */
    void removeLater(Fragment fragment) {
        if (!active.contains(fragment) || fragment.removing) {
            return;
        }
        fragment.removing = true;
        int session = fragment.session;
        handler.post(() -> {
            if (fragment.session == session && fragment.removing && active.contains(fragment)) {
                tearDown(fragment);
            }
        });
    }

    private void attach(Fragment fragment) {
        fragment.host = host;
        fragment.manager = this;
        fragment.session++;
        fragment.removing = false;
        fragment.state = NONE;
        active.add(fragment);
    }

    /** Brings a fragment whose view exists up to the activity's state. */
    private void catchUp(Fragment fragment) {
        Lifecycle.State hostState = host.getLifecycle().getCurrentState();
        if (fragment.state == CREATED && hostState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.state = STARTED;
            fragment.onStart();
        }
        if (fragment.state == STARTED && hostState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.state = RESUMED;
            fragment.onResume();
        }
    }

    /** Pause (when resumed), destroy the view, take the view out of its container, destroy. */
    private void tearDown(Fragment fragment) {
        if (fragment.state == RESUMED) {
            fragment.state = STARTED;
            fragment.onPause();
        }
        // A started fragment drops to CREATED here with no onStop, and onDetach never runs, so
        // host and manager stay set; AndroidX calls both and clears the host on detach.
        fragment.state = CREATED;
        if (fragment.viewOwner != null) {
            fragment.viewOwner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            fragment.viewOwner = null;
        }
        fragment.onDestroyView();
        if (fragment.container != null && fragment.view != null) {
            fragment.container.removeView(fragment.view);
        }
        if (fragment.container != null && pages.get(fragment.container) == fragment) {
            pages.remove(fragment.container);
        }
        fragment.view = null;
        fragment.container = null;
        fragment.onDestroy();
        fragment.state = NONE;
        fragment.removing = false;
        active.remove(fragment);
    }

    private List<Fragment> snapshot() {
        return new ArrayList<>(active);
    }

    /** The activity started: start the fragments whose view exists. */
    public void dispatchStart() {
        for (Fragment fragment : snapshot()) {
            if (active.contains(fragment) && !fragment.removing) {
                catchUp(fragment);
            }
        }
    }

    /** The activity resumed: resume the started fragments. */
    public void dispatchResume() {
        dispatchStart();
    }

    /** The activity is pausing: pause the resumed fragments. */
    public void dispatchPause() {
        for (Fragment fragment : snapshot()) {
            if (active.contains(fragment) && fragment.state == RESUMED) {
                fragment.state = STARTED;
                fragment.onPause();
            }
        }
    }

    /** The activity is stopping: its fragments go back to created. */
    public void dispatchStop() {
        for (Fragment fragment : snapshot()) {
            if (active.contains(fragment) && fragment.state == STARTED) {
                // This stub calls no onStop, unlike AndroidX, which calls it on each started
                // fragment as the activity stops.
                fragment.state = CREATED;
            }
        }
    }

    /** The activity is being destroyed: every fragment is taken down, and nothing is added anymore. */
    public void dispatchDestroy() {
        dispatchPause();
        destroyed = true;
        for (Fragment fragment : snapshot()) {
            if (active.contains(fragment)) {
                tearDown(fragment);
            }
        }
    }
}
