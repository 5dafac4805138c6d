// Stand-in for AndroidX lifecycle-livedata's MutableLiveData: a value holder that tells its observers of changes.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * setValue(value) sets the value. An observer added with observe() gets the current value at once
 * (when one was set) and every later one, until its owner is destroyed.
 */
public class MutableLiveData<T> {
    private static final Object NOT_SET = new Object();

    private Object value = NOT_SET;
    private final Map<Observer<? super T>, LifecycleOwner> observers = new LinkedHashMap<>();

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleOwner existing = observers.get(observer);
        if (existing != null && existing != owner) {
            throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
        }
        if (existing == null) {
            observers.put(observer, owner);
            lifecycle.addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        observers.remove(observer);
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        // In this stub a repeated observe() with the same owner delivers the value again, even to
        // an owner only CREATED; AndroidX returns on the repeat and waits for STARTED.
        if (value != NOT_SET) {
            observer.onChanged(getValue());
        }
    }

    /** Sets the value and tells every observer whose owner is still alive. */
    public void setValue(T newValue) {
        value = newValue;
        List<Observer<? super T>> snapshot = new ArrayList<>(observers.keySet());
        // There is no owner-state check here; AndroidX skips owners below STARTED.
        for (Observer<? super T> observer : snapshot) {
            if (observers.containsKey(observer) && value == newValue) {
                observer.onChanged(newValue);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return value == NOT_SET ? null : (T) value;
    }
}
