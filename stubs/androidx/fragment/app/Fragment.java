// Stand-in for AndroidX Fragment: a piece of UI with its own lifecycle, shown by a FragmentManager inside an AppCompatActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Lifecycle calls: onCreate, onCreateView, onViewCreated, onStart, onResume, onPause,
 * onDestroyView, onDestroy. The host activity (i()) and the manager
 * (q()) are set when a FragmentManager takes the fragment and stay set
 * after it leaves.
 */
public class Fragment {
    /** The owner of the view's lifecycle: made before onCreateView, destroyed with the view. */
    ViewOwner viewOwner;

    AppCompatActivity host;
    FragmentManager manager;
    ViewGroup container;
    View view;
    /** Where the fragment is: NONE (not in a manager), CREATED (view made), STARTED or RESUMED. */
    int state = FragmentManager.NONE;
    /** Counts the times a manager took this fragment, so a late removal of an old round is ignored. */
    int session;
    /** A removal of this round is scheduled. */
    boolean removing;

    public Fragment() {
    }

    /** The host activity. */
    public final AppCompatActivity i() {
        return host;
    }

    /** The host activity as a Context. */
    public final Context l() {
        return host;
    }

    /** The FragmentManager that holds (or held) this fragment. */
    public final FragmentManager q() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    /** The parent fragment; null, since every fragment here sits directly in its activity. */
    public final Fragment getParentFragment() {
        return null;
    }

    public final View getView() {
        return view;
    }

    /** Observers given this owner are dropped when the view is destroyed. */
    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

        ViewOwner() {
            // In this stub the view lifecycle only reaches CREATED and then DESTROYED, unlike
            // AndroidX, where it also follows the fragment through STARTED and RESUMED.
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public final String getString(int resId) {
        return requireHost().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /**
     * Makes a launcher for the contract. It may be called before the fragment has a host (field
     * initializers, constructors): the launcher finds the activity through i() when launched.
     */
    public final ActivityResultLauncher<Intent> registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback<ActivityResult> callback) {
        // This stub accepts a call at any time, unlike AndroidX, which throws when
        // registerForActivityResult is called after the fragment is created.
        return new FragmentResultLauncher(this, contract, callback);
    }

    final AppCompatActivity requireHost() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this)) + "}";
    }
}
