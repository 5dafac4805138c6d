// Stand-in for the ads SDK's internal render graph: a fixed provider whose value is made once from a source, right when the provider is made.
package app.render;

public class StaticProvider extends FixedProvider {
    public StaticProvider(ValueProvider source) {
        super(source.get());
    }
}
