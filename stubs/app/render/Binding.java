// Stand-in for the ads SDK's internal render graph: the shared base of every binding class (*Provider, *SwitchingProvider, *Factory).
package app.render;

/**
 * Keeps the inputs a binding was built from and its trailing id number (the same class with a
 * different id is a different binding). Unscoped: each get() builds a new value object from the
 * inputs; wrap it in CachedProvider to keep one.
 */
public class Binding implements ValueProvider {
    /** The id of bindings that have no trailing number. */
    public static final int NO_ID = -1;

    public final int id;
    private final Object[] inputs;

    protected Binding(int id, Object... inputs) {
        this.id = id;
        this.inputs = inputs.clone();
    }

    /** The input as given: a provider, a module or another plain object. */
    public Object input(int index) {
        return inputs[index];
    }

    /** A copy of all inputs, in order. */
    protected final Object[] inputs() {
        return inputs.clone();
    }

    @Override
    public Object get() {
        return new BoundValue(getClass().getSimpleName(), id, inputs);
    }
}
