// Stand-in for the ads SDK's internal render graph: a provider whose value is fixed when it is made.
package app.render;

public class FixedProvider implements ValueProvider {
    private final Object value;

    public FixedProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
