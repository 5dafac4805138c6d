// Stand-in for the ads SDK's internal render graph: a provider that keeps the first value of its source.
package app.render;

import java.util.Objects;

/** Thread-safe: the source runs once, every later get() returns that same value. */
public final class CachedProvider implements ValueProvider {
    /** Marks "no value yet", so that a null value can be cached too. */
    public static final Object UNINITIALIZED = new Object();

    private ValueProvider source;
    private volatile Object value = UNINITIALIZED;
    private boolean building;

    public CachedProvider(ValueProvider source) {
        this.source = Objects.requireNonNull(source, "source");
    }

    /** Wraps the provider unless it already caches. */
    public static ValueProvider of(ValueProvider provider) {
        return provider instanceof CachedProvider ? provider : new CachedProvider(provider);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    if (building) {
                        throw new IllegalStateException("Cycle: the provider asked for its own value");
                    }
                    building = true;
                    try {
                        result = source.get();
                    } finally {
                        building = false;
                    }
                    value = result;
                    source = null;
                }
            }
        }
        return result;
    }
}
