// Stand-in for the ads SDK's internal render graph: a map binding from keys to providers.
package app.render;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** get() gives the read-only key -> provider map, in insertion order. */
public final class ProviderMap implements ValueProvider {
    /** Size hint meaning "not known". */
    public static final int SENTINEL = -1;

    private final Map<Object, ValueProvider> providers;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ProviderMap(LinkedHashMap providers) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap<Object, ValueProvider>(providers));
    }

    public static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }

    @Override
    public Object get() {
        return providers;
    }
}
