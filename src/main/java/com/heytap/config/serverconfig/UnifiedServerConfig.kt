/*
 * Holds one process-wide configuration client that connects a persistent key-value store, a
 * polling task, network events and activity events, and serves typed reads of the stored values.
 * init runs once under a lock and sets up the parser, network and statistics pieces on the calling
 * thread. It then uses an IO coroutine to pick the store, build the ConfigTask and register
 * lifecycle callbacks, so reads return their defaults until that coroutine has set
 * persistentStrategy. Changes reported by the ConfigTask, and manual edits made through
 * setConfigValue, are passed to every registered ResultCallback. Polling is started and stopped by
 * counting started activities or, when lifecycle tracking is off, by the caller through
 * pausePolling and resumePolling; release undoes the registrations so init can run again.
 */
package com.heytap.config.serverconfig

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.callback2.EventReporter
import app.callback2.ResultCallback
import app.callback2.StateListener
import app.log4.LogUtil
import app.staticfile.BaseTask
import app.staticfile.ConfigTask
import app.staticfile.FastRefreshCallback
import app.staticfile.FastRefreshTask
import app.storage2.ConfigStore
import app.storage2.DefaultPersistentStrategy
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.NetworkObserver.INetworkObserver
import com.heytap.config.polling.PollTaskManager
import com.heytap.config.serverconfig.net.NetRequest
import com.heytap.config.serverconfig.proto.PbParseFactory
import com.heytap.config.serverconfig.proto.PbParseFactoryHolder
import com.heytap.config.serverconfig.statistics.StatisticsHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Android统一配置管理类
 */
public class UnifiedServerConfig private constructor() : INetworkObserver {

    companion object {
        /**
         * Built on the first call to getInstance under a synchronized lazy, so all callers share
         * one instance.
         */
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UnifiedServerConfig() }
        private const val TAG = "UnifiedServerConfig"

