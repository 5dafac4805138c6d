// Stand-in for AndroidX lifecycle-process's ProcessLifecycleOwner: the app's lifecycle, started while any activity is.
package androidx.lifecycle;

import android.app.Activity;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * One lifecycle for the whole process: ON_START when the first activity starts, ON_STOP when the
 * last started one stops. AppCompatActivity reports its starts and stops here.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    /** The process-wide instance. Not final, so a test can start over with a fresh one. */
    public static ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    /** The registry observers are added to. */
    private final LifecycleRegistry registry;

    private final Set<Activity> started = Collections.newSetFromMap(new IdentityHashMap<>());

    public ProcessLifecycleOwner() {
        registry = new LifecycleRegistry(this);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Called from an activity's onStart. */
    public void activityStarted(Activity activity) {
        if (started.add(activity) && started.size() == 1) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    /** Called from an activity's onStop. */
    public void activityStopped(Activity activity) {
        // ON_STOP comes at once here when the last activity stops; AndroidX waits a short delay
        // before sending it, and it also reports ON_RESUME and ON_PAUSE, which never come here.
        if (started.remove(activity) && started.isEmpty()) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }
}
