// Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner: the app's lifecycle, started while any activity is.
package androidx.lifecycle;

import android.app.Activity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * One lifecycle for the whole process: ON_START when the first activity starts, ON_STOP when the
 * last started one stops. compat.BaseActivity reports its starts and stops here. The code adds
 * observers with {@code ProcessLifecycleOwner.y.v.a(observer)}.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The process-wide instance. Not final, so a test can start over with a fresh one. */
    public static ProcessLifecycleOwner y = new ProcessLifecycleOwner();

    /** The registry observers are added to. */
    public final LifecycleRegistry v;

    private final Set<Activity> started = Collections.newSetFromMap(new IdentityHashMap<>());

    public ProcessLifecycleOwner() {
        v = new LifecycleRegistry(this);
        v.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        return v;
    }

    /** Called from an activity's onStart. */
    public void activityStarted(Activity activity) {
        if (started.add(activity) && started.size() == 1) {
            v.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /** Called from an activity's onStop. */
    public void activityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty()) {
            v.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
