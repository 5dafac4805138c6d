// Stand-in for the ads SDK's internal render graph: the binding classes RenderComponent builds.
package app.render;

// Each keeps its inputs (and trailing id) in Binding, whose get() builds a BoundValue from them.

// Bindings without an id number.
final class AdEngineProxyProvider extends Binding { AdEngineProxyProvider(Object... in) { super(NO_ID, in); } }
final class AdEngineSettingsProvider extends Binding { AdEngineSettingsProvider(Object... in) { super(NO_ID, in); } }
final class AdEngineValidatorProvider extends Binding { AdEngineValidatorProvider(Object... in) { super(NO_ID, in); } }
final class AdLoaderFactoryProvider extends Binding { AdLoaderFactoryProvider(Object... in) { super(NO_ID, in); } }
final class AdLoaderProvider extends Binding { AdLoaderProvider(Object... in) { super(NO_ID, in); } }
final class AdRequestCallbackProvider extends Binding { AdRequestCallbackProvider(Object... in) { super(NO_ID, in); } }
final class AdRequestFactoryProvider extends Binding { AdRequestFactoryProvider(Object... in) { super(NO_ID, in); } }
final class AdRequestListProvider extends Binding { AdRequestListProvider(Object... in) { super(NO_ID, in); } }
final class AdapterSetProvider extends Binding { AdapterSetProvider(Object... in) { super(NO_ID, in); } }
final class AppContextProvider extends Binding { AppContextProvider(Object... in) { super(NO_ID, in); } }
final class AppSettingsProvider extends Binding { AppSettingsProvider(Object... in) { super(NO_ID, in); } }
final class AppStateProvider extends Binding { AppStateProvider(Object... in) { super(NO_ID, in); } }
final class ConfigFlagProvider extends Binding { ConfigFlagProvider(Object... in) { super(NO_ID, in); } }
final class ConfigOptionsProvider extends Binding { ConfigOptionsProvider(Object... in) { super(NO_ID, in); } }
final class ConfigProvider extends Binding { ConfigProvider(Object... in) { super(NO_ID, in); } }
final class ConfigRulesProvider extends Binding { ConfigRulesProvider(Object... in) { super(NO_ID, in); } }
final class ConfigValueProvider extends Binding { ConfigValueProvider(Object... in) { super(NO_ID, in); } }
final class ConsentProvider extends Binding { ConsentProvider(Object... in) { super(NO_ID, in); } }
final class EnvironmentProvider extends Binding { EnvironmentProvider(Object... in) { super(NO_ID, in); } }
final class EnvironmentStateProvider extends Binding { EnvironmentStateProvider(Object... in) { super(NO_ID, in); } }
final class EventProvider extends Binding { EventProvider(Object... in) { super(NO_ID, in); } }
final class EventSinkProvider extends Binding { EventSinkProvider(Object... in) { super(NO_ID, in); } }
final class EventStreamProvider extends Binding { EventStreamProvider(Object... in) { super(NO_ID, in); } }
final class FirstPartyAdapterProvider extends Binding { FirstPartyAdapterProvider(Object... in) { super(NO_ID, in); } }
final class FirstPartyEngineProvider extends Binding { FirstPartyEngineProvider(Object... in) { super(NO_ID, in); } }
final class FirstPartyPresenterProvider extends Binding { FirstPartyPresenterProvider(Object... in) { super(NO_ID, in); } }
final class HandlerHolderProvider extends Binding { HandlerHolderProvider(Object... in) { super(NO_ID, in); } }
final class HostFactoryProvider extends Binding { HostFactoryProvider(Object... in) { super(NO_ID, in); } }
final class ModuleProvider extends Binding { ModuleProvider(Object... in) { super(NO_ID, in); } }
final class PolicyProvider extends Binding { PolicyProvider(Object... in) { super(NO_ID, in); } }
final class RtbConfigProvider extends Binding { RtbConfigProvider(Object... in) { super(NO_ID, in); } }
final class ScriptCacheProvider extends Binding { ScriptCacheProvider(Object... in) { super(NO_ID, in); } }
final class ScriptFactoryProvider extends Binding { ScriptFactoryProvider(Object... in) { super(NO_ID, in); } }
final class ScriptHandlerProvider extends Binding { ScriptHandlerProvider(Object... in) { super(NO_ID, in); } }
final class ScriptRegistryProvider extends Binding { ScriptRegistryProvider(Object... in) { super(NO_ID, in); } }
final class ScriptRendererProvider extends Binding { ScriptRendererProvider(Object... in) { super(NO_ID, in); } }
final class SessionSourceProvider extends Binding { SessionSourceProvider(Object... in) { super(NO_ID, in); } }
final class SettingsProvider extends Binding { SettingsProvider(Object... in) { super(NO_ID, in); } }
final class TagHandlerProvider extends Binding { TagHandlerProvider(Object... in) { super(NO_ID, in); } }
final class ThirdPartyRendererProvider extends Binding { ThirdPartyRendererProvider(Object... in) { super(NO_ID, in); } }
final class TrackerProvider extends Binding { TrackerProvider(Object... in) { super(NO_ID, in); } }
final class ViewProvider extends Binding { ViewProvider(Object... in) { super(NO_ID, in); } }

