// Stand-in for the ads SDK's internal render graph: a list binding: the values of its providers, in order.
package app.render;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProviderList implements ValueProvider {
    private final List<ValueProvider> providers;

    ProviderList(List<ValueProvider> providers) {
        this.providers = new ArrayList<>(providers);
    }

    public static ProviderListBuilder builder(int size) {
        return new ProviderListBuilder(size);
    }

    @Override
    public Object get() {
        List<Object> values = new ArrayList<>(providers.size());
        for (ValueProvider provider : providers) {
            values.add(provider.get());
        }
        return Collections.unmodifiableList(values);
    }
}
