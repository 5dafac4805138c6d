// Stand-in for the ads SDK's internal render graph: a set binding made of single values and whole collections.
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * get() gives the set of each single provider's value plus the elements of each collection
 * provider's value (a collection provider giving a non-collection counts as one element).
 */
public final class ProviderSet implements ValueProvider {
    /** Size hint meaning "not known". */
    public static final int SENTINEL = -1;

    private final List<ValueProvider> singles;
    private final List<ValueProvider> collections;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ProviderSet(List singles, List collections) {
        this.singles = new ArrayList<>(singles);
        this.collections = new ArrayList<>(collections);
    }

    public static ProviderSetBuilder builder(int singleCount, int collectionCount) {
        return new ProviderSetBuilder(singleCount, collectionCount);
    }

    @Override
    public Object get() {
        Set<Object> values = new LinkedHashSet<>();
        for (ValueProvider single : singles) {
            values.add(single.get());
        }
        for (ValueProvider collection : collections) {
            Object value = collection.get();
            if (value instanceof Collection) {
                values.addAll((Collection<?>) value);
            } else {
                values.add(value);
            }
        }
        return Collections.unmodifiableSet(values);
    }
}
