/*
 * Manages one cloud configuration instance per product. Builder.build checks its settings, returns
 * a cached live instance for the same build key, or constructs a new one, registers its pluggable
 * components and starts initialization off the main thread. Initialization prepares storage,
 * timing parameters, the area host, an optional network-change receiver and the retry policy, then
 * validates local configs through DataSourceManager and may request an update. Update requests
 * pass through interval gates into innerForceUpdate, which either checks at once or posts a single
 * randomly delayed message that DispatchCallBack handles on its own HandlerThread. Typed access
 * goes through ProxyManager proxies backed by ordered adapter and converter factory lists and by
 * EntityProviders cached per config code, while lastCheckUpdateTime and isInitialized are shared
 * state that gate requests and preloading.
 */
package com.heytap.nearx.cloudconfig

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message

import com.heytap.common.LogLevel
import com.heytap.common.Logger
import com.heytap.nearx.cloudconfig.anotation.AnnotationParser
import com.heytap.nearx.cloudconfig.api.AreaCode
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.api.DefaultStatisticHandler
import com.heytap.nearx.cloudconfig.api.EntityAdapter
import com.heytap.nearx.cloudconfig.api.EntityConverter
import com.heytap.nearx.cloudconfig.api.EntityProvider
import com.heytap.nearx.cloudconfig.api.ExceptionHandler
import com.heytap.nearx.cloudconfig.api.ICloudConfig
import com.heytap.nearx.cloudconfig.api.ICloudConfigCtrl
import com.heytap.nearx.cloudconfig.api.IConfigStateListener
import com.heytap.nearx.cloudconfig.api.IHardcodeSources
import com.heytap.nearx.cloudconfig.api.StatisticHandler
import com.heytap.nearx.cloudconfig.basekit.sp.SPUtils
import com.heytap.nearx.cloudconfig.bean.ConfigTrace
import com.heytap.nearx.cloudconfig.bean.CoreEntity
import com.heytap.nearx.cloudconfig.bean.QueryBuilder
import com.heytap.nearx.cloudconfig.bean.isExist
import com.heytap.nearx.cloudconfig.bean.isSuccess
import com.heytap.nearx.cloudconfig.datasource.DataSourceManager
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.datasource.DiscreteTimeManager
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.cloudconfig.device.BuildKey
import com.heytap.nearx.cloudconfig.device.DeviceInfo
import com.heytap.nearx.cloudconfig.device.MatchConditions
import com.heytap.nearx.cloudconfig.impl.EntitiesAdapterImpl
import com.heytap.nearx.cloudconfig.impl.EntityConverterImpl
import com.heytap.nearx.cloudconfig.impl.EntityDBProvider
import com.heytap.nearx.cloudconfig.impl.EntityFileProvider
import com.heytap.nearx.cloudconfig.impl.EntityPluginFileProvider
import com.heytap.nearx.cloudconfig.impl.FileServiceImpl
import com.heytap.nearx.cloudconfig.impl.FixedAreaCodeHost
import com.oplus.nearx.cloudconfig.observable.Scheduler
import com.heytap.nearx.cloudconfig.proxy.ParameterHandler
import com.heytap.nearx.cloudconfig.proxy.ProxyManager
import com.heytap.nearx.cloudconfig.receiver.NetStateChangeReceiver
import com.heytap.nearx.cloudconfig.retry.DefaultRetryPolicy
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.cloudconfig.stat.TrackExceptionState
import com.heytap.nearx.cloudconfig.util.LogUtils
import com.heytap.nearx.cloudconfig.util.ProcessProperties
import com.heytap.nearx.cloudconfig.util.getStorageContext
import com.heytap.nearx.cloudconfig.util.isMainThread
import com.heytap.nearx.net.ICloudHttpClient
import com.heytap.nearx.net.INetworkCallback

import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so instances come only from Builder.build. Property initializers
 * below run in declaration order, so dirConfig exists before dataSourceManager is created with it.
 */
