// Stand-in for AndroidX lifecycle-viewmodel's ViewModelProvider: gives the owner's one view model of a class.
package androidx.lifecycle;

/**
 * get(cls) returns the owner's instance of cls, making it with the no-arg constructor the first
 * time. AppCompatActivity is a ViewModelStoreOwner.
 */
public class ViewModelProvider {
    private static final String KEY_PREFIX = "androidx.lifecycle.ViewModelProvider.DefaultKey:";

    private final ViewModelStore store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this.store = owner.getViewModelStore();
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        String name = modelClass.getCanonicalName();
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = KEY_PREFIX + name;
        ViewModel existing = store.get(key);
        if (modelClass.isInstance(existing)) {
            return modelClass.cast(existing);
        }
        T created;
        try {
            // Only a no-arg constructor works in this stub; for an activity owner, AndroidX's
            // default factory can also build AndroidViewModel and SavedStateHandle constructors.
            created = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
        store.put(key, created);
        return created;
    }
}
