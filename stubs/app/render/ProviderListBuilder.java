// Stand-in for the ads SDK's internal render graph: the builder of ProviderList.
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ProviderListBuilder {
    private final List<ValueProvider> providers;

    ProviderListBuilder(int size) {
        providers = new ArrayList<>(Math.max(size, 0));
    }

    public ProviderListBuilder add(ValueProvider provider) {
        providers.add(provider);
        return this;
    }

    public ProviderList build() {
        return new ProviderList(providers);
    }
}
