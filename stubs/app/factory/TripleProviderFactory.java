// Stand-in for the ads SDK's internal render graph: a factory binding with 3 inputs and an id number.
package app.factory;

import app.render.Binding;

public final class TripleProviderFactory extends Binding {
    public TripleProviderFactory(Object a, Object b, Object c, int id) {
        super(id, a, b, c);
    }
}
