// Stand-in for AndroidX lifecycle-viewmodel's ViewModelStore: the view models of one owner, by key.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> models = new HashMap<>();

    final ViewModel get(String key) {
        return models.get(key);
    }

    final void put(String key, ViewModel model) {
        models.put(key, model);
    }

    /** Drops every view model (the owner is finished for good). */
    public final void clear() {
        // No model is told it is cleared here, unlike AndroidX, which calls each model's onCleared
        // first.
        models.clear();
    }
}
