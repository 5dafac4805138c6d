// Stand-in for the ads SDK's internal render graph: a factory binding with 9 inputs and an id number.
package app.factory;

import app.render.Binding;

public final class NineProviderFactory extends Binding {
    public NineProviderFactory(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int id) {
        super(id, a, b, c, d, e, f, g, h, i);
    }
}
