package com.heytap.yoli.init

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.log4.YoliLog
import app.valdanix.LaunchTracer
import com.heytap.login.yoli.LoginStatisticImpl
import com.heytap.login.yoli.StatReporter2
import com.heytap.msp.push.HeytapPushManager
import com.heytap.unified.abtest.ABTestConfig
import com.heytap.unified.abtest.UnifiedABTestManager
import com.heytap.yoli.BuildConfig
import com.heytap.yoli.commoninterface.app.init.InitDispatcher
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.ProcessInfoSupplier
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.cookie.abt.ABTInstance
import com.teltenix.common.AdStrings
import envconfig.EnvConfig
import router.ARouterInitializer
import java.util.Locale

/**
 * 启动初始化入口：App 在 attachBaseContext 中调用 performInit，在 onCreate 中依次调用
 * init、runPendingTasks 与 initSdkCallbacks；各启动任务（init 包下的 XxxTask）通过本对象的
 * 静态方法完成各自的 SDK 初始化步骤。
 */
object LaunchInitializer {

    private const val TAG = "LaunchInitializer"

    /** Properties file name of the server environment chooser (debug builds only). */
    private const val ENV_CONFIG_NAME = "yoli_server_env"

    @Volatile
    private var performed = false

    @Volatile
    private var initialized = false

    private var languageReceiver: BroadcastReceiver? = null

    private lateinit var application: Application

    /**
     * Runs in attachBaseContext, before any content provider or onCreate: starts the launch
     * timing and opens the key-value store that the launch tasks read.
     *
     * @param coldLaunch true when called from the process start (attachBaseContext)
     */
    @JvmStatic
    fun performInit(application: Application, coldLaunch: Boolean) {
        if (performed) {
            return
        }
        performed = true
        this.application = application
        if (coldLaunch) {
            LaunchTracer.startLaunch()
        }
        LaunchTracer.printMethodStart("LaunchInit.performInit")
        if (!SpManager.isInitialized()) {
            SpManager.initialize(application)
        }
    }

    /**
     * Called from App.onCreate: sets up the router and registers every launch task with the
     * dispatcher; each task declares the processes it runs in and what it waits for (privacy
     * consent, network permission, idle time).
     */
    @JvmStatic
    fun init(application: Application) {
        if (initialized) {
            return
        }
        initialized = true
        this.application = application
        if (!performed) {
            performInit(application, false)
        }
        LaunchTracer.methodStart("LaunchInit.ARouter") {
            ARouterInitializer.initRouter(application)
        }
        val dispatcher = InitDispatcher.instance
        buildTasks(application).forEach { dispatcher.addTask(it) }
    }

    private fun buildTasks(application: Application): List<InitTask> {
        val all = ProcessInfoSupplier.getAllProcessValue()
        val main = ProcessInfoSupplier.getMainProcessValue()
        val allProcesses = TaskStrategy.Builder().withPriority(all).build()
        // a new builder each time, so one task's flags do not leak into the next
        fun mainProcess() = TaskStrategy.Builder().withPriority(main).withOnlyMainProcess(true)
        return listOf(
            // every process: crash reporting and ids/keys first
            BuglyInitTask(allProcesses, application),
            AllProcess2Task(allProcesses, application),
            // main process, on the main thread, before privacy consent
            NearXThemeTask(mainProcess().withMainThread(true).build(), application),
            Main1Task(mainProcess().withMainThread(true).build(), application),
            GslbDebugTask(mainProcess().withDebugOnly(true).build()),
            // after the user agreed to the privacy policy
            PrivacyTask(mainProcess().withNeedPrivacyAuth(true).build(), application),
            MainAsyncTask(mainProcess().withNeedPrivacyAuth(true).build()),
            // once network access is allowed
            MainNet0Task(mainProcess().withNeedNetPermission(true).build()),
            MainNet1Task(mainProcess().withNeedNetPermission(true).build(), application),
            MainNetAsync0Task(mainProcess().withNeedNetPermission(true).withAsync(true).build()),
            MainNetAsync1Task(mainProcess().withNeedNetPermission(true).withAsync(true).build()),
            MainNetAsync2Task(
                mainProcess().withNeedNetPermission(true).withAsync(true).build(),
                application
            ),
            // low priority: run one per idle pass of the main looper
            MainAsyncLowTask(
                mainProcess().withNeedNetPermission(true).withIdle(true).build(),
                application
            )
        )
    }

