// Stand-in for the ads SDK's internal render graph: the builder of ProviderMap.
package app.render;

import java.util.LinkedHashMap;

public final class ProviderMapBuilder {
    private final LinkedHashMap<Object, ValueProvider> entries;

    ProviderMapBuilder(int size) {
        entries = new LinkedHashMap<>(MapCapacity.forSize(Math.max(size, 0)));
    }

    public ProviderMapBuilder put(Object key, ValueProvider provider) {
        entries.put(key, provider);
        return this;
    }

    public ProviderMap build() {
        return new ProviderMap(entries);
    }
}