// Switching bindings: the trailing id picks which binding of the class this is.
final class BiSwitchingProvider extends Binding {
    BiSwitchingProvider(Object a, Object b, int id) {
        super(id, a, b);
    }
}
final class DuoSwitchingProvider extends Binding {
    DuoSwitchingProvider(Object a, Object b, int id) {
        super(id, a, b);
    }
}
final class EventSwitchingProvider extends Binding {
    EventSwitchingProvider(Object a, int id) {
        super(id, a);
    }
}
final class HexSwitchingProvider extends Binding {
    HexSwitchingProvider(Object a, Object b, Object c, Object d, Object e, Object f, int id) {
        super(id, a, b, c, d, e, f);
    }
}
final class LinkSwitchingProvider extends Binding {
    LinkSwitchingProvider(Object a, Object b, int id) {
        super(id, a, b);
    }
}
final class MonoSwitchingProvider extends Binding {
    MonoSwitchingProvider(Object a, int id) {
        super(id, a);
    }
}
final class OctSwitchingProvider extends Binding {
    OctSwitchingProvider(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, int id) {
        super(id, a, b, c, d, e, f, g, h);
    }
}
final class PairSwitchingProvider extends Binding {
    PairSwitchingProvider(Object a, Object b, int id) {
        super(id, a, b);
    }
}
final class QuadSwitchingProvider extends Binding {
    QuadSwitchingProvider(Object a, Object b, Object c, Object d, int id) {
        super(id, a, b, c, d);
    }
}
final class QuintSwitchingProvider extends Binding {
    QuintSwitchingProvider(Object a, Object b, Object c, Object d, Object e, int id) {
        super(id, a, b, c, d, e);
    }
}
final class SelectorProvider extends Binding {
    SelectorProvider(Object a, int id) {
        super(id, a);
    }
}
final class SeptSwitchingProvider extends Binding {
    SeptSwitchingProvider(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int id) {
        super(id, a, b, c, d, e, f, g);
    }
}
final class TransformSwitchingProvider extends Binding {
    TransformSwitchingProvider(Object a, Object b, Object c, int id) {
        super(id, a, b, c);
    }
}
final class TriSwitchingProvider extends Binding {
    TriSwitchingProvider(Object a, Object b, Object c, int id) {
        super(id, a, b, c);
    }
}
final class ViewBindingSwitchingProvider extends Binding {
    ViewBindingSwitchingProvider(Object a, Object b, int id) {
        super(id, a, b);
    }
}
final class ViewSwitchingProvider extends Binding {
    ViewSwitchingProvider(Object a, Object b, int id) {
        super(id, a, b);
    }
}

/** With id 1 this is the binding behind adSession(): it yields the AdSession. */
final class DodecaSwitchingProvider extends Binding {
    DodecaSwitchingProvider(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, Object l, int id) {
        super(id, a, b, c, d, e, f, g, h, i, j, k, l);
    }

    @Override
    public Object get() {
        if (id == 1) {
            return new AdSession(inputs());
        }
        return super.get();
    }
}

/** The binding behind scriptBundle(): yields a ScriptBundle of the event module and the script set. */
final class ScriptHolderProvider extends Binding {
    ScriptHolderProvider(Object eventModule, Object scriptSet) {
        super(NO_ID, eventModule, scriptSet);
    }

    @Override
    public Object get() {
        return new ScriptBundle(input(0), input(1));
    }
}