    /**
     * Dispatches every registered task whose conditions now hold; tasks still waiting (for
     * example for privacy consent) stay registered and run on a later call.
     */
    @JvmStatic
    fun runPendingTasks() {
        if (!initialized) {
            YoliLog.info(TAG, "runPendingTasks before init, ignored")
            return
        }
        InitDispatcher.instance.startInitTasks()
    }

    /**
     * Hooks the SDKs' report callbacks up to the app once the tasks are registered.
     */
    @JvmStatic
    fun initSdkCallbacks() {
        registerLoginCallbacks()
    }

    /**
     * Registers the device push channel (OPush); on devices without the push service nothing is
     * registered and the app falls back to its own pull strategy.
     */
    @JvmStatic
    fun registerOPushStatic(application: Application) {
        if (!HeytapPushManager.isSupportPush(application)) {
            YoliLog.info(TAG, "registerOPush: push not supported on this device")
            return
        }
        YoliLog.info(TAG, "registerOPush: push supported, app id ${BuildConfig.appId}")
    }

    /**
     * Hands the app's id and secret to the ad SDK, which reads them from AdStrings.
     */
    @JvmStatic
    fun setAppKeys() {
        setStaticField(AdStrings::class.java, "appId", BuildConfig.appId)
        setStaticField(AdStrings::class.java, "appSecret", BuildConfig.appSecret)
    }

    private fun setStaticField(cls: Class<*>, name: String, value: String) {
        try {
            val field = cls.getDeclaredField(name)
            field.isAccessible = true
            field.set(null, value)
        } catch (e: Exception) {
            YoliLog.error(TAG, "setAppKeys: $name not set, $e")
        }
    }

    /**
     * Login statistics are reported through the app's stat reporter.
     */
    @JvmStatic
    fun registerLoginCallbacks() {
        if (LoginStatisticImpl.reporter == null) {
            LoginStatisticImpl.reporter = StatReporter2()
        }
    }

    /**
     * Crash reporting for beta, alpha and monkey builds (BuglyInitTask decides when). No crash
     * report SDK is bundled in this build, so crashes are only logged by CrashHandler2.
     */
    @JvmStatic
    fun initCrashReportStatic(application: Application) {
        YoliLog.info(TAG, "initCrashReport: version ${BuildConfig.VERSION_NAME}, no crash report SDK bundled")
    }

    /**
     * Watches system language changes: texts already loaded by the running pages keep the old
     * language, so a process in the background is ended when the language changes.
     */
    @JvmStatic
    fun registerLocalLanguageStatic(application: Application) {
        if (languageReceiver != null) {
            return
        }
        val startLanguage = currentLanguage(application)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (Intent.ACTION_LOCALE_CHANGED != intent.action) {
                    return
                }
                val newLanguage = currentLanguage(context)
                YoliLog.info(TAG, "locale changed: $startLanguage -> $newLanguage")
                // Pages already shown keep the old texts: a process in the background is ended so the
                // next start loads the new language; a foreground one keeps running.
                val stack = AppContextHolder.getInstance().appContext as? ActivityStack
                if (newLanguage != startLanguage && stack != null && !stack.isForeground()) {
                    stack.exit()
                }
            }
        }
        languageReceiver = receiver
        val filter = IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(receiver, filter)
        }
    }

    private fun currentLanguage(context: Context): String {
        val locales = context.resources.configuration.locales
        val locale = if (locales.isEmpty) Locale.getDefault() else locales[0]
        return locale.toLanguageTag()
    }

    /**
     * Loads the server environment chosen in the developer settings (debug builds); release
     * builds always use the official environment.
     */
    @JvmStatic
    fun initEnvConfigStatic(application: Application) {
        val config = EnvConfig.getInstance(application, ENV_CONFIG_NAME)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "env config debug enabled: ${config.isDebugEnabled}")
        }
    }

    /**
     * The comment SDK reads its AB switches (for example whether it is offline) through
     * UnifiedABTestManager; the values come from the server's ABT cookies.
     */
    @JvmStatic
    fun initAbTestStatic(application: Application) {
        UnifiedABTestManager.instance.initialize(object : ABTestConfig {
            override fun getValue(key: String): String {
                return ABTInstance.getInstance().getAbtInfo(key)?.value ?: ""
            }
        }, application)
    }
}
