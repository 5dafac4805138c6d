// Stand-in for the ads SDK's internal render graph: the builder of ProviderSet.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ProviderSetBuilder {
    private final List<ValueProvider> singles;
    private final List<ValueProvider> collections;

    ProviderSetBuilder(int singleCount, int collectionCount) {
        singles = new ArrayList<>(Math.max(singleCount, 0));
        collections = new ArrayList<>(Math.max(collectionCount, 0));
    }

    public ProviderSetBuilder addProvider(ValueProvider provider) {
        singles.add(provider);
        return this;
    }

    public ProviderSetBuilder addCollectionProvider(ValueProvider provider) {
        collections.add(provider);
        return this;
    }

    public ProviderSet build() {
        return new ProviderSet(singles, collections);
    }
}
