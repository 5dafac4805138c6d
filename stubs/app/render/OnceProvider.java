// Stand-in for the ads SDK's internal render graph: a lighter cache that is not locked.
package app.render;

import java.util.Objects;

/**
 * Keeps the first value it gets from its source, without a lock: two threads racing on the first
 * call may both run the source, and each gets a valid value. Later calls return the kept value.
 */
public final class OnceProvider implements ValueProvider {
    private volatile ValueProvider source;
    private volatile Object value = CachedProvider.UNINITIALIZED;

    private OnceProvider(ValueProvider source) {
        this.source = Objects.requireNonNull(source, "source");
    }

    /** Wraps the provider unless it already keeps its value (OnceProvider or CachedProvider). */
    public static ValueProvider of(ValueProvider provider) {
        if (provider instanceof OnceProvider || provider instanceof CachedProvider) {
            return provider;
        }
        return new OnceProvider(provider);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == CachedProvider.UNINITIALIZED) {
            ValueProvider current = source;
            if (current == null) {
                return value;
            }
            result = current.get();
            value = result;
            source = null;
        }
        return result;
    }
}
