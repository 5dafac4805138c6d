// Stand-in for the ads SDK's internal render graph: a factory binding with 1 input and an id number.
package app.factory;

import app.render.Binding;

public final class SingleProviderFactory extends Binding {
    public SingleProviderFactory(Object a, int id) {
        super(id, a);
    }
}
