/*
 * Builds the provider graph used for rendering. The constructor creates every provider in
 * dependency order from the parent BaseComponent, the module and option arguments, and fields
 * assigned earlier, and it never calls get(). Providers are composed by passing providers into
 * other providers and by grouping them into ProviderMap, ProviderSet and ProviderList objects,
 * which later providers take as single inputs. Values are produced only when adSession() or
 * scriptBundle() call get() on their root provider. The two factory methods give the parent and
 * this instance to new child components.
 */
package app.render;

import app.factory.NineProviderFactory;
import app.factory.SingleProviderFactory;
import app.factory.TripleProviderFactory;
import app.media.ImageModule;
import app.platform.ApplicationModule;
import app.transform.TransformModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Every field is a final provider assigned once in the constructor, and later assignments read
 * earlier fields through this. Java rejects reading a blank final field before it is definitely
 * assigned, so a new provider must go below every field it takes. The order of the lines therefore
 * follows the dependency graph.
 */
public final class RenderComponent extends RenderScope {
    /**
     * This field initializer runs before the constructor body, so nativeBridge and the child
     * components created by the factory methods already receive a non-null reference to this
     * instance.
     */
    public final RenderComponent self = this;
    /**
     * The constructor reads the parent through its public fields and through static accessors such
     * as BaseComponent.networkOf and timeOf. Both factory methods pass the parent on unchanged, so
     * child components see the same one.
     */
    public final BaseComponent baseComponent;
    public final Environment environment;
    /**
     * Built from the application module and the parent's app context. Many providers below take it
     * as an input, so it is one of the first assignments.
     */
    public final ValueProvider lifecycleBinder;
    /**
     * Wraps configModule alone and is reused as an input in many groups below, including the
     * session, cookie, token and first-party chains.
     */
    public final ValueProvider errorHandler;
    public final ValueProvider signalsProvider;
    public final ValueProvider cachedRenderer;
    public final ValueProvider rendererCache;
    public final ValueProvider eventBus;
    public final ValueProvider adapterSet;
    public final ValueProvider viewFactory;
    public final ValueProvider loaderGate;
    public final ValueProvider bridgeProvider;
    public final ValueProvider signalsSink;
    public final ValueProvider rendererSink;
    public final ValueProvider signalRegistry;
    public final ValueProvider tagHandler;
    public final ValueProvider pageLoader;
    public final ValueProvider adapterSet2;
    public final ValueProvider requestMediator;
    public final ValueProvider adapterFactory;
    public final ValueProvider resourceCache;
    public final ValueProvider mediatorSet;
    public final ValueProvider bannerProvider;
    public final ValueProvider configSource;
    public final ValueProvider consentGate;
    public final ValueProvider hostProvider;
    public final ValueProvider hostFactory;
    public final ValueProvider interstitialProvider;
    public final ValueProvider handlerList;
    public final ValueProvider handlerHolder;
    public final ValueProvider contextProvider;
    public final ValueProvider measurementSetter;
    public final ValueProvider measurementRegistry;
    public final ValueProvider cookieSource;
    public final ValueProvider cookieSetter;
    public final ValueProvider renderInBrowserSetter;
    public final ValueProvider contentUrlProvider;
    public final ValueProvider optOutSetting;
    public final ValueProvider verticalOptOutSetting;
    public final ValueProvider consentConfigSetter;
    public final ValueProvider inspectorSetter;
    public final ValueProvider testModeSetter;
    public final ValueProvider policyViolationSetter;
    public final ValueProvider settingsRegistry;
    public final ValueProvider settingsHolder;
    public final ValueProvider consentBuilder;
    public final ValueProvider consentValidator;
    public final ValueProvider policyProvider;
    public final ValueProvider renderDelegate;
    public final ValueProvider clickHandlerProvider;
    public final ValueProvider clickConfig;
    public final ValueProvider clickProvider;
    public final ValueProvider urlProvider;
    public final ValueProvider viewabilityProvider;
    public final ValueProvider layoutProvider;
    public final ValueProvider layoutCache;
    public final ValueProvider overlayProvider;
    public final ValueProvider overlayFactory;
    public final ValueProvider fallbackProvider;
    public final ValueProvider fallbackCache;
    public final ValueProvider sessionSource;
    public final ValueProvider sessionCache;
    public final ValueProvider sessionFactory;
    public final ValueProvider loggingProvider;
    public final ValueProvider loggerFactory;
    public final ValueProvider bridgeFactory;
    public final ValueProvider bridgeHandler;
    public final ValueProvider bridgeList;
    public final ValueProvider bridgeCache;
    public final ValueProvider bridgeSettings;
    public final ValueProvider sessionHolder;
    public final ValueProvider sessionRegistry;
    public final ValueProvider sessionProvider;
    public final ValueProvider cookieProvider;
    public final ValueProvider cookieCache;
    public final ValueProvider cookieHolder;
    public final ValueProvider cookieFactory;
    public final ValueProvider loaderProvider;
    public final ValueProvider loaderHandler;
    public final ValueProvider loaderRegistry;
    public final ValueProvider loaderCache;
    public final ValueProvider loaderFactory;
    public final ValueProvider loaderSettings;
    public final ValueProvider loaderList;
    public final ValueProvider loaderProxy;
    public final ValueProvider loaderCallback;
    public final ValueProvider fetchProvider;
    public final ValueProvider fetchHandler;
    public final ValueProvider fetchRegistry;
    public final ValueProvider fetchCache;
    public final ValueProvider fetchFactory;
    public final ValueProvider fetchSettings;
    public final ValueProvider fetchList;
    public final ValueProvider fetchProxy;
    public final ValueProvider fetchCallback;
    public final ValueProvider fetchHolder;
    public final ValueProvider eventProvider;
    public final ValueProvider eventCache;
    public final ValueProvider eventHandler;
    public final ValueProvider eventRegistry;
    public final ValueProvider eventFactory;
    public final ValueProvider eventSettings;
    public final ValueProvider eventList;
    public final ValueProvider tokenProvider;
    public final ValueProvider tokenCache;
    public final ValueProvider tokenFactory;
    public final ValueProvider tokenHandler;
    public final ValueProvider tokenRegistry;
    public final ValueProvider handlerSet;
    public final ValueProvider scriptProvider;
    public final ValueProvider scriptRenderer;
    public final ValueProvider scriptCache;
    public final ValueProvider scriptFactory;
    public final ValueProvider scriptHandler;
    public final ValueProvider scriptRegistry;
    public final ValueProvider scriptList;
    public final ValueProvider scriptSet;
    public final ValueProvider scriptHolder;
    public final ValueProvider scriptSettings;
    public final ValueProvider rendererHolder;
    public final ValueProvider rendererFactory;
    public final ValueProvider rendererCache2;
    public final ValueProvider rendererHandler;
    public final ValueProvider rendererProxy;
    public final ValueProvider nativeRenderer;
    public final ValueProvider nativeBridge;
    public final ValueProvider nativeProvider;
    public final ValueProvider thirdPartyRenderer;
    public final ValueProvider thirdPartyCache;
    public final ValueProvider rtbRendererProvider;
    public final ValueProvider rtbRenderer;
    public final ValueProvider rtbRendererHolder;
    public final ValueProvider firstPartyProvider;
    public final ValueProvider firstPartyCache;
    public final ValueProvider firstPartyFactory;
    public final ValueProvider firstPartyHandler;
    public final ValueProvider firstPartyRenderer;
    public final ValueProvider firstPartyRegistry;
    public final ValueProvider firstPartyCache2;
    public final ValueProvider firstPartyEngine;
    public final ValueProvider firstPartyPresenter;
    public final ValueProvider firstPartyAdapter;
    public final ValueProvider firstPartyPool;
    public final ValueProvider firstPartyHolder;
    public final ValueProvider firstPartyList;
    public final ValueProvider firstPartySet;
    public final ValueProvider adRequestFactory;
    public final ValueProvider adRequestHandler;
    public final ValueProvider adRequestProvider;
    public final ValueProvider adRequestSet;
    public final ValueProvider adRequestCache;
    public final ValueProvider adRequestIdProvider;
    public final ValueProvider adRequestCallback;
    public final ValueProvider adRequestSource;
    public final ValueProvider adRequestList;
    public final ValueProvider adLoader;
    public final ValueProvider adLoaderFactory;
    public final ValueProvider adEngine;
    public final ValueProvider adEngineHolder;
    public final ValueProvider adEngineProvider;
    public final ValueProvider adEngineFactory;
    public final ValueProvider adEngineCache;
    public final ValueProvider adEngineSource;
    public final ValueProvider adEngineSet;
    public final ValueProvider adEngineList;
    public final ValueProvider adEngineHandler;
    public final ValueProvider adEngineRegistry;
    public final ValueProvider adEngineProxy;
    public final ValueProvider adEngineCallback;
    public final ValueProvider adEngineHolder2;
    public final ValueProvider adEngineSettings;
    public final ValueProvider adEngineValidator;
    public final ValueProvider adEngineSession;
    public final ValueProvider adEngineRequest;
    public final ValueProvider adEngineResponse;
    public final ValueProvider adEngineTimer;
    public final ValueProvider adEngineFilter;
    public final ValueProvider adEngineMapper;
    public final ValueProvider adEngineReader;
    public final ValueProvider adEngineWriter;
    public final ValueProvider adEngineQueue;
    public final ValueProvider adEngineStore;
    public final ValueProvider adEngineRouter;
    public final ValueProvider adEngineLogger;
    public final ValueProvider adEngineMonitor;
    public final ValueProvider adEngineCounter;
    public final ValueProvider adEngineLimiter;
    public final ValueProvider adEngineGate;
    public final ValueProvider adEngineLatch;
    public final ValueProvider adEngineBuffer;
    public final ValueProvider adEngineCodec;
    public final ValueProvider adEngineFormatter;
    public final ValueProvider adEngineParser;
    public final ValueProvider adEngineTracker;
    public final ValueProvider adEngineNotifier;
    public final ValueProvider adEngineObserver;
    public final ValueProvider adEngineDispatcher;
    public final ValueProvider adEngineAnalyzer;
    public final ValueProvider adEngineCollector;
    public final ValueProvider adEngineAggregator;
    public final ValueProvider adEngineCache2;
    public final ValueProvider adEngineConverter;
    public final ValueProvider adEngineResolver;
    public final ValueProvider adEngineTransformer;
    public final ValueProvider adEngineProcessor;
    public final ValueProvider adEngineScheduler;
    public final ValueProvider adEngineWorker;
    public final ValueProvider adEngineTask;
    public final ValueProvider adEngineTaskSet;
    public final ValueProvider adEngineTaskList;

