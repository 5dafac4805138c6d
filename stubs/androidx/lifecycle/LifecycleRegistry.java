// Stand-in for AndroidX lifecycle-runtime's LifecycleRegistry: holds a state and tells observers of each change.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Lifecycle of one owner. The owner reports its events with handleLifecycleEvent; every
 * observer hears them in the order they were added. Observers may be LifecycleEventObserver,
 * DefaultLifecycleObserver or plain LifecycleObserver with @OnLifecycleEvent methods (the real
 * lifecycle-common jar's Lifecycling adapts all three).
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds an observer; it is brought up to the current state at once (ON_CREATE, ON_START...). */
    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        LifecycleEventObserver adapter = Lifecycling.lifecycleEventObserver(observer);
        observers.put(observer, adapter);
        State reached = State.INITIALIZED;
        while (reached.compareTo(state) < 0 && observers.get(observer) == adapter) {
            Event event = Event.upFrom(reached);
            adapter.onStateChanged(owner, event);
            reached = event.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the event's target state and tells every observer still registered. */
    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        List<Map.Entry<LifecycleObserver, LifecycleEventObserver>> snapshot = new ArrayList<>(observers.entrySet());
        // Every event goes out in the order the observers were added; AndroidX sends the downward
        // events ON_PAUSE, ON_STOP and ON_DESTROY to the newest observer first.
        for (Map.Entry<LifecycleObserver, LifecycleEventObserver> entry : snapshot) {
            if (observers.get(entry.getKey()) == entry.getValue()) {
                entry.getValue().onStateChanged(owner, event);
            }
        }
    }
}