class CloudConfigCtrl private constructor(
    val context: Context,
    private val apiEnv: Env,
    val logger: Logger,
    statisticRatio: Int,
    private val providerFactory: EntityProvider.Factory<*>,
    private val entityConverterFactory: EntityConverter.Factory,
    private val adapterFactories: MutableList<EntityAdapter.Factory>,
    private val localConfigs: MutableList<IHardcodeSources>,
    private val defaultConfigs: List<Class<*>>,
    private val productId: String,
    configRootDir: String,
    private val matchConditions: MatchConditions,
    val fireUntilFetched: Boolean = false,
    val networkChangeUpdateSwitch: Boolean = false,
    processName: String,
    var isGatewayUpdate: Boolean = false,
    var enableRandomTimeRequest: Boolean = false
) : ICloudConfigCtrl, ICloudConfig {

    /**
     * ccMap holds weak references keyed by BuildKey, so Builder.build can hand back an existing
     * instance while it is still reachable; once it has been collected, a new instance is built
     * and replaces the entry.
     */
    companion object {
        const val CLOUD_HANDLER_WHAT_TAG = 1
        internal val ccMap: ConcurrentHashMap<BuildKey, WeakReference<CloudConfigCtrl>> by lazy {
            ConcurrentHashMap<BuildKey, WeakReference<CloudConfigCtrl>>()
        }
        /**
         * Compared against lastCheckUpdateTime in isMinCheckUpdateInterval; a retry bypasses it.
         */
        const val MIN_UPDATE_INTERVAL = 120 * 1000 //两次允许请求的最小值时间 ms
        /**
         * This is a mutable companion value shared by every instance in the process.
         * Builder.setIntervalTime sets it from seconds, so 30 becomes 30000 ms.
         */
        var MIN_REQUEST_INTERVAL_GATEWAY = 90 * 1000  //两次允许网关版本检查的最小值时间 ms
    }

    /**
     * When true, checkUpdate skips both the network check and the interval check, and
     * innerForceUpdate skips the random delay.
     */
    private var disableInterval = false
    /**
     * A fixed one-element list that nextEntityConverter searches in order.
     */
    private val converterFactories =
        listOf<EntityConverter.ConverterFactory>(EntityConverterImpl.coreEntityFactory)
    /**
     * Milliseconds of the last successful check, held in memory only. It starts at 0, so the first
     * interval comparison always passes, and it is written only by dataCheckUpdate when the check
     * succeeds.
     */
    private var lastCheckUpdateTime = 0L
    private val proxyManager = ProxyManager(this)
    private val runtimeComponents = NearXServiceManager()
    /**
     * Keyed by config code. newEntityProvider writes to it and onConfigItemChecked reads it;
     * destroy clears it.
     */
    private val configsCache = ConcurrentHashMap<String, EntityProvider<*>>()
    /**
     * The first type passed to create for a code is kept. newEntityProvider applies it over
     * whatever type the trace holds.
     */
    private val configsCodeTypeCache = ConcurrentHashMap<String, Int>() //create时指定的configType
    private val dirConfig = DirConfig(
        context, apiEnv, productId, configRootDir, matchConditions.toString(),
        logger, networkChangeUpdateSwitch, processName
    )
    private val dataSourceManager = DataSourceManager.create(
        this, productId, statisticRatio, dirConfig, matchConditions
    )
    /**
     * Gates preloading. With fireUntilFetched off it becomes true as soon as local configs are
     * validated; otherwise it becomes true after the first update attempt or when there is no
     * network.
     */
    private val isInitialized = AtomicBoolean(false)
    /**
     * Created lazily by innerForceUpdate together with a started HandlerThread; destroy sets it
     * back to null.
     */
    private var mDelayHandler: Handler? = null
    private var discreteDelayThread: HandlerThread? =
        HandlerThread("discreteDelay-${System.currentTimeMillis()}")

    /**
     * Both SharedPreferences keys carry the productId prefix, so products sharing a process keep
     * separate timing parameters.
     */
    private val intervalParamsKey = "$productId-intervalParameter"
    private val lastCheckUpdateTimeKey = "$productId-lastCheckUpdateTime"
    internal val discreteTimeManager = DiscreteTimeManager(this)
    private var mNetStateChangeReceiver: NetStateChangeReceiver? = null
    /**
     * innerForceUpdate sets this before queueing a delayed check, and refuses to queue another
     * while it is true.
     */
    internal var isTaskRunning: AtomicBoolean = AtomicBoolean(false)


    @Deprecated(
            " use registerConfigParser",
            replaceWith = ReplaceWith(expression = " use registerConfigParser")
    ) fun registerModuleParser(configParser: ConfigParser? = null, vararg clazz: Class<*>) {
        // Kept only as a delegate; its behaviour is the same as registerConfigParser.
        registerConfigParser(configParser, *clazz)
    }

    fun registerConfigParser(configParser: ConfigParser? = null, vararg clazz: Class<*>) {
        // A null parser or ConfigParser.DEFAULT is ignored, so only a custom parser is registered
        // with the proxy manager for the given classes.
        if (configParser != null && configParser != ConfigParser.DEFAULT) {
            proxyManager.registerConfigParser(configParser, apiEnv, logger, *clazz)
        }
    }


    /**
     * 追加默认配置，并按需请求更新
     */
    private fun appendDefaultConfigs(configs: Array<out Class<*>>?) {
        // Used when Builder reuses a cached instance. A null or empty array does nothing;
        // otherwise each class is mapped to its config code and passed to the data source.
        configs?.takeIf { it.isNotEmpty() }?.run {
            val configList: List<String> = ArrayList<String>(this.size).apply {
                this@run.forEach {
                    add(innerConfigInfo(it).first)
                }
            }
            dataSourceManager.onConfigBuild(configList)
            // A nonzero product version means product data is already stored locally. In gateway
            // mode, newer versions arrive through notifyProductUpdated instead of being requested
            // at startup.
            if (isGatewayUpdate && dirConfig.productVersion() != 0) {
                print("本地存在配置并且已有网关，初始化不进行请求更新", "InitCheckUpdate")
            } else {
                innerForceUpdate(false)
            }
        }
    }

    /**
     * 初始化组件并校验本地配置，按需请求更新
     */

    private fun cloudInit() {
        // Storage must be initialized first, because the discrete time manager reads its saved
        // parameters through these keys on the next call.
        SPUtils.init(context, matchConditions.processName)
        discreteTimeManager.initProductTimeParams(
            enableRandomTimeRequest,
            intervalParamsKey,
            lastCheckUpdateTimeKey
        )
        // The area host is attached before any request can be made.
        getComponent(AreaHost::class.java)?.onAttach(this)
        // The receiver is registered only when the switch is on; destroy unregisters it under the
        // same condition.
        if (networkChangeUpdateSwitch) {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            mNetStateChangeReceiver = NetStateChangeReceiver(this, dirConfig)
            // The overload that takes an export flag exists from API 33 (TIRAMISU); older releases
            // use the four-argument form. Both require the sender to hold the given permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                        mNetStateChangeReceiver,
                        intentFilter,
                        "android.permission.CHANGE_NETWORK_STATE",
                        null,
                        Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(
                        mNetStateChangeReceiver,
                        intentFilter,
                        "android.permission.CHANGE_NETWORK_STATE",
                        null
                )
            }
        }
        TrackExceptionState.registerExceptionCollector(context, "2.4.2.7")
        // The retry policy is given the match conditions as a map before any update can fail.
        getComponent(IRetryPolicy::class.java)?.attach(
            this,
            context, matchConditions.toMap()
        )

        // Default config classes are turned into config codes through the proxy manager's
        // registered config info.
        val configList: List<String> = ArrayList<String>(defaultConfigs.size).apply {
            for (cls in defaultConfigs) {
                add(innerConfigInfo(cls).first)
            }
        }

        // Inside the callback, isInitialized is set before call() unless fireUntilFetched is on.
        // In that case readers see the instance as initialized only once the branches below have
        // run.
        dataSourceManager.validateLocalConfigs(context, localConfigs, configList) { _, call ->
            if (!fireUntilFetched) isInitialized.set(true)
            call()
            // Without a network there is no request: the instance is marked initialized and the
            // check is reported as failed.
            if (isNetworkAvailable()) {
                if (isGatewayUpdate && dirConfig.productVersion() != 0) {
                    print(
                            "本地存在配置并且已有网关，初始化不进行请求更新",
                            "InitCheckUpdate"
                    )
                } else {
                    print(
                            "初始化进行请求更新",
                            "InitCheckUpdate"
                    )
                    val success = innerForceUpdate(false)
                    // compareAndSet sets the flag once, whether it was already set above or is
                    // only being set now with fireUntilFetched.
                    isInitialized.compareAndSet(false, true)
                    print("on ConfigInstance initialized , net checkUpdating ${if (success) "success" else "failed"}, and fireUntilFetched[$fireUntilFetched]\n")
                    if (!success) dataSourceManager.callOnCheckFailed()
                }
            } else {
                isInitialized.compareAndSet(false, true)
                dataSourceManager.callOnCheckFailed()
            }
        }
    }

    /**
     * 检查更新，成功时记录本次检查时间
     */
    private fun dataCheckUpdate(codeList: List<String>): Boolean {
        // On success the time is recorded, which also restarts both interval windows; on failure
        // the previous time stays.
        return dataSourceManager.checkUpdate(context, codeList).also {
            if (it) lastCheckUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Logs at warning level. A call with a single String resolves to the error(String) overload
     * below instead, which uses the same tag.
     */
    private fun error(str: Any, tag: String = "CloudConfig") {
        logger.w(tag, "$str")
    }

    private fun init() {
        // cloudInit does storage and receiver work, so it is moved to an IO thread when called on
        // the main thread. On any other thread it runs inline, and build blocks until it returns.
        if (isMainThread()) {
            Scheduler.executeIO {
                LogUtils.d("CloudConfigCtrl", " running Main Thread")
                cloudInit()
            }
        } else {
            LogUtils.d("CloudConfigCtrl", "running IO Thread")
            cloudInit()
        }
    }

    private fun isMinCheckUpdateInterval(isRequestFailAgain: Boolean): Boolean = when {
        // Example: last success at 1,000,000 ms and now 1,100,000 ms gives 100,000, which is not
        // above 120,000. Unless this is a retry, a warning is logged and run { false } returns
        // false.
        System.currentTimeMillis() - lastCheckUpdateTime > MIN_UPDATE_INTERVAL || isRequestFailAgain -> true
        else -> error("you has already requested in last ${MIN_UPDATE_INTERVAL / 1000} seconds from CheckUpdate", "Update($productId)").run { false }
    }


    /**
     * Like the check above but with the adjustable gateway interval (90 s by default) and no retry
     * bypass; both read the same lastCheckUpdateTime.
     */
    private fun isMinGatewayRequestInterval(): Boolean = when {
        System.currentTimeMillis() - lastCheckUpdateTime > MIN_REQUEST_INTERVAL_GATEWAY -> {
            true
        }
        else -> error("you has already requested in last ${CloudConfigCtrl.MIN_REQUEST_INTERVAL_GATEWAY / 1000} seconds [Gateway version checker] form Gateway", "Update($productId)").run { false }
    }

    /**
     * indexOf returns -1 for a null or unknown skipPast, so the search starts at index 0. The
     * first factory that returns a non-null adapter wins, so list order decides priority.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nextEntityAdapter(
        skipPast: EntityAdapter.Factory?,
        returnType: Type?,
        annotations: Array<Annotation>?
    ): EntityAdapter<*, *> {
        // A null return type or annotation array fails with IllegalArgumentException before any
        // factory is asked.
        requireNotNull(returnType) { "returnType == null" }
        requireNotNull(annotations) { "annotations == null" }

        val start = adapterFactories.indexOf(skipPast) + 1
        for (i in start until adapterFactories.size) {
            val adapter = adapterFactories[i].get(returnType, annotations, this)
            if (adapter != null) {
                return adapter
            }
        }

        // Nothing matched. The message lists the factories that were skipped (when skipPast was
        // given) and those that were tried, then the method throws instead of returning null.
        val builder = StringBuilder("Could not locate call adapter for ").append(returnType)
            .append(".\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until adapterFactories.size) {
            builder.append("\n   * ").append(adapterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    private fun <In, Out> nextEntityConverter(
        skipPast: EntityConverter.ConverterFactory?,
        inType: Type?,
        outType: Type?
    ): EntityConverter<In, Out> {
        // The same skip-past search as nextEntityAdapter, but the types are not null-checked and
        // are passed straight to each factory.
        val start = converterFactories.indexOf(skipPast) + 1
        for (i in start until converterFactories.size) {
            val converter = converterFactories[i].createConverter<In, Out>(this, inType, outType)
            if (converter != null) {
                return converter
            }
        }
        val builder =
            StringBuilder("Could not locate converter from $inType to $outType.\n")
        if (skipPast != null) {
            builder.append("  Skipped:")
            for (i in 0 until start) {
                builder.append("\n   * ").append(converterFactories[i].javaClass.name)
            }
            builder.append('\n')
        }
        builder.append("  Tried:")
        for (i in start until converterFactories.size) {
            builder.append("\n   * ").append(converterFactories[i].javaClass.name)
        }
        throw IllegalArgumentException(builder.toString())
    }

    /**
     * A factory already in the list is ignored. An index at or past the end appends, and a
     * negative index is clamped to 0. Example: with two factories, index 5 appends and index -3
     * inserts at the front, where it is tried first.
     */
    fun appendEntityAdapter(index: Int, entityAdapterFactory: EntityAdapter.Factory) {
        if (adapterFactories.contains(entityAdapterFactory)) return
        if (index >= adapterFactories.size) {
            adapterFactories.add(entityAdapterFactory)
        } else {
            adapterFactories.add(Math.max(0, index), entityAdapterFactory)
        }
    }

    /**
     * Reads as (network && interval) || disableInterval, then innerForceUpdate. Because of
     * short-circuiting, the interval warning is logged only when the network is up, and with
     * disableInterval the update runs even offline.
     */
    internal fun checkUpdate(isRequestFailAgain: Boolean) =
        (isNetworkAvailable() && isMinCheckUpdateInterval(isRequestFailAgain)
                || disableInterval) && innerForceUpdate(isRequestFailAgain)

    /**
     * The key is "<productId>_<configCode>", paired with the locally stored version of that
     * config.
     */
    override fun configCodeVersion(configCode: String): Pair<String, Int> =
        "${productId}_$configCode" to dirConfig.configVersion(configCode)

    /**
     * 创建代理类，与注解结合使用
     */
    override fun <T> create(service: Class<T>): T {
        return proxyManager.newProxy(service) as T
    }

    @Synchronized
    override fun destroy() {
        // Pending delayed checks are removed first. The thread and handler are dropped only if the
        // thread is still alive.
        mDelayHandler?.let {
            mDelayHandler?.removeMessages(CLOUD_HANDLER_WHAT_TAG)
            if (discreteDelayThread?.isAlive == true) {
                discreteDelayThread?.quit()
                discreteDelayThread = null
                mDelayHandler = null
            }
        }
        // Clearing the cache means later newEntityProvider calls build fresh providers.
        configsCache.clear()
        proxyManager.clear()
        dataSourceManager.destroy()
        if (networkChangeUpdateSwitch && mNetStateChangeReceiver != null) {
            context.unregisterReceiver(mNetStateChangeReceiver)
            mNetStateChangeReceiver = null
        }
    }


    /**
     * Returns 0 for a code never passed to create. newEntityProvider treats 0 as "no type set".
     */
    fun getConfigsCodeType(configCode: String): Int =
        if (configsCodeTypeCache.containsKey(configCode))
            configsCodeTypeCache[configCode]!! else {
            0
        }

    /**
     * There are three paths: a retry or disabled interval checks at once; random-time mode posts
     * one delayed check; otherwise it checks at once. Only the immediate paths can return true.
     * keyList defaults to a new empty list and travels as the message object to DispatchCallBack.
     */
    @JvmName("innerForceUpdate")
    fun innerForceUpdate(
        retryState: Boolean,
        keyList: MutableList<String> = CopyOnWriteArrayList<String>()
    ): Boolean {
        if (retryState || disableInterval) {
            //重试或关闭间隔限制时直接检查更新
            return dataCheckUpdate(keyList)
        } else {
            if (discreteTimeManager.enableRandomTimeRequest()) {
                //随机延迟后再检查更新，同一时间只允许一个延迟任务
                if (discreteTimeManager.isAllowRequestWithLimit()) {
                    // The thread and handler are created on first use. If the started thread has
                    // no looper, false is returned and the handler stays null, so the next call
                    // tries again.
                    if (mDelayHandler == null) {
                        val threadName = "$productId-discreteDelay"
                        discreteDelayThread = HandlerThread(threadName)
                        discreteDelayThread!!.start()
                        if (!discreteDelayThread!!.isAlive || discreteDelayThread!!.looper == null) return false
                        mDelayHandler =
                            Handler(
                                discreteDelayThread!!.looper,
                                DispatchCallBack(this)
                            )
                    }
                    // hasMessages blocks a second delayed request while one is pending;
                    // isTaskRunning also blocks one while an earlier task has not finished. Either
                    // case only logs.
                    if (!mDelayHandler!!.hasMessages(CLOUD_HANDLER_WHAT_TAG)) {
                        if (isTaskRunning.compareAndSet(false, true)) {
                            mDelayHandler?.obtainMessage()?.apply {
                                what = CLOUD_HANDLER_WHAT_TAG
                                obj = keyList
                            }?.run {
                                // The delay in ms comes from the discrete time manager; when it
                                // elapses, DispatchCallBack runs dataCheckUpdate on the delay
                                // thread.
                                val randomTime = discreteTimeManager.getDiscreteTime()
                                mDelayHandler?.sendMessageDelayed(
                                    this, randomTime
                                )
                            }
                        } else {
                            print(
                                "当前有任务尚未完成，请稍后重试。",
                                "Delay"
                            )
                        }
                    } else {
                        print("正在延迟期间，请稍后重试。", "Delay")
                    }
                } else {
                    return false
                }
            } else {
                return dataCheckUpdate(keyList)
            }
        }
        // A delayed or refused request returns false, so callers such as cloudInit treat it as
        // failed and call callOnCheckFailed.
        return false
    }

    internal fun newEntityProvider(
        configs: String,
        configType: Int,
        isNetworkUpdate: Boolean = false
    ): EntityProvider<*>? {
        // Unless this is a network update, a cached provider is returned as is; otherwise a new
        // one replaces the cache entry.
        if (!isNetworkUpdate && configsCache.containsKey(configs)) return configsCache[configs]
        val configTrace = trace(configs)
        // A type already on the trace wins over the passed configType, unless the type registered
        // through create overrides both at the next step.
        if (configTrace.configType == 0)
            configTrace.configType = configType
        // Preloading happens only after initialization and only when the trace asks for it;
        // preloadIfConfigUnExists checks the same flag again.
        if (isInitialized.get() && configTrace.needPreload())
            preloadIfConfigUnExists(configs)
        if (configsCodeTypeCache.containsKey(configs)) {
            configTrace.configType = configsCodeTypeCache[configs]!!
        }
        logger.d("CloudConfig", "configTrace.configType : ${configTrace.configType}")
        // The new provider is told about changes only when the trace state is "exists" or
        // "success". It is registered with the file service and then cached, replacing any earlier
        // provider for the code.
        return providerFactory.newEntityProvider(context, configTrace).also { provider ->
            configTrace.registerObserver { _ ->
                if (configTrace.state.isExist() || configTrace.state.isSuccess()) {
                    provider.onConfigChanged(
                        configTrace.configId, configTrace.configVersion,
                        configTrace.configPath
                    )
                }
            }
            proxyManager.getFileService().watch(provider)
            configsCache[configs] = provider
        }
    }


    @Synchronized
    override fun notifyConditionDimenChanged(dimen: Int) {
        // New condition dimensions take effect before checkUpdate, which still applies the network
        // and interval gates.
        dataSourceManager.changeConditions(dimen)
        checkUpdate()
    }

    /**
     * 产品表新内部更新通知
     */
    @Synchronized
    override fun notifyProductUpdated(version: Int) {
        // Nothing happens offline or within the gateway interval. Otherwise only a newer version
        // triggers an update: with local version 5, a notice of 6 updates and a notice of 5 does
        // not.
        print("notify Update :productId $productId, new version $version")
        if (!isNetworkAvailable() || !isMinGatewayRequestInterval())
            return
        if (version > dirConfig.productVersion())
            innerForceUpdate(false)
    }

    override fun onConfigItemChecked(configType: Int, configId: String, version: Int) {
        print("onConfigChecked: NetWork configType:$configType, configId:$configId, version:$version", "ConfigState")
        // Types 1, 2 and 3 map to the database, file and plugin-file providers. If the cache
        // already holds a provider of the matching class, it is kept; otherwise a provider is
        // rebuilt as a network update and replaces the cache entry.
        when (configType) {
            1 -> {
                if (configsCache[configId] is EntityDBProvider) return
                newEntityProvider(configId, 1, true)
            }
            2 -> {
                if (configsCache[configId] is EntityFileProvider) return
                newEntityProvider(configId, 2, true)
            }
            3 -> {
                if (configsCache[configId] is EntityPluginFileProvider) return
                newEntityProvider(configId, 3, true)
            }
            else -> {
                print("NewWork excation configType：$configType,configId:$configId,version:$version", "ConfigCheck")
            }
        }
    }

    internal fun preloadIfConfigUnExists(configCode: String) {
        if (!isInitialized.get()) {
            return
        }
        // Network availability is passed along so the data source can decide whether to fetch.
        dataSourceManager.preloadIfConfigUnExists(context, configCode, isNetworkAvailable())
    }

    fun registerAnnotationParser(annotationParser: AnnotationParser) {
        proxyManager.registerAnnotationParser(annotationParser)
    }


    fun <T> create(service: Class<T>, configId: String, configType: Int = 0): T {
        // Config info is registered only for a non-empty configId; an empty one is only logged as
        // an error.
        if (configId.isNotEmpty()) {
            proxyManager.registerConfigInfo(service, configId, configType)
        } else {
            logger.e("Create", "create方法中配置项config_code 参数没有设置，请检查设置...")
        }

        // The first type recorded for a configId is kept; later create calls with another type do
        // not change it.
        if (!configsCodeTypeCache.containsKey(configId)) {
            configsCodeTypeCache.put(configId, configType)
        }
        return proxyManager.newProxy(service, configId, configType)
    }

    @Deprecated(" use create(FileService::class.java)", replaceWith = ReplaceWith(" use create(FileService::class.java), this method will be remove on 2.4.0"))
    override fun fileService(): FileServiceImpl = proxyManager.getFileService()
    /**
     * Returns this instance so calls can be chained.
     */
    fun appendHardcodeSource(iSource: IHardcodeSources): CloudConfigCtrl = apply {
        localConfigs.add(iSource)
    }

    /**
     * The public check is never treated as a retry, so the 120-second gate applies.
     */
    override fun checkUpdate(): Boolean = checkUpdate(false)
    override fun conditions(): Map<String, String> = dataSourceManager.matchConditionsMap()
    fun configStateListener(): IConfigStateListener = dataSourceManager.stateListener
    override fun debuggable(): Boolean = apiEnv.isDebug()

    fun disableIntervalTime(disable: Boolean) {
        disableInterval = disable
    }

    fun entityAdapter(
        returnType: Type,
        annotations: Array<Annotation>
    ): EntityAdapter<*, *> {
        // Public entry points start the search at the first factory because skipPast is null.
        return nextEntityAdapter(null, returnType, annotations)
    }

    fun <In, Out> entityConverter(inType: Type, outType: Type): EntityConverter<In, Out>? {
        return nextEntityConverter<In, Out>(null, inType, outType)
    }

    fun from(configCode: String): QueryBuilder {
        return QueryBuilder.from(this, configCode)
    }

    override fun <T : Any> getComponent(clazz: Class<T>): T? {
        // Returns null when nothing is registered for the class.
        return runtimeComponents.getService(clazz)
    }

    fun getStatisticMap(): Map<String, String> = matchConditions.toMap()

    @JvmName("innerConfigInfo")
    fun innerConfigInfo(service: Class<*>): Pair<String, Int> {
        return proxyManager.configInfo(service)
    }

    internal fun isInitialized(): Boolean = isInitialized.get()
    @Deprecated("this api will not support anymore", ReplaceWith("this api will not support anymore"))
    fun isModuleInitialized(service: Class<*>): Boolean {
        // Returns false when no provider is cached for the class's config code.
        return configsCache[innerConfigInfo(service).first]?.hasInit() ?: false
    }

    /**
     * Reports false when no INetworkCallback is registered; Builder.build always registers one.
     */
    fun isNetworkAvailable() = (getComponent(INetworkCallback::class.java)?.isNetworkAvailable()
        ?: false)

    internal fun <T> newEntityConverter(
        type: Type,
        annotations: Array<Annotation>
    ): EntityConverter<CoreEntity, T>? {
        return entityConverterFactory.entityConverter(type, annotations, this)
    }

    private fun print(str: Any, tag: String = "CloudConfig") {
        logger.d(tag, "$str")
    }

    override fun onUnexpectedException(msg: String, throwable: Throwable) {
        // Dropped when no ExceptionHandler is registered; Builder registers one only if it was
        // supplied.
        getComponent(ExceptionHandler::class.java)?.onUnexpectedException(msg, throwable)
    }

    internal fun <H> parseParamsHandler(
        method: Method,
        p: Int,
        type: Type,
        annotations: Array<Annotation>,
        annotation: Annotation
    ): ParameterHandler<H>? {
        return proxyManager.parseParamsHandler(method, p, type, annotations, annotation)
    }

    override fun productVersion(): Pair<String, Int> = productId to dirConfig.productVersion()
    override fun recordCustomEvent(
        context: Context,
        categoryId: String,
        eventId: String,
        map: Map<String, String>
    ) {
        // Forwarded to the registered StatisticHandler with a fixed numeric code, or dropped if
        // none is registered.
        getComponent(StatisticHandler::class.java)?.recordCustomEvent(
            context, 20246, categoryId, eventId, map
        )
    }

    override fun <T> regComponent(clazz: Class<T>, impl: T) {
        runtimeComponents.registerService(clazz, impl)
    }

    fun regionCode(): String = matchConditions.regionCode

    /**
     * Single-String calls, such as those in mergeInstance, resolve here.
     */
    private fun error(str: String) {
        logger.w("CloudConfig", str)
    }

    fun trace(configCode: String): ConfigTrace = dataSourceManager.stateListener.trace(configCode)

    fun updateRegionCode(countryCode: String) {
        // Changes the MatchConditions object that was also handed to DataSourceManager.create.
        // DirConfig only received its toString at construction.
        matchConditions.regionCode = countryCode
    }


    /**
     * Runs on the discrete delay thread. Messages with the tag run a check with the keyList
     * carried in obj, and every message is reported as handled.
     */
    class DispatchCallBack constructor(private val configCtrl: CloudConfigCtrl) : android.os.Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {

            if (msg.what == CLOUD_HANDLER_WHAT_TAG) {
                configCtrl.dataCheckUpdate(msg.obj as List<String>)
            }
            return true
        }
    }

    class Builder {

        /**
         * Defaults: release environment, error-level logging, CN area, an empty product id, which
         * build rejects, and a sample ratio of 100.
         */
        private var apiEnv: Env = Env.RELEASE
        private var logLevel: LogLevel = LogLevel.LEVEL_ERROR
        private var areaCode: AreaCode = AreaCode.CN
        private var productId: String = ""
        private var configDir: String = ""
        private var localConfigs: MutableList<IHardcodeSources> = CopyOnWriteArrayList()
        private var statisticHandler: StatisticHandler? = null
        private var statisticRatio = 100
        private var configParser: ConfigParser = ConfigParser.DEFAULT
        private var defaultModule: Array<out Class<*>>? = null

        private var exceptionHandler: ExceptionHandler? = null
        private var dataProviderFactory: EntityProvider.Factory<*> = EntityProvider.DEFALUT
        private var entityConverterFactory: EntityConverter.Factory = EntityConverterImpl.DEFAULT

        private var assetConfigs: Array<out String>? = null
        private var fireUntilFetched = false
        private var logHooker: Logger.ILogHook? = null
        private var areaHost: AreaHost? = null
        private var version = 0
        private var switch_ = false
        private var isGatewayUpdate = false
        private var enableRandomTimeRequest = false

        /**
         * The list starts with EntitiesAdapterImpl.FACTORY, so it is tried before any factory
         * added later. build passes this list object itself to the instance.
         */
        private var entityAdaptFactories: MutableList<EntityAdapter.Factory> =
            CopyOnWriteArrayList<EntityAdapter.Factory>().apply {
                add(EntitiesAdapterImpl.FACTORY)
            }
        private var apkBuildInfo = ApkBuildInfo()
        private var httpClient: ICloudHttpClient = ICloudHttpClient.DEFAULT
        private var networkCallback: INetworkCallback = INetworkCallback.DEFAULT
        private var mIRetryPolicy: IRetryPolicy? = null
        private var mProcessName = ""

        private fun ApkBuildInfo.buildCustomParams(context: Context): MatchConditions {
            val deviceInfo = DeviceInfo(context)
            // A positive setVersion value overrides the installed versionCode.
            val appVersion = if (this@Builder.version > 0) this@Builder.version else deviceInfo.versionCode
            // An explicit process name wins; otherwise the detected name is used, or an empty
            // string if none is found.
            val processName = if (mProcessName.isNotEmpty()) mProcessName
            else ProcessProperties.getProcessName(context) ?: ""
            // The region is trimmed and uppercased (" cn " becomes "CN"), an empty brand falls
            // back to Build.BRAND, and adg keeps its last four digits (123456 becomes 3456).
            return MatchConditions(
                processName,
                region.trim().uppercase(),
                deviceInfo.packageName,
                appVersion,
                buildNo,
                channelId,
                if (brand.isEmpty()) Build.BRAND else brand,
                romVersion = deviceInfo.romVersion,
                adg = adg % 10000,
                customParams = customParams.toMutableMap()
            )
        }

        /**
         * 将当前设置合并到缓存中已存在的CloudConfig实例
         */
        private fun mergeInstance(ccfit: CloudConfigCtrl) {
            // A reused instance keeps its components and factories. Each difference from this
            // builder is only logged as a warning, not applied.
            if (this.apiEnv != ccfit.apiEnv)
                ccfit.error("you have set different apiEnv with same cloudInstance[$productId], current env is ${ccfit.apiEnv}")
            if (this.httpClient != ccfit.getComponent(ICloudHttpClient::class.java))
                ccfit.error("you have reset httpClient with cloudInstance[$productId]")
            if (this.exceptionHandler != null && this.exceptionHandler != ccfit.getComponent(ExceptionHandler::class.java))
                ccfit.error("you have reset ExceptionHandler with cloudInstance[$productId]")
            if (this.statisticHandler != null && this.statisticHandler != ccfit.getComponent(StatisticHandler::class.java))
                ccfit.error("you have reset StatisticHandler with cloudInstance[$productId]")
            if (this.mIRetryPolicy != null && this.mIRetryPolicy != ccfit.getComponent(IRetryPolicy::class.java))
                ccfit.error("you have reset IRetryPolicy with cloudInstance[$productId]")
            if (this.networkCallback != null && this.networkCallback != ccfit.getComponent(INetworkCallback::class.java))
                ccfit.error("you have reset INetworkCallback with cloudInstance[$productId]")
            if (this.dataProviderFactory != ccfit.providerFactory)
                ccfit.error("you have set different dataProviderFactory with same cloudInstance[$productId]..")
            if (this.entityConverterFactory != ccfit.entityConverterFactory)
                ccfit.error("you have set different entityConverterFactory with same cloudInstance[$productId]..")
            // Compared by list equality, element by element.
            if (this.entityAdaptFactories != ccfit.adapterFactories)
                ccfit.error("you have set different entityAdaptFactories with same cloudInstance[$productId]..")

            // The log hook and a custom parser are applied to the reused instance, and its default
            // configs are appended.
            if (logHooker != null) {
                ccfit.logger.setLogHook(logHooker!!)
            }

            if (this.configParser != ConfigParser.DEFAULT)
                defaultModule?.takeIf { it.isNotEmpty() }?.let {
                    ccfit.registerConfigParser(this.configParser, *it)
                }

            ccfit.appendDefaultConfigs(this.defaultModule)
            ccfit.logger.i("CloudConfig", "use cached cloudConfig Instance...")
        }

        fun apiEnv(env: Env): Builder {
            this.apiEnv = env
            // A debug environment switches logging to verbose; a later logLevel call overrides
            // this.
            if (env.isDebug()) {
                this.logLevel(LogLevel.LEVEL_VERBOSE)
            }
            return this
        }

        @Synchronized
        fun build(ctx: Context): CloudConfigCtrl {
            if (productId.isBlank()) {
                throw IllegalArgumentException(
                    "ensure you have set correct product id before use configs!"
                )
            }

            val context = ctx.getStorageContext() ?: ctx

            // Instances are keyed by build info plus productId, so equal keys share one instance
            // and its settings.
            val key = apkBuildInfo.buildKey(productId)
            if (ccMap[key] != null && ccMap[key]?.get() != null) {
                return ccMap[key]!!.get()!!.also { cfit ->
                    this.mergeInstance(cfit)
                }
            }

            // An explicit areaHost or configUpdateUrl wins; otherwise a debug environment uses the
            // fixed test update URL and release uses the area code's host.
            if (areaHost == null) {
                areaHost = if (apiEnv.isDebug()) {
                    FixedAreaCodeHost(apiEnv.testUpdateUrl())
                } else areaCode.areaHost()
            }

            if (assetConfigs != null) {
                // Each asset name becomes a source that opens and reads the asset every time
                // sourceBytes is called.
                localConfigs.addAll(assetConfigs!!.map {
                    object : IHardcodeSources {
                        override fun sourceBytes(): ByteArray = context.assets.open(it).run {
                            val bytes = readBytes()
                            close()
                            bytes
                        }
                    }
                })
            }

            val logger = Logger(logLevel, "NearX.CloudConfig($productId)")
            if (logHooker != null) logger.setLogHook(logHooker!!)
            LogUtils.attach(logger)
            //初始化之前再次转换为存储上下文
            val storageContext = context.getStorageContext() ?: context
            // Components are registered in the apply block before init(), because cloudInit reads
            // the AreaHost, IRetryPolicy and INetworkCallback components.
            return CloudConfigCtrl(
                storageContext,
                apiEnv,
                logger,
                statisticRatio,
                dataProviderFactory,
                entityConverterFactory,
                entityAdaptFactories,
                localConfigs,
                defaultModule?.toMutableList() ?: CopyOnWriteArrayList(),
                productId,
                configDir,
                apkBuildInfo.buildCustomParams(context),
                fireUntilFetched,
                switch_,
                mProcessName,
                isGatewayUpdate,
                enableRandomTimeRequest
            ).apply {
                regComponent(
                    StatisticHandler::class.java,
                    statisticHandler ?: DefaultStatisticHandler(
                        context,
                        logger
                    )
                )
                exceptionHandler?.let {
                    regComponent(ExceptionHandler::class.java, it)
                }
                regComponent(ICloudHttpClient::class.java, httpClient)
                regComponent(AreaHost::class.java, areaHost!!)
                regComponent(IRetryPolicy::class.java, mIRetryPolicy ?: DefaultRetryPolicy())
                regComponent(INetworkCallback::class.java, networkCallback)
                defaultModule?.takeIf { it.isNotEmpty() }
                        ?.let {
                            registerConfigParser(
                                    configParser,
                                    *it
                            )
                        }
                init()
                // The instance is cached after init(). When build runs off the main thread,
                // cloudInit has already finished by this point.
                ccMap[key] = WeakReference(this)
            }
        }

        fun defaultConfigs(vararg clazz: Class<*>): Builder {
            // Replaces any classes set earlier; the parser stays as it was.
            defaultModule = clazz
            return this
        }

        @JvmOverloads
        fun statisticHandler(
                statisticHandler: StatisticHandler,
                sampleRatio: Int = 100
        ): Builder {
            this.statisticHandler = statisticHandler
            // The ratio is clamped to 1..100, so 0 becomes 1 and 250 becomes 100.
            this.statisticRatio = min(max(1, sampleRatio), 100)
            return this
        }

        fun defaultConfigs(
                configParser: ConfigParser? = null,
                vararg clazz: Class<*>
        ): Builder {
            // A null parser keeps the current one, so the classes are set without changing the
            // parser.
            defaultModule = clazz
            if (configParser != null)
                this.configParser = configParser
            return this
        }

        fun addAdapterFactory(factory: EntityAdapter.Factory): Builder {
            // Appended after the built-in factory, so it is tried later.
            entityAdaptFactories.add(factory)
            return this
        }

        fun areaCode(areaCode: AreaCode): Builder {
            this.areaCode = areaCode
            return this
        }

        fun areaHost(areaHost: AreaHost): Builder {
            this.areaHost = areaHost
            return this
        }

        fun configDir(dir: String): Builder {
            this.configDir = dir
            return this
        }

        fun configUpdateUrl(url: String): Builder {
            return this.apply {
                // Replaces any area host set before; whichever of areaHost and configUpdateUrl is
                // called last wins.
                this.areaHost = FixedAreaCodeHost(url)
            }
        }

        fun convertFactory(factory: EntityConverter.Factory): Builder {
            this.entityConverterFactory = factory
            return this

        }

        fun enableRandomTimeRequest(enableRandomTimeRequest: Boolean): Builder = apply {
            this.enableRandomTimeRequest = enableRandomTimeRequest
        }

        fun entityProviderFactory(factory: EntityProvider.Factory<*>): Builder {
            this.dataProviderFactory = factory
            return this
        }

        fun exceptionHandler(exceptionHandler: ExceptionHandler): Builder {
            this.exceptionHandler = exceptionHandler
            return this
        }

        fun executorService(executorService: ExecutorService): Builder {
            Scheduler.ioExecutor(executorService)
            return this
        }

        fun fireUntilFetched(): Builder {
            // Makes cloudInit wait for the first update attempt before isInitialized is set.
            this.fireUntilFetched = true
            return this
        }

        fun hardcodeConfigs(vararg configs: IHardcodeSources): Builder {
            localConfigs.addAll(configs)
            return this
        }

        fun localAssetConfigs(vararg localConfigs: String): Builder {
            // Replaces earlier asset names; build converts them into hardcoded sources.
            this.assetConfigs = localConfigs
            return this
        }

        fun logHook(hook: Logger.ILogHook): Builder {
            this.logHooker = hook
            return this
        }

        fun logLevel(logLevel: LogLevel): Builder {
            this.logLevel = logLevel
            return this
        }

        fun networkCallback(networkCallback: INetworkCallback): Builder {
            this.networkCallback = networkCallback
            return this
        }

        fun productId(productId: String): Builder {
            this.productId = productId
            return this
        }

        fun setBuildInfo(params: ApkBuildInfo): Builder {
            this.apkBuildInfo = params
            return this
        }

        fun setGatewayUpdate(): Builder {
            this.isGatewayUpdate = true
            return this
        }

        fun setHttpClient(client: ICloudHttpClient): Builder {
            this.httpClient = client
            return this
        }

        fun setIntervalTime(time: Int): Builder {
            // Writes the shared companion value at call time, so it affects every instance in the
            // process; 60 becomes 60000 ms.
            MIN_REQUEST_INTERVAL_GATEWAY = time * 1000
            LogUtils.d("CloudConfigCtrl", "MIN_REQUEST_INTERVAL_GATEWAY is " + MIN_REQUEST_INTERVAL_GATEWAY / 1000 + " seconds")
            return this
        }

        fun setNetWorkChangeUpdate(): Builder {
            // Turns on the connectivity receiver that cloudInit registers.
            this.switch_ = true
            return this
        }

        fun setProcessName(processName: String) = apply {
            this.mProcessName = processName
        }

        fun setRetryPolicy(mIRetryPolicy: IRetryPolicy): Builder {
            this.mIRetryPolicy = mIRetryPolicy
            return this
        }

        fun setVersion(version: Int): Builder {
            this.version = version
            return this
        }
    }
}
