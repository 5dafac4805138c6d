// Stand-in for the ads SDK's internal render graph: the plain value object a binding yields.
package app.render;

/**
 * Named after the binding that made it (plus its id), holding that binding's inputs. An input
 * that is a provider is asked for its value only when part(i) reads it.
 */
public class BoundValue {
    public final String name;
    public final int id;
    private final Object[] inputs;

    public BoundValue(String name, int id, Object... inputs) {
        this.name = name;
        this.id = id;
        this.inputs = inputs.clone();
    }

    public int size() {
        return inputs.length;
    }

    /** Input i as it was given (a provider is not asked). */
    public Object input(int index) {
        return inputs[index];
    }

    /** The value of input i: a provider's current value, any other input as it is. */
    public Object part(int index) {
        Object input = inputs[index];
        return input instanceof ValueProvider ? ((ValueProvider) input).get() : input;
    }

    @Override
    public String toString() {
        return id == Binding.NO_ID ? name : name + "#" + id;
    }
}