        fun getInstance(): UnifiedServerConfig = instanceLazy
    }

    /**
     * Created only in configurePolling when auto update is on; while it is null, setPollInterval,
     * stopPolling and addCallback do nothing and start returns false.
     */
    private var pollTask: ConfigTask? = null

    /**
     * Read only with ?. calls, so registerModuleCallback, removeModule and setModuleInterval do
     * nothing while it is null.
     */
    private var moduleManager: FastRefreshTask? = null

    /**
     * Set inside init's coroutine or directly through setPersistentStrategy; every getter falls
     * back to its default while it is null.
     */
    private var persistentStrategy: ConfigStore? = null

    /**
     * Blocks a second run of init and any start before init; it turns true as soon as the
     * coroutine is launched, not when it finishes, and release resets it.
     */
    private var initialized: Boolean = false

    /**
     * Observers guarded by synchronizing on the list itself in addListener, removeListener and
     * setConfigValue.
     */
    private val listeners: ArrayList<ResultCallback> = arrayListOf<ResultCallback>()

    /**
     * Handed to the ConfigTask as its listener, so each change it reports reaches every registered
     * observer with the changed keys and the sid map as received.
     */
    private val changeListener: ResultCallback = object : ResultCallback {

        override fun onResult(changeConfigKeys: List<String>, sidMap: Map<String, String>) {
            for (listener in listeners) {
                listener.onResult(changeConfigKeys, sidMap)
            }
        }
    }

    /**
     * Class names of started activities, each stored as both key and value; onActivityStopped
     * lowers the count only for a name found here.
     */
    private val activityNames: HashMap<String, String> = HashMap<String, String>()

    /**
     * Number of started activities; going from 0 to 1 starts all polling, and falling back to 0
     * stops it.
     */
    private var activityCount: Int = 0

    /**
     * Copied from config.verifyEnabled in init; when true the activity callbacks drive polling and
     * pausePolling and resumePolling do nothing, and when false only those two methods control it.
     */
    private var lifecycleEnabled: Boolean = true

    /**
     * Registered on the Application only when lifecycleEnabled is true and the application context
     * is an Application; only the started and stopped hooks have bodies.
     */
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                LogUtil.i(
                    TAG,
                    "onActivityStarted, activity count = " + activityCount
                        + ", activity = " + activity.componentName.className
                )
                // Checked before the increment, so polling restarts only when the count is 0.
                if (activityCount == 0) {
                    PollTaskManager.getInstanceLazy().startAllPolling()
                }
                activityCount = activityCount + 1
                val hashMap = activityNames
                val key = activity.componentName.className
                val value = activity.componentName.className
                hashMap.put(key, value)

            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // The name check stops a stop event for an unrecorded activity from lowering the
                // count, and the count check keeps the count from going below zero.
                if (activityCount > 0 && activityNames.get(activity.componentName.className) == activity.componentName.className) {
                    activityCount = activityCount - 1
                    activityNames.remove(activity.componentName.className)
                }
                LogUtil.i(
                    TAG,
                    "onActivityStopped, activity count = " + activityCount
                        + ", activity = " + activity.componentName.className
                )
                // Runs after every stop event, so polling stops whenever the count is zero, even
                // if it was already zero before this event.
                if (activityCount == 0) {
                    PollTaskManager.getInstanceLazy().stopAllPolling()
                }

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        }

    /**
     * 初始化配置
     *
     * @param context        Context对象
     * @param appId          应用Id
     * @param pbParseFactory PB解析工厂
     * @param config         服务配置
     */
    fun init(
        context: Context,
        appId: String,
        pbParseFactory: PbParseFactory,
        config: ServerConfig,
    ) {
        LogUtil.i(TAG, "init, appId = $appId")
        // Locking on the singleton makes concurrent init calls run one at a time; a later call
        // sees initialized as true and only logs.
        synchronized(this) {
            if (!initialized) {
                val appContext = context.getApplicationContext()
                lifecycleEnabled = config.verifyEnabled
                // These steps run on the calling thread before the coroutine starts, so the
                // parser, network observer, request layer and statistics app id are ready when
                // init returns.
                PbParseFactoryHolder.installParseFactory(pbParseFactory)
                NetworkObserver.getInstance().registerObserver(this)
                NetRequest.getInstance().init(appContext, appId, config)
                StatisticsHelper.getInstance().setAppId(appId)
                val reporter: EventReporter? = config.statisticsCallback
                if (reporter != null) {
                    // The reporter gets one trackEvent call with fixed arguments before it is
                    // installed as the statistics callback; a null statisticsCallback skips both
                    // steps.
                    reporter.trackEvent("YOUR_APP_ID", "1966", "YOUR_APP_SECRET")
                    StatisticsHelper.getInstance().setCallback(reporter)
                }

                // Any exception thrown inside the init coroutine goes to this handler, which only
                // logs the message, so a failure there can leave persistentStrategy or pollTask
                // unset without the caller being told.
                val permissionHandler: ExceptionHandler2 =
                    ExceptionHandler2(CoroutineExceptionHandler)
                val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
                scope.launch(permissionHandler) {
                    val store: ConfigStore? = config.persistentStrategy
                    // Uses the store supplied in config, or else a DefaultPersistentStrategy on
                    // the application context; this must happen before configurePolling, which
                    // hands the store to the ConfigTask.
                    persistentStrategy = store
                        ?: DefaultPersistentStrategy(
                            appContext
                        )

                    configurePolling(appContext, appId, config)
                    // Lifecycle registration happens on the IO thread, after polling has been
                    // configured.
                    if (lifecycleEnabled) {
                        if (appContext is Application) {
                            appContext.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                        }
                    }
                    LogUtil.i(TAG, "init finish")
                }
                // Set without waiting for the launched coroutine to finish.
                initialized = true
            } else {
                LogUtil.i(TAG, "sdk already init")
            }
        }
    }

    /**
     * Called only from the init coroutine, after persistentStrategy has been chosen. With auto
     * update on, it builds a ConfigTask that uses the cache time as its polling interval, along
     * with the store and changeListener, and registers it with PollTaskManager at the default
     * interval. With retry enabled, it also starts all polling at once, without waiting for an
     * activity to start.
     */
    private fun configurePolling(applicationContext: Context, appId: String, config: ServerConfig) {
        if (config.getAutoUpdate()) {
            pollTask = ConfigTask(applicationContext)
            pollTask?.setPollingTime(config.getCacheTimeMillis())
            pollTask?.setMockPriority(config.getPollingEnabled())
            pollTask?.setPersistentStrategy(persistentStrategy)
            pollTask?.setConfigListener(changeListener)
            val task: BaseTask? = pollTask
            if (task != null) {
                PollTaskManager.getInstanceLazy().addDefaultIntervalTask(task)
            }
        }
        if (config.getRetryEnabled()) {
            PollTaskManager.getInstanceLazy().startAllPolling()
        }
    }

    /**
     * Registers itself under the CoroutineExceptionHandler key, so the launched job uses it as its
     * exception handler.
     */
    private class ExceptionHandler2(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(
            key
        ), CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            LogUtil.e(
                TAG,
                "init coroutine exception : " + exception.message
            )
        }
    }

    /**
     * 模块间接口
     *
     * @param moduleName 传入的回调名
     * @param callback   实现的回调
     */
    fun registerModuleCallback(moduleName: String, callback: FastRefreshCallback) {
        moduleManager?.registerCallback(moduleName, callback)
    }

    /**
     * 去除模块内指定回调的注册
     *
     * @param moduleName 要去除的回调名称
     */
    fun removeModule(moduleName: String) {
        moduleManager?.unregisterCallback(moduleName)
    }

    /**
     * 设置刷新间隔
     *
     * @param interval 间隔时间
     */
    fun setPollInterval(interval: Long) {
        // Affects only the ConfigTask; does nothing if auto update was off or init's coroutine has
        // not created the task yet.
        pollTask?.setPollingTime(interval)
    }

    /**
     * 申请手动触发一次请求
     */
    fun stopPolling() {
        // Triggers an immediate request on the ConfigTask rather than changing the polling
        // schedule; does nothing when there is no task.
        if (pollTask != null) {
            pollTask?.requestConfigNow()
        }
    }

    /**
     * 设置模块刷新间隔
     */
    fun setModuleInterval(interval: Long) {
        moduleManager?.setPollingTime(interval)
    }

    /**
     * 申请一次配置请求
     *
     * @param listener 回调接口
     */
    fun addCallback(listener: StateListener) {
        // Passes the listener to a single config request on the ConfigTask; it is not added to
        // listeners, and nothing happens if no task exists.
        pollTask?.requestConfig(listener)
    }

    /**
     * 添加观察者
     *
     * @param listener 观察者
     */
    fun addListener(listener: ResultCallback) {
        // The contains check stops a listener from being added twice, so it is notified once per
        // change.
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners?.add(listener)
            }

        }
    }

    /**
     * 删除观察者
     *
     * @param listener 观察者
     */
    fun removeListener(listener: ResultCallback) {
        synchronized(listeners) {
            if (listeners.contains(listener)) {
                listeners?.remove(listener)
            }

        }
    }

    /**
     * 清除已保存的所有配置项，重置上次请求时间及外部设置标记
     */
    fun clearConfigs() {
        // Removes every stored key, resets config_last_req_time to "0", then clears each external
        // flag that is true. For example, stored keys a and b with external.a true give remove([a,
        // b]), put of the request time as "0", and putBoolean(external.a, false). Nothing happens
        // if the store is null or getAll returns null.
        val configProvider: ConfigStore? = persistentStrategy
        if (configProvider != null) {
            val configMap: Map<String, String>? = configProvider.getAll()
            if (configMap != null) {
                val keys: Set<String> = configMap.keys
                persistentStrategy?.remove(keys.toList())
                val lastRequestTime: String = "config_last_req_time"
                persistentStrategy?.put(lastRequestTime, "0")
            }
            // Uses the key set read before the removal, so the flags are checked for every key
            // that was stored.
            if (configMap != null) {
                for (key in configMap.keys) {
                    if (persistentStrategy?.getBoolean("external." + key, false) == true) {
                        persistentStrategy?.putBoolean(
                            "external." + key,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * SDK停止轮询的接口
     */
    fun pausePolling() {
        // 未随Activity生命周期自动轮询时，由外部控制
        if (!lifecycleEnabled) {
            PollTaskManager.getInstanceLazy().stopAllPolling()
        }
    }

    /**
     * SDK触发轮询的接口
     */
    fun resumePolling() {
        // 未随Activity生命周期自动轮询时，由外部控制
        if (!lifecycleEnabled) {
            PollTaskManager.getInstanceLazy().startAllPolling()
        }
    }

    /**
     * 对外暴露已获取的所有配置项的接口
     *
     * @return List<String>  当前已获取的所有配置项的字符串
     */
    val configKeys: List<String>
        get() {
            // Returns a new list of the stored keys, or an empty list when the store is unset or
            // getAll returns null.
            val configProvider: ConfigStore? = persistentStrategy
            if (configProvider != null) {
                val configMap: Map<String, String>? = configProvider.getAll()
                if (configMap != null) {
                    return configMap.keys.toList()
                }
            }
            return arrayListOf<String>()
        }

    /**
     * 启动轮询
     *
     * @return Boolean 是否存在轮询任务
     */
    fun start(): Boolean {
        // Returns false only before init; after init it starts all polling even when no task was
        // registered, and the result tells whether a ConfigTask exists.
        if (!initialized) {
            LogUtil.e(TAG, "start, sdk not init")
            return false
        }
        PollTaskManager.getInstanceLazy().startAllPolling()
        return pollTask != null
    }

    override fun onNetworkChanged(
        isConnected: Boolean,
        networkType: Int,
        subtype: Int,
        isRoaming: Boolean,
    ) {
        LogUtil.i(
            TAG,
            "onNetworkChanged, status : " + isConnected + ", type : " + subtype
        )
        // Disconnections are only logged; on a connection, the flag and the subtype, not
        // networkType, are passed to the polling tasks.
        if (isConnected) {
            PollTaskManager.getInstanceLazy().notifyTasks(isConnected, subtype)
        }
    }

    /**
     * 释放资源
     *
     * @param context 上下文
     */
    fun release(context: Context) {
        LogUtil.i(TAG, "release, init flag = $initialized")
        // Does nothing before init. It removes all polling tasks, stops network notifications and
        // unregisters the activity callbacks under the same condition init used, then clears
        // initialized so a later init runs again; persistentStrategy, pollTask and the listeners
        // keep their values.
        if (initialized) {
            PollTaskManager.getInstanceLazy().removeAllTasks()
            val appContext = context.getApplicationContext()
            NetworkObserver.getInstance().unregisterObserver(this)
            if (lifecycleEnabled && appContext is Application) {
                appContext.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            }
            initialized = false

        }
    }

    /**
     * 改变某一配置项对应的值
     *
     * @param key   配置项
     * @param value 配置项值
     */
    fun setConfigValue(key: String, value: String) {
        // Reads the current value, using an empty default for an absent key, so a new value equal
        // to it returns early without writing or notifying.
        val oldValue: String = getString(key, "")
        LogUtil.i(TAG, "setConfigValue, key = $key, value = $value")
        if (TextUtils.equals(oldValue, value)) {
            return
        }
        val tempMap: HashMap<String, String> = HashMap<String, String>()
        tempMap.put(key, value)
        // Writes the value and marks the key as externally set with external.<key> = true, a mark
        // that clearConfigs resets. For example, setConfigValue("x", "1") when x holds "0" stores
        // x=1 and external.x=true, then notifies each listener with ["x"] and an empty sid map.
        persistentStrategy?.putAll(tempMap)
        persistentStrategy?.putBoolean("external." + key, true)
        // Notification runs under the listeners lock, so addListener and removeListener wait until
        // every listener has been called.
        synchronized(listeners) {
            val changeList: ArrayList<String> = ArrayList<String>()
            changeList.add(key)
            for (listener in listeners) {
                listener.onResult(changeList, HashMap<String, String>())
            }
        }
    }

    /**
     * Replaces the store used by all reads and writes; if this is called before init's coroutine
     * runs, that coroutine later overwrites it.
     */
    fun setPersistentStrategy(persistentStrategy: ConfigStore) {
        this.persistentStrategy = persistentStrategy
    }

    /**
     * Each getter reads the current store once and returns defValue when the store is null or, for
     * the string getters, when it returns null; getStoredString, getString and getCachedString
     * each call a different store method.
     */
    fun getStoredString(key: String, defValue: String): String {
        if (persistentStrategy != null) {
            val cached: String? = persistentStrategy?.getStoredString(key, defValue)
            if (cached != null) {
                return cached
            }
        }
        return defValue
    }

    fun getInt(key: String, defValue: Int): Int {
        val store = persistentStrategy
        return if (store != null)
            store.getInt(key, defValue)
        else defValue
    }

    fun getFloat(key: String, defValue: Float): Float {
        val store = persistentStrategy
        return if (store != null)
            store.getFloat(key, defValue)
        else defValue
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        val store = persistentStrategy
        return if (store != null)
            store.getBooleanValue(key, defValue)
        else defValue
    }

    fun getString(key: String, defValue: String): String {
        if (persistentStrategy != null) {
            val cached: String? = persistentStrategy?.getValue(key, defValue)
            if (cached != null) {
                return cached
            }
        }
        return defValue
    }

    fun getCachedString(key: String, defValue: String): String {
        if (persistentStrategy != null) {
            val cached: String? = persistentStrategy?.getCachedString(key, defValue)
            if (cached != null) {
                return cached
            }
        }
        return defValue
    }
}