    /**
     * Only wires providers together. Each argument is either stored in a field or captured by a
     * provider, and get() is never called here, so the work of producing values is deferred to the
     * accessor methods. Several arguments have a single consumer: trackerManager feeds only
     * loggerFactory, clickModule only clickHandlerProvider, and glide only adEngineSource. The
     * three option objects, sessionOptions, fifeConfig and rendererOptions, go through
     * InstanceProvider.ofNullable.
     */
    public RenderComponent(BaseComponent baseComponent, TrackerManager trackerManager, Environment environment, ViewModule viewModule, ClickModule clickModule, ImageModule glide, TransformModule requestBuilderTransform, EventModule customUserEventBuilder, ConfigModule configModule, ApplicationModule application, RendererOptions rendererOptions, SessionOptions sessionOptions, FifeConfig fifeConfig) {
        this.baseComponent = baseComponent;
        this.environment = environment;
        this.lifecycleBinder = new AppContextProvider(application, baseComponent.appContext);
        this.errorHandler = new ConfigProvider(configModule);
        // created is a reused temporary. Each block assigns it and then stores it, wrapped or not,
        // in the next field, so it must be read before the following reassignment or it would pick
        // up the wrong provider.
        ValueProvider created = new SelectorProvider(baseComponent.clock, 3);
        Object uninitialized = CachedProvider.UNINITIALIZED;
        // Providers are wrapped in CachedProvider unless they already are one.
        this.signalsProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.cachedRenderer = new AppStateProvider(application, baseComponent.preferences);
        // A singleton default goes through the same instanceof test as a new provider. A singleton
        // that already is a CachedProvider is stored as it is rather than wrapped a second time.
        created = RendererCacheDefault.INSTANCE;
        this.rendererCache = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // Takes cachedRenderer, errorHandler and rendererCache, all assigned just above, so this
        // is the earliest line where eventBus can be built. requestMediator and
        // viewabilityProvider read it later.
        created = new QuadSwitchingProvider(baseComponent.executorService, this.cachedRenderer, this.errorHandler, this.rendererCache, 13);
        this.eventBus = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // These two singletons are captured by many providers below. They are held in locals
        // rather than fields, so they are referenced directly only inside this constructor.
        StaticProvider sharedExecutor = SharedExecutor.INSTANCE;
        FixedProvider adapterDefault = AdapterDefaults.INSTANCE;
        // Left unwrapped. Its only consumer in this class is adEngineSession near the end of the
        // constructor, which receives it as its first input.
        this.adapterSet = new AdapterSetProvider(baseComponent.requestQueue, this.lifecycleBinder, baseComponent.mainHandler, this.errorHandler, sharedExecutor, adapterDefault, this.signalsProvider, this.eventBus);
        this.viewFactory = new ViewProvider(this.lifecycleBinder);
        created = LoaderGateDefault.INSTANCE;
        this.loaderGate = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // bridgeProvider is read later by tagHandler, clickProvider, firstPartyRenderer and
        // firstPartyEngine, so those must all come after this line.
        created = new QuintSwitchingProvider(baseComponent.appContext, this.viewFactory, baseComponent.mainHandler, BridgeDefaults.INSTANCE, this.loaderGate, 5);
        this.bridgeProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = SignalsSinkDefault.INSTANCE;
        this.signalsSink = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = RendererSinkDefault.INSTANCE;
        this.rendererSink = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        int mapSentinel = ProviderMap.SENTINEL;
        // LinkedHashMap keeps insertion order, so the entries stay SIGNALS then RENDERER.
        // MapCapacity.forSize receives the number of entries put into the map, here 2, and the
        // later maps follow the same pattern.
        LinkedHashMap rendererParts = new LinkedHashMap<>(MapCapacity.forSize(2));
        rendererParts.put(com.google.android.gms.internal.ads.RendererPart.SIGNALS, this.signalsSink);
        rendererParts.put(com.google.android.gms.internal.ads.RendererPart.RENDERER, this.rendererSink);
        // ProviderMap turns this keyed group into one provider, which tagHandler takes together
        // with bridgeProvider.
        this.signalRegistry = new ProviderMap(rendererParts);
        this.tagHandler = new TagHandlerProvider(this.bridgeProvider, this.signalRegistry);
        created = new PairSwitchingProvider(sharedExecutor, this.tagHandler, 21);
        this.pageLoader = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        int setSentinel = ProviderSet.SENTINEL;
        // The first ProviderSet argument lists individual providers and the second a separate
        // group. Here the second list is empty, so the set holds only the two fixed entries, in
        // the order they are added.
        List adapterEntries = new ArrayList<>(2);
        List noAdapterCollections = Collections.emptyList();
        adapterEntries.add(PrimaryAdapterEntry.INSTANCE);
        adapterEntries.add(SecondaryAdapterEntry.INSTANCE);
        this.adapterSet2 = new ProviderSet(adapterEntries, noAdapterCollections);
        // TripleProviderFactory also appears below with trailing ints 28, 11, 26, 19, 25 and 27.
        // Each call creates a distinct provider even when the inputs repeat.
        created = new TripleProviderFactory(this.eventBus, this.adapterSet2, baseComponent.sessionStore, 29);
        this.requestMediator = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        List factoryEntries = new ArrayList<>(1);
        List noFactoryCollections = Collections.emptyList();
        factoryEntries.add(FactoryAdapterEntry.INSTANCE);
        this.adapterFactory = new ProviderSet(factoryEntries, noFactoryCollections);
        created = new MonoSwitchingProvider(this.loaderGate, 17);
        this.resourceCache = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new PairSwitchingProvider(this.adapterFactory, this.resourceCache, 29);
        this.mediatorSet = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new TripleProviderFactory(this.requestMediator, sharedExecutor, this.mediatorSet, 28);
        this.bannerProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new PairSwitchingProvider(baseComponent.remoteConfig, baseComponent.requestQueue, 23);
        this.configSource = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // Left uncached. TransformSwitchingProvider over the same transform module, configSource
        // and shared executor recurs with the trailing ints 1, 4, 2, 0, 6, 7, 3 and 5, and each is
        // a separate provider.
        this.consentGate = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 8);
        created = HostDefault.INSTANCE;
        this.hostProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.hostFactory = new HostFactoryProvider(this.hostProvider);
        created = new DuoSwitchingProvider(this.hostFactory, sharedExecutor, 0);
        this.interstitialProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // The adds below alternate between the two lists, but each list keeps its own order: the
        // first ends up as bannerProvider then interstitialProvider, the second as pageLoader then
        // consentGate.
        List handlerEntries = new ArrayList<>(2);
        List handlerCollections = new ArrayList<>(2);
        handlerCollections.add(this.pageLoader);
        handlerEntries.add(this.bannerProvider);
        handlerCollections.add(this.consentGate);
        handlerEntries.add(this.interstitialProvider);
        this.handlerList = new ProviderSet(handlerEntries, handlerCollections);
        // Wraps the whole handler set so contextProvider can take it as one input. contextProvider
        // in turn feeds sessionFactory, scriptRenderer, thirdPartyRenderer, rtbRenderer,
        // adRequestFactory and adEngineSession.
        this.handlerHolder = new HandlerHolderProvider(this.handlerList);
        created = new TriSwitchingProvider(sharedExecutor, baseComponent.outputSink, this.handlerHolder, 16);
        this.contextProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.measurementSetter = new SingleProviderFactory(baseComponent.measurementNpa, 9);
        // A one-entry map keyed by the literal "setAppMeasurementNPA". Lookups by key need this
        // exact spelling. It is kept apart from the eight-entry map so SettingsProvider receives
        // the two maps as separate inputs.
        LinkedHashMap measurementSettings = new LinkedHashMap<>(MapCapacity.forSize(1));
        measurementSettings.put("setAppMeasurementNPA", this.measurementSetter);
        this.measurementRegistry = new ProviderMap(measurementSettings);
        created = new ModuleProvider(configModule, this.lifecycleBinder);
        this.cookieSource = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.cookieSetter = new SingleProviderFactory(this.cookieSource, 10);
        // SingleProviderFactory pairs one input with a trailing int. The same class wraps
        // contentUrlProvider twice (3 and 4) and featureFlags three times (5, 11 and 6), giving a
        // distinct provider for each settings key.
        this.renderInBrowserSetter = new SingleProviderFactory(baseComponent.renderInBrowser, 8);
        this.contentUrlProvider = new AppSettingsProvider(application, baseComponent.preferences);
        // Of the providers placed into the settings map, only this one is wrapped in
        // CachedProvider. The others are put in exactly as built.
        created = new SingleProviderFactory(this.contentUrlProvider, 3);
        this.optOutSetting = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.verticalOptOutSetting = new SingleProviderFactory(this.contentUrlProvider, 4);
        this.consentConfigSetter = new SingleProviderFactory(this.lifecycleBinder, 7);
        this.inspectorSetter = new SingleProviderFactory(baseComponent.featureFlags, 5);
        this.testModeSetter = new SingleProviderFactory(baseComponent.featureFlags, 11);
        this.policyViolationSetter = new SingleProviderFactory(baseComponent.featureFlags, 6);
        // LinkedHashMap keeps these eight keys in insertion order. Putting an existing key again
        // would replace its provider but keep its original position.
        LinkedHashMap settings = new LinkedHashMap<>(MapCapacity.forSize(8));
        settings.put("setCookie", this.cookieSetter);
        settings.put("setRenderInBrowser", this.renderInBrowserSetter);
        settings.put("contentUrlOptedOutSetting", this.optOutSetting);
        settings.put("contentVerticalOptedOutSetting", this.verticalOptOutSetting);
        settings.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
        settings.put("setInspectorGesture", this.inspectorSetter);
        settings.put("setTestMode", this.testModeSetter);
        settings.put("setPolicyViolations", this.policyViolationSetter);
        this.settingsRegistry = new ProviderMap(settings);
        // Joins the measurement map and the settings map. adEngineSession is its only consumer in
        // this class.
        this.settingsHolder = new SettingsProvider(this.measurementRegistry, this.settingsRegistry);
        this.consentBuilder = new ConsentProvider(baseComponent.consentStore, baseComponent.userData, baseComponent.webViewData, baseComponent.packageInfo);
        created = ConsentValidatorDefault.INSTANCE;
        this.consentValidator = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // Combines the user-event module, the parent's session store and viewport, consentBuilder
        // and consentValidator. It is read later by rendererHolder and adRequestFactory.
        created = new PolicyProvider(customUserEventBuilder, baseComponent.sessionStore, this.consentBuilder, this.consentValidator, baseComponent.viewport);
        this.policyProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new BiSwitchingProvider(this.lifecycleBinder, this.cachedRenderer, 9);
        this.renderDelegate = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.clickHandlerProvider = new ModuleProvider(clickModule, this.renderDelegate);
        // The nullable option objects go through ofNullable here and for fifeConfig and
        // rendererOptions below. The self reference instead goes through InstanceProvider.of.
        this.clickConfig = InstanceProvider.ofNullable(sessionOptions);
        // clickProvider is the base for urlProvider, adRequestProvider, adEngineFactory,
        // adEngineWriter, adEngineLogger and adEngineCodec, each of which pairs it with the shared
        // executor and its own trailing int.
        created = new LinkSwitchingProvider(this.bridgeProvider, this.clickConfig, 20);
        this.clickProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new LinkSwitchingProvider(this.clickProvider, sharedExecutor, 17);
        this.urlProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new PairSwitchingProvider(this.eventBus, baseComponent.executorService, 22);
        this.viewabilityProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // layoutProvider and viewabilityProvider together feed three TripleProviderFactory
        // instances, with trailing ints 26 for layoutCache, 25 for adEngineSet and 27 for
        // adEngineFormatter.
        created = new TriSwitchingProvider(this.resourceCache, baseComponent.packageInfo, this.cachedRenderer, 1);
        this.layoutProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new TripleProviderFactory(this.viewabilityProvider, sharedExecutor, this.layoutProvider, 26);
        this.layoutCache = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.overlayProvider = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 1);
        this.overlayFactory = new EventSwitchingProvider(customUserEventBuilder, 5);
        // fallbackProvider takes featureFlags and errorHandler. It is reused, each time with the
        // shared executor, by fallbackCache, adEngineRegistry and adEngineScheduler.
        created = new LinkSwitchingProvider(this.baseComponent.featureFlags, this.errorHandler, 25);
        this.fallbackProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.fallbackCache = new PairSwitchingProvider(this.fallbackProvider, sharedExecutor, 25);
        // Wraps cookieSource. sessionCache on the next line takes both cookieSource and
        // sessionSource, so these assignments must stay in this order.
        this.sessionSource = new SessionSourceProvider(this.cookieSource);
        created = new PairSwitchingProvider(this.cookieSource, this.sessionSource, 28);
        this.sessionCache = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new PairSwitchingProvider(this.contextProvider, this.cookieSource, 27);
        this.sessionFactory = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.loggingProvider = new QuadSwitchingProvider(sharedExecutor, this.errorHandler, this.sessionCache, this.contentUrlProvider, 28);
        this.loggerFactory = new TrackerProvider(trackerManager);
        this.bridgeFactory = new EnvironmentProvider(environment);
        this.bridgeHandler = new MonoSwitchingProvider(this.bridgeFactory, 7);
        // bridgeList has adapterDefault as its only individual entry and bridgeHandler, which is
        // built from the environment argument, as its only grouped entry. bridgeCache,
        // cookieHolder and loaderHandler read it.
        List bridgeEntries = new ArrayList<>(1);
        List bridgeCollections = new ArrayList<>(1);
        bridgeCollections.add(this.bridgeHandler);
        bridgeEntries.add(adapterDefault);
        this.bridgeList = new ProviderSet(bridgeEntries, bridgeCollections);
        this.bridgeCache = new QuadSwitchingProvider(sharedExecutor, this.loggerFactory, this.cookieSource, this.bridgeList, 27);
        // bridgeSettings needs the parent's session store, cachedRenderer and errorHandler.
        // sessionHolder needs bridgeSettings, and sessionRegistry and sessionProvider both need
        // sessionHolder, so these lines keep this relative order.
        created = new TripleProviderFactory(this.baseComponent.sessionStore, this.cachedRenderer, this.errorHandler, 11);
        this.bridgeSettings = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        created = new LinkSwitchingProvider(this.baseComponent.sessionStore, this.bridgeSettings, 3);
        this.sessionHolder = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        // sessionRegistry feeds both sessionProvider on the next line and rendererHolder further
        // down.
        this.sessionRegistry = new ConfigValueProvider(configModule, this.sessionHolder);
        this.sessionProvider = new QuintSwitchingProvider(this.sessionRegistry, this.baseComponent.loaderSource, this.sessionHolder, this.renderDelegate, this.errorHandler, 10);
        this.cookieProvider = new QuadSwitchingProvider(this.baseComponent.storage, this.errorHandler, this.lifecycleBinder, this.baseComponent.preferences, 22);
        this.cookieCache = new DuoSwitchingProvider(this.baseComponent.sessionStore, this.errorHandler, 2);
        this.cookieHolder = new TriSwitchingProvider(sharedExecutor, this.lifecycleBinder, this.bridgeList, 9);
        this.cookieFactory = new QuadSwitchingProvider(sharedExecutor, this.baseComponent.versionInfo, this.baseComponent.hostSource, this.baseComponent.identity, 23);
        this.loaderProvider = new BiSwitchingProvider(this.cookieSource, sharedExecutor, 4);
        this.loaderHandler = new MonoSwitchingProvider(this.bridgeList, 22);
        this.loaderRegistry = new ConfigFlagProvider(configModule);
        this.loaderCache = new DuoSwitchingProvider(sharedExecutor, this.loaderRegistry, 9);
        this.loaderFactory = new DuoSwitchingProvider(this.lifecycleBinder, sharedExecutor, 6);
        this.loaderSettings = new BiSwitchingProvider(this.sessionSource, this.sessionCache, 6);
        this.loaderList = new MonoSwitchingProvider(this.clickConfig, 27);
        this.loaderProxy = new QuadSwitchingProvider(sharedExecutor, this.errorHandler, this.baseComponent.mainHandler, this.cachedRenderer, 24);
        this.loaderCallback = new DuoSwitchingProvider(sharedExecutor, this.lifecycleBinder, 4);
        created = new TriSwitchingProvider(this.baseComponent.signalSource, this.lifecycleBinder, sharedExecutor, 0);
        this.fetchProvider = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.fetchHandler = new BiSwitchingProvider(this.fetchProvider, sharedExecutor, 2);
        this.fetchRegistry = new TriSwitchingProvider(sharedExecutor, this.lifecycleBinder, this.baseComponent.mainHandler, 11);
        this.fetchCache = new BiSwitchingProvider(sharedExecutor, this.lifecycleBinder, 8);
        this.fetchFactory = new MonoSwitchingProvider(sharedExecutor, 26);
        this.fetchSettings = new TriSwitchingProvider(this.baseComponent.inputSource, sharedExecutor, this.lifecycleBinder, 10);
        this.fetchList = new MonoSwitchingProvider(sharedExecutor, 25);
        this.fetchProxy = new DuoSwitchingProvider(sharedExecutor, this.baseComponent.renderInBrowser, 8);
        this.fetchCallback = new DuoSwitchingProvider(sharedExecutor, this.baseComponent.preferences, 3);
        created = new MonoSwitchingProvider(this.baseComponent.versionInfo, 18);
        this.fetchHolder = !(created instanceof CachedProvider) ? new CachedProvider(created) : created;
        this.eventProvider = new OctSwitchingProvider(sharedExecutor, this.baseComponent.outputSink, adapterDefault, this.baseComponent.extras, this.cookieSource, this.errorHandler, this.fetchHolder, this.baseComponent.versionInfo, 1);
        this.eventCache = new DuoSwitchingProvider(sharedExecutor, this.lifecycleBinder, 10);
        // fifeConfig reaches the graph only through this provider and eventRegistry, which wraps
        // it on the next line.
        this.eventHandler = InstanceProvider.ofNullable(fifeConfig);
        this.eventRegistry = new MonoSwitchingProvider(this.eventHandler, 23);
        this.eventFactory = new BiSwitchingProvider(this.loaderGate, this.rendererCache, 7);
        this.eventSettings = new QuadSwitchingProvider(sharedExecutor, this.baseComponent.jsonParser, this.errorHandler, adapterDefault, 26);
        this.eventList = new BiSwitchingProvider(sharedExecutor, this.baseComponent.featureFlags, 5);
        this.tokenProvider = new HexSwitchingProvider(sharedExecutor, this.baseComponent.outputSink, adapterDefault, this.cookieSource, this.errorHandler, this.baseComponent.requestQueue, 4);
        this.tokenCache = new DuoSwitchingProvider(sharedExecutor, this.errorHandler, 7);
        this.tokenFactory = new QuadSwitchingProvider(this.lifecycleBinder, this.baseComponent.preferences, this.baseComponent.outputSink, sharedExecutor, 25);
        this.tokenHandler = new TriSwitchingProvider(sharedExecutor, this.errorHandler, this.baseComponent.cacheStore, 8);
        this.tokenRegistry = new MonoSwitchingProvider(this.lifecycleBinder, 21);
        // The initial capacity of 36 equals the number of add calls that follow. The set keeps
        // this order, with the parent's storage and keyStore interleaved among the providers built
        // here.
        List handlers = new ArrayList<>(36);
        List noHandlerCollections = Collections.emptyList();
        handlers.add(this.loggingProvider);
        handlers.add(this.bridgeCache);
        handlers.add(this.sessionProvider);
        handlers.add(this.cookieProvider);
        handlers.add(this.cookieCache);
        handlers.add(this.cookieHolder);
        handlers.add(this.cookieFactory);
        handlers.add(this.loaderProvider);
        handlers.add(this.loaderHandler);
        handlers.add(this.loaderCache);
        handlers.add(this.loaderFactory);
        handlers.add(this.loaderSettings);
        handlers.add(this.loaderList);
        handlers.add(this.loaderProxy);
        handlers.add(this.loaderCallback);
        handlers.add(this.fetchHandler);
        handlers.add(this.fetchRegistry);
        // Taken directly from the parent rather than from a provider built in this class, as is
        // keyStore two lines down.
        handlers.add(this.baseComponent.storage);
        handlers.add(this.fetchCache);
        handlers.add(this.baseComponent.keyStore);
        handlers.add(this.fetchFactory);
        handlers.add(this.fetchSettings);
        handlers.add(this.fetchList);
        handlers.add(this.fetchProxy);
        handlers.add(this.fetchCallback);
        handlers.add(this.eventProvider);
        handlers.add(this.eventCache);
        handlers.add(this.eventRegistry);
        handlers.add(this.eventFactory);
        handlers.add(this.eventSettings);
        handlers.add(this.eventList);
        handlers.add(this.tokenProvider);
        handlers.add(this.tokenCache);
        handlers.add(this.tokenFactory);
        handlers.add(this.tokenHandler);
        handlers.add(this.tokenRegistry);
        // No grouped entries. scriptProvider is the only consumer of this set.
        this.handlerSet = new ProviderSet(handlers, noHandlerCollections);
        // base and this.baseComponent are the same object, so a line that uses one instead of the
        // other, as firstPartyProvider, firstPartyCache and adEngineProxy do, reads the same
        // parent.
        BaseComponent base = this.baseComponent;
        // Joins handlerSet and signalsProvider with the parent's network and environment
        // accessors. It is consumed only as the last input of scriptRenderer.
        this.scriptProvider = new ScriptRendererProvider(BaseComponent.networkOf(base), sharedExecutor, this.handlerSet, this.signalsProvider, BaseComponent.environmentOf(base));
        // Takes ten inputs, of which ScriptDefault.INSTANCE is the only one that is neither a
        // field nor a parent accessor. scriptHandler and adEngineSession both read the result.
        this.scriptRenderer = new ScriptCacheProvider(this.contextProvider, BaseComponent.timeOf(base), this.sessionSource, this.viewFactory, ScriptDefault.INSTANCE, this.sessionCache, this.sessionFactory, this.contentUrlProvider, this.loaderGate, this.scriptProvider);
        this.scriptCache = new ScriptFactoryProvider(this.lifecycleBinder);
        this.scriptFactory = new ScriptHandlerProvider(this.scriptCache, BaseComponent.httpOf(base));
        this.scriptHandler = new ScriptRegistryProvider(this.lifecycleBinder, this.scriptRenderer, this.hostProvider, this.scriptFactory, this.contentUrlProvider);
        // From here on, wrapping uses CachedProvider.of instead of the inline instanceof test used
        // above.
        this.scriptRegistry = CachedProvider.of(new BiSwitchingProvider(this.scriptHandler, this.contentUrlProvider, 1));
        this.scriptList = CachedProvider.of(new LinkSwitchingProvider(this.scriptRegistry, sharedExecutor, 29));
        // The builder is sized (5, 2) to match the five addProvider and two addCollectionProvider
        // calls below. Keep both counts in step with those calls when adding members.
        ProviderSetBuilder scriptBuilder = ProviderSet.builder(5, 2);
        scriptBuilder.addProvider(this.clickHandlerProvider);
        scriptBuilder.addProvider(this.urlProvider);
        scriptBuilder.addProvider(this.layoutCache);
        scriptBuilder.addCollectionProvider(this.overlayProvider);
        scriptBuilder.addCollectionProvider(this.overlayFactory);
        scriptBuilder.addProvider(this.fallbackCache);
        scriptBuilder.addProvider(this.scriptList);
        this.scriptSet = scriptBuilder.build();
        // Root provider behind scriptBundle(). It pairs the user-event module with the script set
        // built just above.
        this.scriptHolder = CachedProvider.of(new ScriptHolderProvider(customUserEventBuilder, this.scriptSet));
        this.scriptSettings = new ConfigOptionsProvider(configModule);
        // Mixes local providers (policyProvider, sessionRegistry, cookieSource, scriptSettings)
        // with parent accessors for time, disk, keys and options. Its value feeds
        // adRequestFactory.
        this.rendererHolder = CachedProvider.of(new OctSwitchingProvider(this.policyProvider, BaseComponent.timeOf(base), this.sessionRegistry, BaseComponent.diskOf(base), this.cookieSource, this.scriptSettings, BaseComponent.keysOf(base), BaseComponent.optionsOf(base), 3));
        this.rendererFactory = new EnvironmentStateProvider(environment);
        this.rendererCache2 = new ConfigRulesProvider(configModule);
        this.rendererHandler = new EventProvider(customUserEventBuilder);
        this.rendererProxy = new QuadSwitchingProvider(BaseComponent.bridgeOf(base), this.rendererFactory, this.rendererCache2, this.rendererHandler, 18);
        // A one-key map named "RecursiveRendererNative". It is read only by firstPartySet,
        // together with the other two renderer maps.
        ProviderMapBuilder nativeRenderers = ProviderMap.builder(1);
        nativeRenderers.put("RecursiveRendererNative", this.rendererProxy);
        this.nativeRenderer = nativeRenderers.build();
        // Hands this component itself to providers as a value. nativeProvider, rtbRendererProvider
        // and firstPartyPool take it and so can reach any public field here.
        this.nativeBridge = InstanceProvider.of(this.self);
        this.nativeProvider = new TriSwitchingProvider(this.cookieSource, this.nativeBridge, BaseComponent.contextOf(base), 3);
        // thirdPartyRenderer and rtbRenderer share the first two inputs, contextProvider and the
        // parent queue. They differ in the last two: the parent scheduler plus nativeProvider
        // here, and thirdPartyCache plus rtbRendererProvider for rtbRenderer.
        this.thirdPartyRenderer = new ThirdPartyRendererProvider(this.contextProvider, BaseComponent.queueOf(base), BaseComponent.schedulerOf(base), this.nativeProvider);
        this.thirdPartyCache = new RtbConfigProvider(this.fetchHolder);
        this.rtbRendererProvider = new TriSwitchingProvider(this.cookieSource, this.nativeBridge, BaseComponent.timeOf(base), 4);
        this.rtbRenderer = new ThirdPartyRendererProvider(this.contextProvider, BaseComponent.queueOf(base), this.thirdPartyCache, this.rtbRendererProvider);
        // Two keys, "ThirdPartyRenderer" and "RtbRendererNative", map to the two third-party
        // renderers built just above.
        ProviderMapBuilder externalRenderers = ProviderMap.builder(2);
        externalRenderers.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        externalRenderers.put("RtbRendererNative", this.rtbRenderer);
        this.rtbRendererHolder = externalRenderers.build();
        // OnceProvider.of is used only for this provider and for firstPartyCache. firstPartyCache
        // takes this one as its first input, and firstPartyEngine consumes firstPartyCache.
        this.firstPartyProvider = OnceProvider.of(new SingleProviderFactory(BaseComponent.networkOf(this.baseComponent), 2));
        this.firstPartyCache = OnceProvider.of(new TripleProviderFactory(this.firstPartyProvider, BaseComponent.keysOf(this.baseComponent), sharedExecutor, 19));
        this.firstPartyFactory = CachedProvider.of(new QuadSwitchingProvider(this.lifecycleBinder, BaseComponent.visibilityOf(base), BaseComponent.nativeOf(base), this.signalsProvider, 0));
        this.firstPartyHandler = new SingleProviderFactory(BaseComponent.uiOf(base), 17);
        SharedProvider rendererFactoryDefault = RendererFactoryDefaults.instance();
        // Takes eight inputs, including firstPartyFactory and firstPartyHandler from the two lines
        // above. firstPartyCache2 and firstPartyEngine both read it.
        this.firstPartyRenderer = CachedProvider.of(new OctSwitchingProvider(rendererFactoryDefault, this.cookieSource, BaseComponent.optionsOf(base), this.firstPartyFactory, BaseComponent.timeOf(base), BaseComponent.imageOf(base), this.bridgeProvider, this.firstPartyHandler, 0));
        this.firstPartyRegistry = CachedProvider.of(FirstPartyCacheDefault.INSTANCE);
        this.firstPartyCache2 = CachedProvider.of(new NineProviderFactory(this.errorHandler, BaseComponent.contextOf(base), this.firstPartyRenderer, this.cookieSource, BaseComponent.environmentOf(base), BaseComponent.requestsOf(base), BaseComponent.backgroundOf(base), BaseComponent.gestureOf(base), this.firstPartyRegistry, 1));
        // Takes sixteen inputs and is left uncached. firstPartyPresenter takes the engine, and
        // firstPartyAdapter takes both the engine and the presenter, so the three must be built in
        // this order.
        this.firstPartyEngine = new FirstPartyEngineProvider(this.cookieSource, this.firstPartyCache, BaseComponent.optionsOf(base), BaseComponent.timeOf(base), BaseComponent.imageOf(base), this.bridgeProvider, sharedExecutor, this.errorHandler, this.firstPartyCache2, this.firstPartyRenderer, BaseComponent.visibilityOf(base), BaseComponent.environmentOf(base), BaseComponent.requestsOf(base), BaseComponent.backgroundOf(base), BaseComponent.gestureOf(base), this.firstPartyRegistry);
        this.firstPartyPresenter = new FirstPartyPresenterProvider(sharedExecutor, this.firstPartyEngine);
        this.firstPartyAdapter = new FirstPartyAdapterProvider(sharedExecutor, this.firstPartyEngine, this.firstPartyPresenter);
        // firstPartyPool combines nativeBridge, firstPartyAdapter, the parent's activity accessor
        // and firstPartyRegistry. It becomes the only entry of the "FirstPartyRenderer" map below.
        this.firstPartyPool = new QuintSwitchingProvider(this.nativeBridge, sharedExecutor, this.firstPartyAdapter, BaseComponent.activityOf(base), this.firstPartyRegistry, 7);
        ProviderMapBuilder firstPartyRenderers = ProviderMap.builder(1);
        firstPartyRenderers.put("FirstPartyRenderer", this.firstPartyPool);
        this.firstPartyHolder = firstPartyRenderers.build();
        this.firstPartyList = CachedProvider.of(new QuintSwitchingProvider(BaseComponent.bridgeOf(base), this.rendererCache2, this.rendererHandler, this.rendererFactory, BaseComponent.uiOf(base), 0));
        // Combines the three renderer maps with firstPartyList and bridgeFactory. Those three maps
        // are read nowhere else, so this is their only path into adRequestFactory.
        this.firstPartySet = CachedProvider.of(new QuintSwitchingProvider(this.nativeRenderer, this.rtbRendererHolder, this.firstPartyHolder, this.firstPartyList, this.bridgeFactory, 4));
        // Gathers eleven inputs, including policyProvider, scriptHolder, rendererHolder and
        // firstPartySet. adEngineSession consumes it.
        this.adRequestFactory = new AdRequestFactoryProvider(this.lifecycleBinder, this.contextProvider, this.policyProvider, this.scriptHolder, this.rendererHolder, BaseComponent.backgroundOf(base), this.firstPartySet, sharedExecutor, BaseComponent.visibilityOf(base), this.consentValidator, this.signalsProvider);
        this.adRequestHandler = new ViewSwitchingProvider(viewModule, this.sessionHolder, 2);
        this.adRequestProvider = CachedProvider.of(new LinkSwitchingProvider(this.clickProvider, sharedExecutor, 18));
        // Sized (2, 0) for the two addProvider calls below and no grouped entries. adRequestCache
        // then wraps the resulting set.
        ProviderSetBuilder requestBuilder = ProviderSet.builder(2, 0);
        requestBuilder.addProvider(this.adRequestHandler);
        requestBuilder.addProvider(this.adRequestProvider);
        this.adRequestSet = requestBuilder.build();
        this.adRequestCache = CachedProvider.of(new SingleProviderFactory(this.adRequestSet, 29));
        // rendererOptions enters the graph only here, and adEngineSession reads the resulting
        // provider.
        this.adRequestIdProvider = InstanceProvider.ofNullable(rendererOptions);
        this.adRequestCallback = new AdRequestCallbackProvider(BaseComponent.networkOf(base));
        // Shared by adRequestList and adLoaderFactory. It must precede both, and adLoaderFactory
        // also needs adLoader from the line after adRequestList.
        this.adRequestSource = new NineProviderFactory(BaseComponent.networkOf(base), BaseComponent.contextOf(base), sharedExecutor, RequestFactoryDefaults.instance(), BaseComponent.executorOf(base), BaseComponent.permissionsOf(base), BaseComponent.javascriptOf(base), RequestDefaults.INSTANCE, BaseComponent.mediaOf(base), 2);
        this.adRequestList = new AdRequestListProvider(sharedExecutor, this.adRequestCallback, this.adRequestSource);
        this.adLoader = new AdLoaderProvider(this.cookieSource);
        this.adLoaderFactory = new AdLoaderFactoryProvider(EngineDefaults.INSTANCE, sharedExecutor, this.adLoader, this.adRequestSource);
        this.adEngine = new SeptSwitchingProvider(this.lifecycleBinder, this.errorHandler, this.adLoaderFactory, sharedExecutor, BaseComponent.visibilityOf(base), this.hostProvider, this.signalsProvider, 1);
        // A one-element ProviderList holding only adEngine. adEngineValidator takes it as its
        // first input.
        ProviderListBuilder engines = ProviderList.builder(1);
        engines.add(this.adEngine);
        this.adEngineHolder = engines.build();
        this.adEngineProvider = new ViewBindingSwitchingProvider(viewModule, this.sessionHolder, 2);
        this.adEngineFactory = CachedProvider.of(new LinkSwitchingProvider(this.clickProvider, sharedExecutor, 19));
        this.adEngineCache = CachedProvider.of(new HexSwitchingProvider(this.lifecycleBinder, this.errorHandler, BaseComponent.timeOf(base), this.contentUrlProvider, BaseComponent.analyticsOf(base), BaseComponent.mediaOf(base), 0));
        this.adEngineSource = CachedProvider.of(new ModuleProvider(glide, this.adEngineCache));
        this.adEngineSet = CachedProvider.of(new TripleProviderFactory(this.viewabilityProvider, sharedExecutor, this.layoutProvider, 25));
        this.adEngineList = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 4);
        this.adEngineHandler = new EventSwitchingProvider(customUserEventBuilder, 14);
        this.adEngineRegistry = new LinkSwitchingProvider(this.fallbackProvider, sharedExecutor, 24);
        this.adEngineProxy = new AdEngineProxyProvider(this.lifecycleBinder, BaseComponent.webViewOf(this.baseComponent));
        this.adEngineCallback = CachedProvider.of(new LinkSwitchingProvider(this.adEngineProxy, sharedExecutor, 27));
        // Sized (6, 2) to match the six addProvider and two addCollectionProvider calls. The
        // resulting set reaches adEngineValidator through adEngineSettings.
        ProviderSetBuilder engineBuilder = ProviderSet.builder(6, 2);
        engineBuilder.addProvider(this.adEngineProvider);
        engineBuilder.addProvider(this.adEngineFactory);
        engineBuilder.addProvider(this.adEngineSource);
        engineBuilder.addProvider(this.adEngineSet);
        engineBuilder.addCollectionProvider(this.adEngineList);
        engineBuilder.addCollectionProvider(this.adEngineHandler);
        engineBuilder.addProvider(this.adEngineRegistry);
        engineBuilder.addProvider(this.adEngineCallback);
        this.adEngineHolder2 = engineBuilder.build();
        this.adEngineSettings = new AdEngineSettingsProvider(this.adEngineHolder2);
        this.adEngineValidator = new AdEngineValidatorProvider(this.adEngineHolder, sharedExecutor, this.adEngineSettings);
        // Root provider behind adSession(). It takes twelve inputs, among them adRequestFactory,
        // adRequestCache, adRequestList, scriptRenderer and adEngineValidator, so it can only be
        // built after the request and engine chains above.
        this.adEngineSession = CachedProvider.of(new DodecaSwitchingProvider(this.adapterSet, this.errorHandler, this.contextProvider, this.settingsHolder, this.adRequestFactory, this.adRequestCache, this.adRequestIdProvider, this.adRequestList, this.scriptRenderer, sharedExecutor, this.adEngineValidator, this.consentValidator, 1));
        this.adEngineRequest = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 2);
        // EventSwitchingProvider over customUserEventBuilder appears here and below with trailing
        // ints 0, 8, 4, 7, 13, 18, 16, 9, 1, 15, 2, 6, 10, 17 and 11, besides 5 and 14 above. Each
        // call is a separate public field.
        this.adEngineResponse = new EventSwitchingProvider(customUserEventBuilder, 0);
        this.adEngineTimer = new ViewSwitchingProvider(viewModule, this.sessionHolder, 0);
        this.adEngineFilter = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 0);
        this.adEngineMapper = new EventSwitchingProvider(customUserEventBuilder, 8);
        this.adEngineReader = new ViewBindingSwitchingProvider(viewModule, this.sessionHolder, 0);
        this.adEngineWriter = CachedProvider.of(new PairSwitchingProvider(this.clickProvider, sharedExecutor, 18));
        this.adEngineQueue = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 6);
        this.adEngineStore = new EventSwitchingProvider(customUserEventBuilder, 4);
        this.adEngineRouter = new ViewBindingSwitchingProvider(viewModule, this.sessionHolder, 1);
        this.adEngineLogger = CachedProvider.of(new PairSwitchingProvider(this.clickProvider, sharedExecutor, 19));
        this.adEngineMonitor = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 7);
        this.adEngineCounter = new EventSwitchingProvider(customUserEventBuilder, 7);
        this.adEngineLimiter = new EventSwitchingProvider(customUserEventBuilder, 13);
        this.adEngineGate = new EventSwitchingProvider(customUserEventBuilder, 18);
        this.adEngineLatch = new EventSwitchingProvider(customUserEventBuilder, 16);
        this.adEngineBuffer = CachedProvider.of(new ViewSwitchingProvider(viewModule, this.sessionHolder, 1));
        this.adEngineCodec = CachedProvider.of(new PairSwitchingProvider(this.clickProvider, sharedExecutor, 20));
        this.adEngineFormatter = CachedProvider.of(new TripleProviderFactory(this.viewabilityProvider, sharedExecutor, this.layoutProvider, 27));
        this.adEngineParser = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 3);
        this.adEngineTracker = new EventSwitchingProvider(customUserEventBuilder, 9);
        this.adEngineNotifier = new EventSwitchingProvider(customUserEventBuilder, 1);
        this.adEngineObserver = CachedProvider.of(new BiSwitchingProvider(this.scriptRegistry, sharedExecutor, 0));
        this.adEngineDispatcher = new TransformSwitchingProvider(requestBuilderTransform, this.configSource, sharedExecutor, 5);
        this.adEngineAnalyzer = new EventSwitchingProvider(customUserEventBuilder, 15);
        // Sized (0, 2): this set has only grouped entries. adEngineAggregator wraps it with
        // SingleProviderFactory and the trailing int 28.
        ProviderSetBuilder collectorBuilder = ProviderSet.builder(0, 2);
        collectorBuilder.addCollectionProvider(this.adEngineDispatcher);
        collectorBuilder.addCollectionProvider(this.adEngineAnalyzer);
        this.adEngineCollector = collectorBuilder.build();
        this.adEngineAggregator = CachedProvider.of(new SingleProviderFactory(this.adEngineCollector, 28));
        this.adEngineCache2 = new EventSwitchingProvider(customUserEventBuilder, 2);
        this.adEngineConverter = new EventStreamProvider(customUserEventBuilder);
        this.adEngineResolver = new EventSwitchingProvider(customUserEventBuilder, 6);
        this.adEngineTransformer = new EventSinkProvider(customUserEventBuilder);
        this.adEngineProcessor = new EventSwitchingProvider(customUserEventBuilder, 10);
        this.adEngineScheduler = new PairSwitchingProvider(this.fallbackProvider, sharedExecutor, 24);
        this.adEngineWorker = new EventSwitchingProvider(customUserEventBuilder, 17);
        this.adEngineTask = new EventSwitchingProvider(customUserEventBuilder, 11);
        // Sized (0, 1) for the single grouped entry adEngineTask. adEngineTaskList wraps the set
        // on the last line of the constructor.
        ProviderSetBuilder taskBuilder = ProviderSet.builder(0, 1);
        taskBuilder.addCollectionProvider(this.adEngineTask);
        this.adEngineTaskSet = taskBuilder.build();
        this.adEngineTaskList = CachedProvider.of(new SingleProviderFactory(this.adEngineTaskSet, 23));
    }

    @Override
    public final AdSession adSession() {
        // Returns whatever adEngineSession yields from get(), cast to AdSession. A value of
        // another type would throw ClassCastException here, in the caller's thread.
        return (AdSession) this.adEngineSession.get();
    }

    @Override
    public final ScriptBundle scriptBundle() {
        // Same pattern as adSession(), reading scriptHolder and casting its value to ScriptBundle.
        return (ScriptBundle) this.scriptHolder.get();
    }

    @Override
    public final NativeRendererComponent nativeRendererComponent(HostScope hostScope, TrackerManager trackerManager, NativeRendererConfig nativeRendererConfig) {
        // Each call constructs a new child component. It receives the parent and this instance,
        // plus the caller's host scope, tracker manager and config, so the child is built over
        // both components.
        return new NativeRendererComponentImpl(this.baseComponent, this.self, hostScope, trackerManager, nativeRendererConfig);
    }

    @Override
    public final PopupRendererComponent popupRendererComponent(HostScope hostScope, TrackerManager trackerManager, PopupRenderer popupRenderer) {
        // Each call constructs a new popup child with the same parent and this instance, plus the
        // caller's host scope, tracker manager and popup renderer.
        return new PopupRendererComponentImpl(this.baseComponent, this.self, hostScope, trackerManager, popupRenderer);
    }
}
