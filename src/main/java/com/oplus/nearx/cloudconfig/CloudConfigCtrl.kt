/*
 * Builds, caches and runs one cloud-config controller per device key, and serves config proxies,
 * providers, adapters and converters from it. Builder collects settings and reuses a live instance
 * from a weak-reference map when one exists; otherwise it constructs a controller, registers
 * components in a service registry, and calls initialize(). initialize() sets up the data source
 * on the Scheduler and then checks for updates when the network is up. Providers are created
 * lazily per config id, cached in a map and tied to trace state observers. Update checks go
 * through dataSourceManager and are throttled by lastCheckTime against two fixed intervals.
 */
package com.oplus.nearx.cloudconfig

import android.content.Context
import com.oplus.common.LogLevel
import com.oplus.nearx.cloudconfig.api.AreaCode
import com.oplus.nearx.cloudconfig.bean.ConfigInfo
import com.oplus.nearx.cloudconfig.bean.ConfigStates
import com.oplus.nearx.cloudconfig.bean.ConfigTrace
import com.oplus.nearx.cloudconfig.bean.CoreEntity
import com.oplus.nearx.cloudconfig.datasource.DataSourceManager
import com.oplus.nearx.cloudconfig.datasource.DirConfig
import com.oplus.nearx.cloudconfig.device.DeviceConnectHelper
import com.oplus.nearx.cloudconfig.device.DeviceKey
import com.oplus.nearx.cloudconfig.device.DeviceParams
import com.oplus.nearx.cloudconfig.device.MatchConditions
import com.oplus.nearx.cloudconfig.impl.DefaultAdapterFactory
import com.oplus.nearx.cloudconfig.impl.DefaultConverters
import com.oplus.nearx.cloudconfig.impl.EntityDBProvider
import com.oplus.nearx.cloudconfig.impl.FileServiceImpl
import com.oplus.nearx.cloudconfig.impl.EntityListSource
import com.oplus.nearx.cloudconfig.impl.HostConfigUpdater
import com.oplus.nearx.cloudconfig.impl.QueryableProvider
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.cloudconfig.proxy.ProxyManager
import com.oplus.nearx.cloudconfig.proxy.ProxyMethod
import com.oplus.nearx.cloudconfig.receiver.NetStateReceiver
import com.oplus.nearx.net.ICloudHttpClient
import com.oplus.nearx.net.NetworkCallback
import bridge.LogBridge
import com.oplus.common.Logger
import parsing.AnnotationParser
import cloudconfig.support.CacheProvider
import support.CallAdapter
import support.CommentLocalStore
import support.ConfigParser
import support.ConfigStateListener
import cloudconfig.support.ConfigUpdater
import support.Converter
import support.PreloadStrategy
import support.StatisticFallback
import support.StatisticHandler
import cloudconfig.support.UnexpectedExceptionHandler
import cloudconfig.support.ByteSource
import cloudconfig.retry.DefaultRetryPolicy2 as DefaultRetryPolicy
import cloudconfig.retry.RetryPolicy
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.addAll
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so instances come only from Builder.build. When fireUntilFetched is
 * true, initialized stays false until the first update attempt ends. networkChangeUpdateSwitch
 * both enables NetStateReceiver registration and is passed into DirConfig.
 */
