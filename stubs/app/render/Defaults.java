// Stand-in for the ads SDK's internal render graph: the default bindings that need no inputs (one shared instance each).
package app.render;

import java.util.concurrent.Executor;

/** The executor shared by the graph's bindings: runs each task on the calling thread. */
final class SharedExecutor {
    static final StaticProvider INSTANCE = new StaticProvider(() -> (Executor) Runnable::run);
}

final class AdapterDefaults {
    static final FixedProvider INSTANCE = new FixedProvider(new BoundValue("AdapterDefaults", Binding.NO_ID));
}

final class RendererFactoryDefaults {
    private static final SharedProvider SHARED = new SharedProvider("RendererFactoryDefaults");

    static SharedProvider instance() {
        return SHARED;
    }
}

final class RequestFactoryDefaults {
    private static final SharedProvider SHARED = new SharedProvider("RequestFactoryDefaults");

    static SharedProvider instance() {
        return SHARED;
    }
}

// Unscoped defaults: each get() makes a new value, so the graph wraps the ones it keeps.
final class RendererCacheDefault extends Binding { static final RendererCacheDefault INSTANCE = new RendererCacheDefault(); private RendererCacheDefault() { super(NO_ID); } }
final class LoaderGateDefault extends Binding { static final LoaderGateDefault INSTANCE = new LoaderGateDefault(); private LoaderGateDefault() { super(NO_ID); } }
final class BridgeDefaults extends Binding { static final BridgeDefaults INSTANCE = new BridgeDefaults(); private BridgeDefaults() { super(NO_ID); } }
final class SignalsSinkDefault extends Binding { static final SignalsSinkDefault INSTANCE = new SignalsSinkDefault(); private SignalsSinkDefault() { super(NO_ID); } }
final class RendererSinkDefault extends Binding { static final RendererSinkDefault INSTANCE = new RendererSinkDefault(); private RendererSinkDefault() { super(NO_ID); } }
final class PrimaryAdapterEntry extends Binding { static final PrimaryAdapterEntry INSTANCE = new PrimaryAdapterEntry(); private PrimaryAdapterEntry() { super(NO_ID); } }
final class SecondaryAdapterEntry extends Binding { static final SecondaryAdapterEntry INSTANCE = new SecondaryAdapterEntry(); private SecondaryAdapterEntry() { super(NO_ID); } }
final class FactoryAdapterEntry extends Binding { static final FactoryAdapterEntry INSTANCE = new FactoryAdapterEntry(); private FactoryAdapterEntry() { super(NO_ID); } }
final class HostDefault extends Binding { static final HostDefault INSTANCE = new HostDefault(); private HostDefault() { super(NO_ID); } }
final class ConsentValidatorDefault extends Binding { static final ConsentValidatorDefault INSTANCE = new ConsentValidatorDefault(); private ConsentValidatorDefault() { super(NO_ID); } }
final class ScriptDefault extends Binding { static final ScriptDefault INSTANCE = new ScriptDefault(); private ScriptDefault() { super(NO_ID); } }
final class FirstPartyCacheDefault extends Binding { static final FirstPartyCacheDefault INSTANCE = new FirstPartyCacheDefault(); private FirstPartyCacheDefault() { super(NO_ID); } }
final class RequestDefaults extends Binding { static final RequestDefaults INSTANCE = new RequestDefaults(); private RequestDefaults() { super(NO_ID); } }
final class EngineDefaults extends Binding { static final EngineDefaults INSTANCE = new EngineDefaults(); private EngineDefaults() { super(NO_ID); } }
