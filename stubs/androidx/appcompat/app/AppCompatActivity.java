// Stand-in for AndroidX FragmentActivity/AppCompatActivity: an Activity with a FragmentManager, a Lifecycle, view models and result launchers.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.function.BiConsumer;

/**
 * Reports its lifecycle to its Lifecycle, its fragments (p()) and ProcessLifecycleOwner, keeps
 * its view models, applies AppCompatDelegate's night mode, and hands each activity result to the launcher
 * that started the activity with that request code.
 */
public class AppCompatActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Pending callbacks live only in this instance and are not saved with the instance state,
     * unlike AndroidX's ActivityResultRegistry, so a result that arrives after the activity is
     * recreated goes to plain onActivityResult.
     */
    private final SparseArray<BiConsumer<Integer, Intent>> pendingResults = new SparseArray<>();

    /** The activity's FragmentManager. */
    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /**
     * Starts intent for a result; the result that comes back with requestCode goes to onResult
     * (result code, data) instead of onActivityResult.
     */
    public void launchForResult(Intent intent, int requestCode, Bundle options, BiConsumer<Integer, Intent> onResult) {
        pendingResults.put(requestCode, onResult);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> onResult = pendingResults.get(requestCode);
        if (onResult != null) {
            pendingResults.remove(requestCode);
            onResult.accept(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.attach(this);
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        fragmentManager.dispatchStart();
        ProcessLifecycleOwner.get().activityStarted(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        fragmentManager.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchPause();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchStop();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ProcessLifecycleOwner.get().activityStopped(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // View models are cleared on every destroy here, while AndroidX keeps them when
        // isChangingConfigurations() is true, for example across a rotation.
        viewModelStore.clear();
        AppCompatDelegate.detach(this);
        super.onDestroy();
    }
}
