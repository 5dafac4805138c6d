// Stand-in for the ads SDK's internal render graph: a named part made on first use and then shared by everyone who asks.
package app.render;

public final class SharedProvider implements ValueProvider {
    public final String name;
    private Object value;

    public SharedProvider(String name) {
        this.name = name;
    }

    @Override
    public synchronized Object get() {
        if (value == null) {
            value = new BoundValue(name, Binding.NO_ID);
        }
        return value;
    }
}
