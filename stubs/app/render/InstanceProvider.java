// Stand-in for the ads SDK's internal render graph: a provider of one instance given up front.
package app.render;

import java.util.Objects;

public final class InstanceProvider implements ValueProvider {
    private static final InstanceProvider NULL = new InstanceProvider(null);

    private final Object instance;

    private InstanceProvider(Object instance) {
        this.instance = instance;
    }

    /** The instance must not be null. */
    public static InstanceProvider of(Object instance) {
        return new InstanceProvider(Objects.requireNonNull(instance, "instance"));
    }

    /** Allows null: the provider then always gives null. */
    public static InstanceProvider ofNullable(Object instance) {
        return instance == null ? NULL : new InstanceProvider(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