class CloudConfigCtrl private constructor(
    private val context: Context,
    private val env: Env,
    private val logger: Logger,
    statisticRatio: Int,
    private val providerFactory: CacheProvider.Factory<*>,
    private val entityConverterFactory: Converter.ResponseFactory,
    private val adapterFactories: CopyOnWriteArrayList<CallAdapter.Factory>,
    private val localConfigs: MutableList<ByteSource>,
    private val defaultConfigs: List<Class<*>>,
    private val productId: String,
    configRootDir: String,
    private val matchConditions: MatchConditions,
    private val fireUntilFetched: Boolean = false,
    private val networkChangeUpdateSwitch: Boolean = false
) :
    PreloadStrategy, CommentLocalStore {

    /**
     * Handles service proxies, config parser and annotation parser registration, and the shared
     * file service; it holds this controller for callbacks.
     */
    private val proxyManager: ProxyManager = ProxyManager(this)
    /**
     * Holds only the default request converter factory, so nextConverter can try at most one
     * factory.
     */
    private val converterFactories = listOf(DefaultConverters.requestFactory())
    /**
     * Filled by Builder.build through regComponent and read through getComponent; callers use ?.
     * so a missing component skips the work instead of failing.
     */
    private val serviceRegistry = ServiceRegistry()
    /**
     * Maps a config id to its cache provider; an entry is replaced whenever getOrCreateProvider
     * runs with newEntity = true.
     */
    private val providers = ConcurrentHashMap<String, CacheProvider<*>>()
    /**
     * Epoch millis of the last successful update check; starting at 0 lets the first check pass
     * both interval gates.
     */
    private var lastCheckTime = 0L
    /**
     * Built from the product, root dir and the string form of matchConditions; shared with the
     * data source manager, NetStateReceiver and the product-version checks.
     */
    private val dirConfig = DirConfig(
        context,
        env,
        productId,
        configRootDir,
        matchConditions.toString(),
        logger,
        networkChangeUpdateSwitch
    )
    /**
     * Does the real loading, registration and update checks; this controller is passed in so it
     * can call back into it.
     */
    private val dataSourceManager = DataSourceManager.create(
        this,
        productId,
        statisticRatio,
        dirConfig,
        matchConditions
    )

    //标记数据源是否准备好了，初始化完成
    private val initialized = AtomicBoolean(false)

    /**
     * Must run after Builder.build has registered components, because it reads ConfigUpdater,
     * RetryPolicy and NetworkCallback through getComponent. The ConfigUpdater is initialized on
     * the calling thread, and the rest runs on the Scheduler.
     */
    private fun initialize() {
        (getComponent(ConfigUpdater::class.java))?.initialize(this)

        Scheduler.execute3(Runnable {
            if (networkChangeUpdateSwitch) {
                // Only registered when network-change updates were enabled on the Builder.
                NetStateReceiver.register(context, this, dirConfig)
            }
            // The retry policy gets the device condition map before any update request is made.
            getComponent(RetryPolicy::class.java)?.init(this, context, matchConditions.conditionMap())

            // Turns each default config class into its config id (the first element of
            // getConfigInfo) so the data source can preload them.
            var names = mutableListOf<String>();
            defaultConfigs.forEach {
                names.add(getConfigInfo(it).first)
            }
            // The callback runs once local sources are loaded. The second argument is a function
            // that is invoked to notify state.
            dataSourceManager.initialize(context, localConfigs, names) { _, stateListener ->
                if (!fireUntilFetched) {
                    initialized.set(true)
                }
                // Runs after the flag is set, so listeners that react can already see the
                // initialized state when fireUntilFetched is off.
                stateListener()
                if (isNetworkAvailable()) {
                    // Bypasses the interval gate with an empty key list. A success also sets
                    // lastCheckTime, which throttles the next checkUpdate.
                    val state = forceUpdate(
                        CopyOnWriteArrayList<String>()
                    )
                    // compareAndSet covers the fireUntilFetched case, so initialized ends up true
                    // whether the check succeeded or failed.
                    initialized.compareAndSet(false, true)
                    logDebug("on ConfigInstance initialized , net checkUpdating ${if (state) "success" else "failed"}, " +
                            "and fireUntilFetched[$fireUntilFetched]\n")
                    if (!state) {
                        dataSourceManager.onCheckUpdateFailed()
                    }
                } else {
                    // With no network, the instance is still marked initialized and the data
                    // source is told the check failed, the same as a failed request.
                    initialized.compareAndSet(false, true)
                    dataSourceManager.onCheckUpdateFailed()
                }
            }
        })
    }

    @JvmName("innerForceUpdate")
    private fun forceUpdate(keyList: List<String> = CopyOnWriteArrayList()): Boolean {
        val res = dataSourceManager.checkUpdate(context, keyList)

        if (res) lastCheckTime = System.currentTimeMillis()

        return res
    }

    /**
     * True when more than CHECK_UPDATE_INTERVAL has passed since the last success, or when forced.
     * For example, with lastCheckTime at 1,000,000 and now at 1,100,000, the difference of 100,000
     * is not above 120,000, so it returns false unless forced and logs the refusal.
     */
    private fun canCheckUpdate(forceUpdate: Boolean): Boolean {
        return (System.currentTimeMillis() - lastCheckTime > CHECK_UPDATE_INTERVAL || forceUpdate)
            .apply {
                if (!this) {
                    logInfo(
                        "you has already requested in last " + CHECK_UPDATE_INTERVAL / 1000 +
                                " seconds [Gateway version checker] from CheckUpdate", tag = "Update($productId)"
                    )
                }
            }
    }

    /**
     * Same gate with the 90,000 ms gateway interval and no force override. A push 80 seconds after
     * a successful check is ignored and logged.
     */
    private fun canCheckGateway() =
        (System.currentTimeMillis() - lastCheckTime > GATEWAY_UPDATE_INTERVAL)
            .apply {
                if (!this) {
                    logInfo(
                        "you has already requested in last " + GATEWAY_UPDATE_INTERVAL / 1000 +
                                " seconds [Gateway version checker] form Gateway", tag = "Update($productId)"
                    )
                }
            }

    /**
     * Returns the call adapter of the first factory after `skipPast` that can handle the type.
     */
    private fun nextCallAdapter(
        skipPast: CallAdapter.Factory?, returnType: Type, annotations: Array<out Annotation>
    ): CallAdapter<*, *> {
        requireNotNull(returnType) { "returnType == null" }
        requireNotNull(annotations) { "annotations == null" }

        // indexOf returns -1 for a null or unknown skipPast, so the search then starts at index 0.
        val start = adapterFactories.indexOf(skipPast) + 1

        for (i in start until adapterFactories.size) {
            // The first factory that returns a non-null adapter wins, so list order is priority
            // order; addAdapterFactory(index, …) can move a factory ahead of the default one.
            val adapter = adapterFactories[i].get(returnType, annotations, this)
            if (adapter != null) {
                return adapter
            }
        }

        // When nothing matches, the message lists skipped and tried factories. For example, with
        // three factories and skipPast at index 0, start is 1, index 0 is listed as skipped and
        // indexes 1 and 2 as tried, and then IllegalArgumentException is thrown.
        val builder = StringBuilder("Could not locate call adapter for ").append(returnType)
            .append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0..start - 1) {
                builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start..adapterFactories.size - 1) {
            builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Uses the same skip-and-search scheme as nextCallAdapter over converterFactories; the found
     * converter is cast unchecked to the requested In/Out types.
     */
    private fun <In, Out> nextConverter(
        skipPast: Converter.RequestFactory?, inType: Type, outType: Type
    ): Converter<In, Out> {
        val start = converterFactories.indexOf(skipPast) + 1

        for (i in start until converterFactories.size) {
            val converter = converterFactories[i].get(this, inType, outType)
            if (converter != null) {
                return converter as Converter<In, Out>
            }
        }

        val builder = StringBuilder("Could not locate converter from ").append(inType)
            .append(" to ").append(outType).append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0..start - 1) {
                builder.append("\n   * ").append(converterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start..converterFactories.size - 1) {
            builder.append("\n   * ").append(converterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * Null or empty input does nothing. Otherwise the config ids are registered with the data
     * source, and checkUpdate runs, which is still gated by network and interval.
     */
    private fun loadConfigs(configs: Array<out Class<*>>?) {
        if (configs.isNullOrEmpty()) {
            return
        }
        var list = mutableListOf<String>();
        configs.forEach {
            list.add(getConfigInfo(it).first)
        }
        dataSourceManager.registerConfigs(list)
        checkUpdate()
    }

    /**
     * Creates a provider when newEntity is set or none is cached, and otherwise returns the cached
     * one. A new provider registers a trace observer, is watched by the shared file service, and
     * replaces any previous map entry.
     */
    fun getOrCreateProvider(
        moduleId: String,
        type: Int,
        newEntity: Boolean = false
    ): CacheProvider<*>? {
        return if (newEntity || !providers.containsKey(moduleId)) {
            val configTrace = getConfigTrace(moduleId)
            // The type argument only fills a trace type of 0, so an existing trace type is kept.
            if (configTrace.configType == 0) configTrace.configType = type
            // Requests an update right away only once initialized and only if the trace is marked
            // for update.
            if (initialized.get() && configTrace.shouldUpdate) {
                updateConfig(moduleId)
            }
            providerFactory.create(context, configTrace).apply {
                configTrace.registerStateObserver {
                    // The observer fires on each state change, but only ready or updated states
                    // pass on the config id, version and path.
                    if (ConfigStates.isReady(configTrace.state) || ConfigStates.isUpdated(configTrace.state)) {
                        onConfigChanged(configTrace.configId, configTrace.configVersion, configTrace.configPath)
                    }
                }
                proxyManager.fileService().watch(this)
                providers[moduleId] = this
            }
        } else {
            providers[moduleId]
        }
    }

    /**
     * Does nothing before initialization, so early calls are dropped rather than queued.
     */
    fun updateConfig(configId: String) {
        if (!initialized.get()) {
            return
        }
        dataSourceManager.updateConfig(context, configId, isNetworkAvailable())
    }

    /**
     * 注册配置文件解析方式
     * @param configParser 解析实现类
     * @param clazz ClassList
     */
    fun registerConfigParser(configParser: ConfigParser? = null, vararg clazz: Class<*>) {
        // A null parser or the default parser needs no registration, so the call returns early.
        if (configParser == null || configParser == ConfigParser.defaultParser()) return
        proxyManager.registerConfigParser(configParser, env, logger, *clazz)
    }

    /**
     * Clears cached providers, proxies and data source state in that order.
     */
    override fun destroy() {
        providers.clear()
        proxyManager.clear()
        dataSourceManager.destroy()
    }

    /**
     * Makes sure a cached provider has the class that matches the checked type: 0x01 expects
     * EntityDBProvider, 0x02 EntityListSource, 0x03 QueryableProvider. On a mismatch or a missing
     * entry, a provider is forced to be recreated. For example, type 0x02 with a cached
     * EntityDBProvider rebuilds it, while a matching class keeps the existing provider.
     */
    override fun onConfigItemChecked(configType: Int, configId: String, version: Int) {
        logDebug(
            "onConfigChecked: NetWork configType:$configType, configId:$configId, " +
                    "version:$version", "ConfigState"
        )
        when (configType) {
            0x01 -> {
                val provider = providers[configId]

                if (provider is EntityDBProvider) {
                    // no-op
                } else {
                    getOrCreateProvider(configId, 0x01, true)
                }
            }
            0x02 -> {
                val provider = providers[configId]

                if (provider is EntityListSource) {
                    // no-op
                } else {
                    getOrCreateProvider(configId, 0x02, true)
                }
            }
            0x03 -> {
                val provider = providers[configId]

                if (provider is QueryableProvider) {
                    // no-op
                } else {
                    getOrCreateProvider(configId, 0x03, true)
                }
            }
            else -> {
                // Unknown config types are only logged; no provider is created.
                logDebug(
                    "NewWork excation configType：$configType,configId:$configId,version:$version",
                    "ConfigCheck"
                )
            }
        }
    }

    /**
     * Synchronized on the instance with notifyProductUpdated. The new dimension is passed on first
     * so the following throttled checkUpdate uses it.
     */
    @Synchronized
    override fun notifyConditionDimenChanged(dimen: Int) {
        dataSourceManager.onConditionDimenChanged(dimen)
        checkUpdate()
    }

    @Synchronized
    override fun notifyProductUpdated(version: Int) {
        this.logDebug("notify Update :productId $productId, new version $version")
        // Needs the network and the 90 s gateway gate. Then it updates only when the pushed
        // version is strictly newer: with a local version of 5, a push of 6 triggers forceUpdate
        // and a push of 5 does nothing.
        if (isNetworkAvailable() && canCheckGateway()) {
            if (version > dirConfig.productVersion()) {
                forceUpdate(CopyOnWriteArrayList<String>())
            }
        }
    }

    /**
     * Duplicates are ignored. An index at or past the end appends, and a negative index is clamped
     * to 0. For example, with size 2, index 5 appends and index -3 inserts first, which gives the
     * highest priority in nextCallAdapter.
     */
    fun addAdapterFactory(index: Int, entityAdapterFactory: CallAdapter.Factory) {
        if (adapterFactories.contains(entityAdapterFactory)) return
        if (index >= adapterFactories.size) {
            adapterFactories.add(entityAdapterFactory)
        } else {
            adapterFactories.add(max(0, index), entityAdapterFactory)
        }
    }

    /**
     * An empty configId skips binding and only logs a warning, but a proxy is still returned.
     */
    fun <T> createService(service: Class<T>, configId: String, configType: Int = 0): T {
        if (configId.isNotEmpty()) {
            proxyManager.bindConfig(service, configId, configType)
        } else {
            logger.warn("Create", "create方法中配置项config_code 参数没有设置，请检查设置...")
        }
        return proxyManager.newProxy(service, configId, configType)
    }

    /**
     * Each log helper passes its message through its string form to the shared logger.
     */
    private fun logDebug(msg: Any, tag: String = "CloudConfig") {
        logger.debug(tag, "$msg")
    }

    private fun logInfo(msg: Any, tag: String = "CloudConfig") {
        logger.info(tag, "$msg")
    }

    private fun logCloudMessage(msg: String) {
        logger.info("CloudConfig", msg)
    }

    /**
     * Returns the same file service that every new provider is registered with in
     * getOrCreateProvider.
     */
    @Deprecated(" use create(FileService::class.java)", ReplaceWith(" use create(FileService::class.java), this method will be remove on 2.4.0"))
    override fun fileService(): FileServiceImpl {
        return proxyManager.fileService()
    }

    fun getConfigGroup(configCode: String): ConfigInfo {
        return ConfigInfo.of(this, configCode)
    }



    fun isFireUntilFetched(): Boolean {
        return fireUntilFetched
    }

    fun getLogger(): Logger {
        return logger
    }

    fun getMatchConditionMap(): Map<String, String> {
        return matchConditions.conditionMap()
    }

    @JvmName("innerConfigInfo")
    fun getConfigInfo(service: Class<*>): Pair<String, Int> {
        return this.proxyManager.configInfo(service)
    }

    fun isInitialized(): Boolean {
        return this.initialized.get()
    }

    @Deprecated("this api will not support anymore", ReplaceWith("this api will not support anymore"))
    fun isProviderInitialized(service: Class<*>): Boolean {
        // Returns false when no provider is cached for the service's config id.
        return providers[getConfigInfo(service).first]?.hasInit() ?: false
    }

    fun isNetworkAvailable(): Boolean {
        // Returns false when no NetworkCallback is registered; build always registers one.
        return getComponent(NetworkCallback::class.java)?.isNetworkAvailable() ?: false
    }

    fun <T> getEntityConverter(
        type: Type,
        annotations: Array<Annotation>
    ): Converter<CoreEntity, T>? {
        // May return null when the factory has no converter for the type.
        return entityConverterFactory.get(type, annotations, this)
    }

    fun <H> createMethodProxy(
        method: Method,
        configType: Int,
        responseType: Type,
        annotations: Array<Annotation>,
        specificAnnotation: Annotation
    ): ProxyMethod<H>? {
        return this.proxyManager.createProxyMethod(
            method,
            configType,
            responseType,
            annotations,
            specificAnnotation
        )
    }

    fun getMatchKey(): String {
        return matchConditions.matchKey()
    }

    fun registerAnnotationParser(annotationParser: AnnotationParser) {
        proxyManager.registerAnnotationParser(annotationParser)
    }

    @Deprecated(" use registerConfigParser", ReplaceWith(" use registerConfigParser"))
    fun registerConfigParserCompat(
        configParser: ConfigParser? = null,
        vararg clazz: Class<*>
    ) {
        registerConfigParser(configParser, *clazz)
    }

    override fun checkUpdate(): Boolean {
        // A non-forced check, subject to both the network and the 120 s interval.
        return checkUpdateWithState(false)
    }

    override fun conditions(): MutableMap<String, String> {
        return dataSourceManager.conditions()
    }

    override fun <T> create(service: Class<T>): T {
        return proxyManager.newProxy(service)
    }

    override fun debuggable(): Boolean {
        return env.isDebug()
    }

    fun getConfigTrace(configId: String): ConfigTrace {
        // Traces come from the data source's state listener, which getOrCreateProvider also uses.
        return dataSourceManager.stateListener.trace(configId)
    }

    override fun <T> getComponent(clazz: Class<T>): T? {
        return this.serviceRegistry.getService(clazz)
    }

    fun getContext(): Context {
        return this.context
    }

    override fun onUnexpectedException(msg: String, throwable: Throwable) {
        getComponent(UnexpectedExceptionHandler::class.java)?.onUnexpectedException(msg, throwable)
    }

    override fun productVersion(): Pair<String, Int> {
        // Pairs the product id with the version currently recorded by dirConfig.
        return Pair(productId, dirConfig.productVersion())
    }

    fun addLocalSource(iSource: ByteSource): CloudConfigCtrl {
        // Appends to the same list that Builder passed in as localConfigs; returns this for
        // chaining.
        localConfigs.add(iSource)
        return this
    }


    override fun recordCustomEvent(
        context: Context, categoryId: String,
        eventId: String, map: Map<String, String>
    ) {

        // Forwards to the registered handler with a fixed numeric argument before the category;
        // build always registers either the given handler or StatisticFallback.
        getComponent(StatisticHandler::class.java)?.apply {
            recordCustomEvent(
                context,
                20246,
                categoryId,
                eventId,
                map
            )
        }
    }

    override fun <T> regComponent(clazz: Class<T>, impl: T) {
        serviceRegistry.registerService(clazz, impl)
    }

    fun checkUpdateWithState(forceUpdate: Boolean): Boolean {
        // forceUpdate only lifts the interval gate; without a network, the method always returns
        // false.
        return if (isNetworkAvailable() && canCheckUpdate(forceUpdate)) {
            forceUpdate(CopyOnWriteArrayList<String>())
        } else {
            return false
        }
    }

    fun getStateListener(): ConfigStateListener {
        return dataSourceManager.stateListener
    }

    fun getCallAdapter(returnType: Type, annotations: Array<Annotation>): CallAdapter<*, *> {
        // Searches from the first factory and throws IllegalArgumentException when none matches.
        return nextCallAdapter(null, returnType, annotations)
    }

    fun <In, Out> getConverter(inType: Type, outType: Type): Converter<In, Out>? {
        // Declared nullable, but nextConverter throws instead of returning null when nothing
        // matches.
        return nextConverter(null, inType, outType)
    }

    /**
     * Collects settings with defaults such as the release environment, the CN area, the error log
     * level and a 100 sampling ratio. build() either returns a live instance for the same device
     * key or constructs and initializes a new one.
     */
    class Builder {
        private var env: Env = Env.RELEASE
        private var areaCode: AreaCode = AreaCode.CN
        private var areaHost: ConfigUpdater? = null
        private var statisticHandler: StatisticHandler? = null
        private var logLevel: LogLevel = LogLevel.LEVEL_ERROR
        private var retryPolicy: RetryPolicy? = null
        private var fireUntilFetched = false
        private var exceptionHandler: UnexpectedExceptionHandler? = null
        private var networkChangeUpdateSwitch: Boolean = false
        private var logHook: Logger.LogHook? = null
        /**
         * Turned into asset-backed sources in build().
         */
        private var localConfigNames: Array<out String>? = null
        private var productId: String = ""
        private var deviceParams = DeviceParams()
        private var networkCallback: NetworkCallback = NetworkCallback.defaultCallback()
        private var configClasses: Array<out Class<*>>? = null
        private var configParser: ConfigParser = ConfigParser.defaultParser()
        private var httpClient: ICloudHttpClient = ICloudHttpClient.defaultClient()
        /**
         * Starts with the default factory, so factories added through addAdapterFactory come after
         * it and are tried only when it returns null. The list itself is handed to the controller.
         */
        private var adapterFactories = CopyOnWriteArrayList<CallAdapter.Factory>().apply {
            add(DefaultAdapterFactory.create())
        }
        private var entityConverterFactory =
            DefaultConverters.responseFactory()
        private var providerFactory: CacheProvider.Factory<*> = CacheProvider.defaultFactory()
        /**
         * Always kept within 1..100 by setStatisticHandlerWithRatio.
         */
        private var sampleRatio: Int = 100
        private var configSources: CopyOnWriteArrayList<ByteSource> =
            CopyOnWriteArrayList<ByteSource>()
        private var configRootDir = "";

        /**
         * Runs when build reuses a cached instance. Differences in env, HTTP client, handlers,
         * retry policy, network callback and factories are only logged, not applied. A log hook, a
         * non-default parser with classes, and the config classes are applied, with the parser
         * registered before loadConfigs.
         */
        private fun verifyExistingConfig(ccfit: CloudConfigCtrl) {
            if (env.ordinal != ccfit.env.ordinal) {
                ccfit.logCloudMessage(
                    "you have set different apiEnv with same cloudInstance[$productId]," +
                            " current env is ${ccfit.env}"
                )
            }
            // Compared even with no explicit client set, because build always registers the
            // builder's client.
            if (httpClient != ccfit.getComponent(ICloudHttpClient::class.java)) {
                ccfit.logCloudMessage("you have reset httpClient with cloudInstance[$productId]")
            }
            if (exceptionHandler != null && exceptionHandler != ccfit.getComponent(
                    UnexpectedExceptionHandler::class.java
                )
            ) {
                ccfit.logCloudMessage(
                    "you have reset ExceptionHandler with cloudInstance[$productId]"
                )
            }
            if (statisticHandler != null && statisticHandler != ccfit.getComponent(
                    StatisticHandler::class.java
                )
            ) {
                ccfit.logCloudMessage(
                    "you have reset StatisticHandler with cloudInstance[$productId]"
                )
            }
            if (retryPolicy != null && retryPolicy != ccfit.getComponent(RetryPolicy::class.java)) {
                ccfit.logCloudMessage("you have reset IRetryPolicy with cloudInstance[$productId]")
            }
            if (networkCallback != ccfit.getComponent(NetworkCallback::class.java)) {
                ccfit.logCloudMessage(
                    "you have reset INetworkCallback with cloudInstance[$productId]"
                )
            }
            if (providerFactory != ccfit.providerFactory) {
                ccfit.logCloudMessage(
                    "you have set different dataProviderFactory with same" +
                            " cloudInstance[$productId].."
                )
            }
            if (entityConverterFactory != ccfit.entityConverterFactory) {
                ccfit.logCloudMessage(
                    "you have set different entityConverterFactory with same" +
                            " cloudInstance[$productId].."
                )
            }
            if (adapterFactories != ccfit.adapterFactories) {
                ccfit.logCloudMessage(
                    "you have set different entityAdaptFactories with same" +
                            " cloudInstance[$productId].."
                )
            }
            if (logHook != null) {
                ccfit.getLogger().registerHook(logHook!!)
            }
            // Registered before loadConfigs so the new classes are parsed with this parser.
            if (configParser != ConfigParser.defaultParser() && !configClasses.isNullOrEmpty()) {
                ccfit.registerConfigParser(configParser, *configClasses!!)
            }
            ccfit.loadConfigs(configClasses)
            ccfit.getLogger().verbose("CloudConfig", "use cached cloudConfig Instance...")
        }

        fun setExecutor(executorService: ExecutorService): Builder {
            // Applied right away to Scheduler rather than stored in the builder.
            Scheduler.setIoExecutor(executorService)
            return this
        }

        fun enableFireUntilFetched(): Builder {
            fireUntilFetched = true
            return this
        }

        fun setStatisticHandler(statisticHandler: StatisticHandler): Builder {
            return setStatisticHandlerWithRatio(statisticHandler, 100)
        }

        @JvmOverloads
        fun setStatisticHandlerWithRatio(
            statisticHandler: StatisticHandler,
            sampleRatio: Int = 100
        ): Builder {
            this.statisticHandler = statisticHandler
            // Clamps the ratio to 1..100: 0 becomes 1, 250 becomes 100, and 40 stays 40.
            this.sampleRatio = min(max(1, sampleRatio), 100)
            return this
        }

        fun setEnv(env: Env): Builder {
            this.env = env
            // A later setLogLevel call still overrides this verbose level.
            if (env.isDebug()) {
                //is debug we log more
                setLogLevel(LogLevel.LEVEL_VERBOSE)
            }
            return this
        }

        fun addAdapterFactory(factory: CallAdapter.Factory): Builder {
            adapterFactories.add(factory)
            return this
        }

        fun setAreaCode(areaCode: AreaCode): Builder {
            this.areaCode = areaCode
            return this
        }

        /**
         * 配置动态更新的节点
         */
        fun setAreaHost(areaHost: ConfigUpdater): Builder {
            this.areaHost = areaHost

            return this
        }

        fun setConfigRootDir(dir: String): Builder {
            this.configRootDir = dir
            return this
        }

        /**
         * 优先级最高的配置节点
         */
        fun setUpdateUrl(url: String): Builder {
            // Replaces any host set by setAreaHost; whichever of the two is called last wins.
            this.areaHost = HostConfigUpdater(url)

            return this
        }

        fun setEntityConverterFactory(factory: Converter.ResponseFactory): Builder {
            entityConverterFactory = factory
            return this
        }

        fun setConfigParsers(
            configParser: ConfigParser? = null,
            vararg clazz: Class<*>
        ): Builder {
            // Also replaces the classes from setConfigClasses; a null parser keeps the current
            // one.
            configClasses = clazz
            if (configParser != null) this.configParser = configParser
            return this
        }

        fun setProviderFactory(factory: CacheProvider.Factory<*>): Builder {
            providerFactory = factory
            return this
        }

        fun setExceptionHandler(exceptionHandler: UnexpectedExceptionHandler): Builder {
            this.exceptionHandler = exceptionHandler
            return this
        }

        fun addConfigSources(vararg configs: ByteSource): Builder {
            configSources.addAll(configs)
            return this
        }

        fun setLocalConfigNames(vararg localConfigs: String): Builder {
            this.localConfigNames = localConfigs
            return this
        }

        fun setLogHook(hook: Logger.LogHook): Builder {
            logHook = hook
            return this
        }

        fun setLogLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        /**
         * 暴露给用户，用于感应替换网络连接监听
         */
        fun setNetworkCallback(networkCallback: NetworkCallback): Builder {
            this.networkCallback = networkCallback
            return this
        }

        fun setProductId(productId: String): Builder {
            this.productId = productId
            return this
        }

        fun setConfigClasses(vararg clazz: Class<*>): Builder {
            // Overwrites classes set through setConfigParsers.
            this.configClasses = clazz
            return this
        }

        fun setDeviceParams(params: DeviceParams): Builder {
            this.deviceParams = params
            return this
        }

        fun setHttpClient(client: ICloudHttpClient): Builder {
            httpClient = client
            return this
        }

        fun enableNetworkChangeUpdate(): Builder {
            this.networkChangeUpdateSwitch = true
            return this
        }

        fun setRetryPolicy(mIRetryPolicy: RetryPolicy): Builder {
            this.retryPolicy = mIRetryPolicy
            return this
        }

        fun build(context: Context): CloudConfigCtrl {
            // A blank id fails early, before the logger or any instance is created.
            if (productId.isBlank()) {
                throw IllegalArgumentException("ensure you have set correct product id before use configs!")
            }
            val logger = Logger(
                logLevel,
                "NearX.CloudConfig($productId).${if (env.isDebug()) "D" else "R"}"
            ).apply {
                logHook?.apply { registerHook(this) }
            }
            // The global log bridge is switched to this builder's logger even when a cached
            // instance is returned below.
            LogBridge.setLogger(logger)
            //without a configured host, debug uses the test url and release the area's host
            if (areaHost == null) {
                // Used only when no host was set: debug uses the env's test URL, and release uses
                // the area code's host.
                areaHost = if (env.isDebug()) HostConfigUpdater(env.testUpdateUrl())
                else areaCode.areaHost()
            }
            if (localConfigNames != null) {
                // Asset sources are added before the cache lookup, so a reused instance never
                // receives them.
                configSources.addAll(localConfigNames!!.map {
                    AssetConfigSource(it, context)
                }.toMutableList())
            }
            // Equal device params and product id give the same key, so build returns the same
            // instance while it is still weakly reachable.
            val cKey = deviceParams.deviceKey(productId)
            getInstanceMap()[cKey]?.let {
                val ccfit = it.get()
                if (getInstanceMap()[cKey] != null && ccfit != null) {
                    verifyExistingConfig(ccfit)
                    return ccfit
                }
            }

            return CloudConfigCtrl(
                context = context.applicationContext,
                env = env,
                logger = logger,
                statisticRatio = sampleRatio,
                providerFactory = providerFactory,
                entityConverterFactory = entityConverterFactory,
                adapterFactories = adapterFactories,
                localConfigs = configSources,
                defaultConfigs = configClasses?.toMutableList() ?: CopyOnWriteArrayList(),
                productId = productId,
                configRootDir = configRootDir,
                matchConditions = DeviceConnectHelper.toMatchConditions(deviceParams, context, logger),
                fireUntilFetched = fireUntilFetched,
                networkChangeUpdateSwitch = networkChangeUpdateSwitch
            ).apply {
                // The instance is cached, then components are registered, and initialize() runs
                // last because it reads those components.
                getInstanceMap()[cKey] = WeakReference(this)

                if (statisticHandler != null) {
                    regComponent(
                        StatisticHandler::class.java,
                        statisticHandler!!
                    )
                } else {
                    regComponent(
                        StatisticHandler::class.java,
                        StatisticFallback(context.applicationContext, logger)
                    )
                }

                if (exceptionHandler != null) {
                    this.regComponent(
                        UnexpectedExceptionHandler::class.java,
                        exceptionHandler!!
                    )
                }

                regComponent(ICloudHttpClient::class.java, httpClient)

                areaHost?.apply {
                    regComponent(ConfigUpdater::class.java, this)
                }
                // DefaultRetryPolicy fills in when none was set.
                regComponent(RetryPolicy::class.java, retryPolicy ?: DefaultRetryPolicy())
                regComponent(NetworkCallback::class.java, networkCallback)
                if (!configClasses.isNullOrEmpty())
                    registerConfigParser(configParser, *configClasses!!)
                initialize()
            }
        }

        /**
         * Reads a named asset from the application context.
         */
        private class AssetConfigSource(
            private val assetName: String,
            private val ctx: Context
        ) : ByteSource {
            override fun sourceBytes(): ByteArray {
                // Reads the whole asset into memory on each call and then closes the stream.
                return ctx.applicationContext.assets.open(assetName).run {
                    val bs = readBytes()
                    close()
                    bs
                }
            }
        }
    }

    companion object {

        /**
         * Created on first use. Weak references let an unused controller be collected, after which
         * build creates a fresh one for that key.
         */
        private val ccMap by lazy {
            ConcurrentHashMap<DeviceKey, WeakReference<CloudConfigCtrl>>()
        }

        /**
         * 90 s in milliseconds, used by canCheckGateway.
         */
        const val GATEWAY_UPDATE_INTERVAL = 90 * 1000

        /**
         * 120 s in milliseconds, used by canCheckUpdate.
         */
        const val CHECK_UPDATE_INTERVAL = 120 * 1000

        /**
         * The shared cache that build reads and writes; it is keyed by the device key from
         * DeviceParams and product id.
         */
        fun getInstanceMap(): ConcurrentHashMap<DeviceKey, WeakReference<CloudConfigCtrl>> {
            return ccMap
        }
    }
}
