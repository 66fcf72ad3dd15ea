/*
 * Tracks every activity of the app in one shared list and turns activity lifecycle events into
 * app-wide foreground, background and exit signals. The lifecycle callbacks fill and drain the
 * companion's synchronized list, count started activities, and on a foreground change notify
 * AppStateObserver, write a preference and may request a hot splash ad. The IApp overrides answer
 * queries from that same list and from a few flags. The startActivity overrides route intents
 * through the PiP service in the process that ProcessInfoSupplier reports as main. Process checks
 * decide in attachBaseContext and onCreate whether any of this setup runs at all.
 */
package com.heytap.yoli

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.google.common.base.Preconditions
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider
import com.heytap.common.ad.scene.splash.YoliSplashAdManager
import com.heytap.common.ad.scene.splash.bean.YoliSplashAd
import com.heytap.common.ad.scene.splash.interf.ISplashAdListener
import com.heytap.longvideo.detail.castscreen.service.CastingServiceManager
import com.heytap.longvideo.detail.notification.LongVideoNotificationManager
import com.heytap.longvideo.detail.ui.FilmDetailActivity
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.TerminalInteractionUtils
import com.heytap.mid_kit.common.login.LoginUserInfoUpdate
import com.heytap.mid_kit.common.stat_impl.MultiWindowStatUtils
import com.heytap.mid_kit.common.stat_impl.ZoomWindowStatUtils
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.view.AppInstallToast
import com.heytap.msp.sdk.brand.BrandEnvSdk
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.init.LaunchChecker
import com.heytap.yoli.commoninterface.app.init.ProcessInfoSupplier
import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService
import com.heytap.yoli.commoninterface.message.provide.connector.IMessageAssistantService
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.MethodTraceUtil
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.component.utils.TraceUtil
import com.heytap.yoli.h5.HtmlDetailActivityN
import com.heytap.yoli.hook.LaunchComponentManager
import com.heytap.yoli.init.LaunchInitializer
import com.heytap.yoli.maintabact.MainTabActivity
import com.heytap.yoli.notification.VideoWatchingNotificationManager
import com.heytap.yoli.ellatia.ui.base.BaseTellaToActivity
import com.heytap.yoli.plugin.detailfeed.userprofile.ui.UserPrivacyActivity
import com.heytap.yoli.push.strategy.PushConfigManager
import com.heytap.yoli.tellaTo.ui.TellaToDetailActivity
import com.heytap.yoli.tellaTo.ui.TellaToHomeActivity
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.TellaToNotificationManager
import com.heytap.yoli.shortcut.utils.ShortcutNoticeStateHelper
import com.heytap.yoli.splash.SplashActivity
import com.heytap.yoli.splash.SplashMcsActivity
import com.heytap.yoli.utils.StackOperateHelper
import com.heytap.yoli.utils.WxShareFinishChecker

import app.AppContextHolder
import app.activitystack.ActivityStack
import app.IApp
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.init.AppInitiator
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import appstate.AppBackgroundReporter
import lifecycle2.AppLifecycleObserver
import app.lifecycle.stat.DeepLinkRouter
import app.lifecycle.stat.LaunchManagerHolder
import launchtracker.AppLaunchTracker

import java.util.Collections

/**
 * Most fields are written only from main-thread lifecycle callbacks, and each one-time flag is
 * cleared by the first event that reads it.
 */
class App : Application(), IApp {
    private var isForeground = false

    private var brandEnvFailed = false

    /**
     * Holds the last dark-mode value from AppUtilsVideo.isDarkMode despite its name; it is seeded
     * in onCreate and refreshed on each return to foreground.
     */
    private var lastShowOnLock = false
    /**
     * True when dark mode differed between the previous and the latest return to foreground;
     * checkSplashAd then skips the hot splash.
     */
    private var hasForegroundChanged = false

    private var configChanged = false

    /**
     * Incremented on each onActivityStarted and decremented on each stop; reaching 0 is the only
     * background signal used in handleActivityStopped.
     */
    private var startedActivityCount = 0
    private var hasStartedActivity = false

    private var isFirstResume = true

    /**
     * Int.MIN_VALUE means not yet computed; isMainProcess caches 1 or 0 here so the process name
     * is read once per process.
     */
    private var processState = Int.MIN_VALUE

    /**
     * Lets the first foreground notification carry true and every later one false.
     */
    private var isFirstLaunch = true

    override fun attachBaseContext(base: Context) {
        // The application context is bound before any branch so code run during init can already
        // reach it.
        AppContextHolder.get().bind(this)
        // isMainProcess() is true for the listed helper processes (or an unknown name), so those
        // take only the framework attach; every other process also runs LaunchComponentManager,
        // LaunchInitializer.performInit and AppInitiator.load.
        if (isMainProcess()) {
            super.attachBaseContext(base)
        } else {
            if (ProcessInfoSupplier.isMainProcess()) {
                LaunchComponentManager.init(ProcessInfoSupplier.getSafeProcessName())
            }
            // release() runs before super.attachBaseContext and load() only after performInit, so
            // the initiator is reloaded once the base context and launch init exist.
            AppInitiator.getInstance().release()
            super.attachBaseContext(base)
            LaunchInitializer.performInit(this, true)
            AppInitiator.getInstance().load()
        }
    }

    override fun onCreate() {
        MethodTraceUtil.fixSlowDebugApp(this)

        // Processes for which isMainProcess() is true skip all app setup, including
        // super.onCreate, the lifecycle callbacks and the activity list.
        if (isMainProcess()) {
            return;
        }
        val createStart = SystemClock.elapsedRealtime()
        // Time since LaunchTracer.appStartTime; with appStartTime 200 and createStart 1200 this is
        // 1000.
        val createStartAbs = createStart - LaunchTracer.appStartTime
        LaunchTracer.startTimes["App.onCreate"] = createStart
        if (LaunchTracer.isTraceEnabled) {
            StringBuilder().append(LaunchTracer.logPrefix).append("App.onCreate").append(" start: ")
                .append(createStart).append(", absTime: ").append(createStartAbs)
        } else {
            YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix + "App.onCreate start: " + createStart)
        }
        super.onCreate()
        val createEnd = SystemClock.elapsedRealtime()
        val createEndAbs = SystemClock.elapsedRealtime() - LaunchTracer.appStartTime
        // The start entry is removed so it is read once; if it is missing the duration is 0 and
        // the end time is logged instead, e.g. start 1000 and end 1042 log a duration of 42.
        val createBegin = LaunchTracer.startTimes.remove("App.onCreate")
        val createDuration = if (createBegin == null) 0L else createEnd - createBegin
        if (LaunchTracer.isTraceEnabled) {
            if (createDuration == 0L) {
                StringBuilder().append(LaunchTracer.logPrefix).append("App.onCreate").append("").append(" end: ")
                    .append(createEnd).append(", absTime: ").append(createEndAbs)
            } else {
                StringBuilder().append(LaunchTracer.logPrefix).append("App.onCreate").append("").append(" duration: ")
                    .append(createDuration).append(",  absTime: ").append(createEndAbs)
            }
        } else if (createDuration == 0L) {
            YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix + "App.onCreate end: " + createEnd)
        } else {
            YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix + "App.onCreate duration: " + createDuration)
        }

        if (LaunchTracer.isTraceEnabled) {
            TraceUtil.beginSection("App.onCreate.LaunchInitializer")
            val initStart = System.currentTimeMillis()
            // Seeding the dark-mode value before callbacks are registered gives the first resume a
            // baseline, so hasForegroundChanged stays false unless the mode changes after
            // creation.
            lastShowOnLock = AppUtilsVideo.isDarkMode(this)
            initSystemReceivers()
            registerLifecycleCallbacks()
            // Both branches run the same five calls in the same order; the traced branch only adds
            // a trace section and timing around them.
            LaunchInitializer.init(this)
            LaunchInitializer.runPendingTasks()
            LaunchInitializer.initSdkCallbacks()
            val initDuration = System.currentTimeMillis() - initStart
            val initAbs = SystemClock.elapsedRealtime() - LaunchTracer.appStartTime
            StringBuilder().append(LaunchTracer.logPrefix).append("App.onCreate.LaunchInitializer")
                .append(" duration: ").append(initDuration).append(", absTime: ").append(initAbs)
            TraceUtil.endSection()
        } else {
            YoliLog.info(
                "DEBUG_BOOT",
                LaunchTracer.logPrefix + "App.onCreate.LaunchInitializer currentTime: " + SystemClock.elapsedRealtime()
            )
            lastShowOnLock = AppUtilsVideo.isDarkMode(this)
            initSystemReceivers()
            registerLifecycleCallbacks()
            LaunchInitializer.init(this)
            LaunchInitializer.runPendingTasks()
            LaunchInitializer.initSdkCallbacks()
        }
    }

    private fun initSystemReceivers() {
        // A main-looper handler makes the minors-mode and age-range observers deliver their
        // changes on the main thread.
        val handler = Handler(Looper.getMainLooper())
        TerminalInteractionUtils.registerMinorsModeObserver(applicationContext, handler)
        TerminalInteractionUtils.registerAgeRangeObserver(applicationContext, handler)
    }


    private fun isMainProcess(): Boolean {
        // Cached answer: 1 means the name matched a helper process or was empty.
        return if (processState != Int.MIN_VALUE) {
            processState == 1
        } else {
            val fullProcessName = ProcessInfoSupplier.getFullProcessName()
            Log.e("App", "$fullProcessName is started")
            // The name is tested with contains, so any process whose full name includes one of the
            // six ProcessEnum names counts; a null or empty name also counts.
            val isOtherProcess = !fullProcessName.isNullOrEmpty() && (
                    fullProcessName.contains(ProcessInfoSupplier.ProcessEnum.LOADING.getProcessName()) ||
                            fullProcessName.contains(ProcessInfoSupplier.ProcessEnum.OAPM.getProcessName()) ||
                            fullProcessName.contains(ProcessInfoSupplier.ProcessEnum.CDE.getProcessName()) ||
                            fullProcessName.contains(ProcessInfoSupplier.ProcessEnum.GUIDE.getProcessName()) ||
                            fullProcessName.contains(ProcessInfoSupplier.ProcessEnum.DCC.getProcessName()) ||
                            fullProcessName.contains(ProcessInfoSupplier.ProcessEnum.PUSH.getProcessName())
                    ) || fullProcessName.isNullOrEmpty()
            processState = if (isOtherProcess) 1 else 0
            processState == 1
        }
    }

    //更新当前是否切换为深色模式
    private fun updateForegroundState() {
        // Compares against the stored value before overwriting it, so a flip in dark mode between
        // two foreground entries sets the flag for exactly one splash check.
        val newMode = AppUtilsVideo.isDarkMode(this)
        hasForegroundChanged = (lastShowOnLock != newMode)
        lastShowOnLock = newMode
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                // Each pause also tells VideoLogShowHelper to end all item-show tracking with
                // false.
                WxShareFinishChecker.instance.onPause()
                YoliLog.info(
                    TAG, "onActivityPaused:%s,currentTime=%d",
                    activity.javaClass.simpleName,
                    SystemClock.elapsedRealtime()
                )
                VideoLogShowHelper.getInstance()
                    .itemAllShowEnd(false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                handleActivityCreated(activity)
                if (activity is FilmDetailActivity) {
                    // Only FilmDetailActivity instances get the install toast built for them,
                    // after the activity has been added to the list.
                    AppInstallToast.AcrossFireR.build(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                handleActivityDestroyed(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                startedActivityCount++
                hasStartedActivity = true
                YoliLog.info(
                    TAG, "onActivityStarted:%s,currentTime=%d",
                    activity.javaClass.simpleName,
                    SystemClock.elapsedRealtime()
                )
                // onConfigurationChanged sets configChanged, so the first activity start after a
                // configuration change shows the minors dialog again and then clears the flag.
                if (configChanged) {
                    TerminalInteractionUtils.showMinorsDialog()
                }
                configChanged = false
            }


            override fun onActivityStopped(activity: Activity) {
                handleActivityStopped(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                handleActivityResumed(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })

        // Registration order is the order these observers are added to AppStateObserver for
        // main-thread callbacks.
        AppStateObserver.registerCallbackOnMainThread(DeepLinkRouter)
        AppStateObserver.registerCallbackOnMainThread(AppBackgroundReporter)
        AppStateObserver.registerCallbackOnMainThread(CaVideoDataProvider)
        AppStateObserver.registerCallbackOnMainThread(LoginUserInfoUpdate)
        AppStateObserver.registerCallbackOnMainThread(LaunchManagerHolder)
        AppStateObserver.registerCallbackOnMainThread(AppLifecycleObserver)
        AppStateObserver.registerCallbackOnMainThread(TellaToNotificationManager)
        AppStateObserver.registerCallbackOnMainThread(CastingServiceManager)
        AppStateObserver.registerCallbackOnMainThread(VideoWatchingNotificationManager)
        AppStateObserver.registerCallbackOnMainThread(LongVideoNotificationManager)
        AppStateObserver.registerCallbackOnMainThread(ShortcutNoticeStateHelper)
        AppStateObserver.registerCallbackOnMainThread(MultiWindowStatUtils)
        // apply runs registerZoomWindowObserver on ZoomWindowStatUtils before the same object is
        // registered as a callback.
        AppStateObserver.registerCallbackOnMainThread(ZoomWindowStatUtils.apply {
            registerZoomWindowObserver()
        })
        AppLaunchTracker.start()
    }

    private fun handleActivityCreated(activity: Activity) {
        YoliLog.info(
            TAG, "onActivityCreated:%s,currentTime=%d",
            activity.javaClass.simpleName, SystemClock.elapsedRealtime()
        )
        // The list is ordered by creation, oldest first; the helper may finish entries right after
        // the new one is appended.
        activities.add(activity)
        StackOperateHelper.finishActivityIfNeed(activities)
        // Guava's checkArgument throws IllegalArgumentException off the main thread, but only
        // after the activity has already been added.
        Preconditions.checkArgument(AppExecutors.isMainThread())
    }

    private fun handleActivityDestroyed(activity: Activity) {
        YoliLog.info(
            TAG, "onActivityDestroyed:%s,currentTime=%d",
            activity.javaClass.simpleName,
            SystemClock.elapsedRealtime()
        )
        activities.remove(activity)
        // Observers receive the remaining list after removal, and StackOperateHelper sees the same
        // trimmed list.
        AppStateObserver.notifyAppExit(activities)
        StackOperateHelper.initIfNeed(activities)
        // The destroyed activity is passed as the last one once the list is empty.
        if (activities.size <= 0) {
            AppStateObserver.notifyAppFullyBackground(activity)
        }
    }

    private fun handleActivityResumed(activity: Activity) {
        // Any resume clears isFirstResume, which isEmpty() reports until then.
        if (isFirstResume) {
            markFirstResumeHandled()
        }
        val isFrgrd = isForeground
        YoliLog.info(
            TAG, "activityResumed,%s, isForeground:%s",
            activity.javaClass.simpleName, isFrgrd
        );
        // The whole block runs only when the app was not already foreground, so moving between
        // activities inside the app does not repeat badge reset, notifications or the splash
        // check.
        if (!isFrgrd) {
            updateForegroundState();
            var applicationContext: Context = getApplicationContext();
            PushConfigManager.resetLauncherBadge(applicationContext);
            if (!isFirstLaunch) {
                AppStateObserver.notifyAppForeground(activity, false);
            } else {
                AppStateObserver.notifyAppForeground(activity, true);
                isFirstLaunch = false;
            }
            // Launch is reported only after privacy consent; it says whether the resumed activity
            // is an instance of the fragment class supplied by ILocalvideoService.
            if (LaunchChecker.hasPrivacyAuth()) {
                val isFilmFragment = ServiceRouter.getService(ILocalvideoService::class.java)
                    .getFragmentClass().isInstance(activity)

                LaunchManagerHolder.reportLaunch(isFilmFragment);
            }
            // 从非前台到前台，触发闪屏的展示流程
            checkSplashAd(activity);
        }
        // The foreground flag is set after checkSplashAd, so the splash request is made while
        // isForeground is still false.
        setForegroundState(true);
        YoliLog.info(
            TAG, "onActivityResumed:%s,currentTime=%d", activity.javaClass.getSimpleName(),
            SystemClock.elapsedRealtime()
        );
        WxShareFinishChecker.instance.onResume(activity);
        if (activity is BaseTellaToActivity) {
            // Resuming a BaseTellaToActivity lets TellaToManager trim the shared list.
            TellaToManager.trimActivityStack(activities);
        }
    }

    private fun handleActivityStopped(activity: Activity) {
        // Background handling happens only when the count returns to 0, e.g. stopping A then B
        // after starting both goes 2 to 1 to 0 and fires once, on B.
        startedActivityCount--
        if (startedActivityCount == 0) {
            YoliLog.verbose(TAG, "lifecycle, to background")
            AppStateObserver.notifyAppBackground(activity)
            setForegroundState(false);
            // With the push cache-clearing rule set, app data is cleared and the process exits
            // right after the background notification.
            if (PrefsHelper.isPushRuleClearCache()) {
                PushConfigManager.clearAppData(activity);
                System.exit(0);
            }
        }
        YoliLog.info(
            TAG, "onActivityStopped:%s,currentTime=%d",
            activity.javaClass.getSimpleName(), SystemClock.elapsedRealtime()
        )
        // Once enableExitOnBackground was called, a move to background finishes all activities and
        // kills every process of the app.
        if (sExitOnBackground && startedActivityCount == 0) {
            exitApp(activity);
        }
    }

    /**
     * Scans the whole list, so a SplashActivity anywhere in it blocks the hot splash.
     */
    private fun hasSplashActivity(): Boolean {
        for (activity in activities) {
            if (activity is SplashActivity) {
                return true
            }
        }
        return false
    }

    private fun isMainTabActivity(activity: Activity): Boolean {
        return activity is MainTabActivity
    }

    private fun setForegroundState(foregroundState: Boolean) {
        // Acting only on a real change keeps the message notify, preference write and splash
        // status call to one per transition.
        if (isForeground != foregroundState) {
            if (foregroundState) {
                // On entering foreground the message assistant is told about new messages for the
                // logged-in uid.
                ServiceRouter.getService(IMessageAssistantService::class.java).notifyNewMessage(
                    ServiceRouter.getService(
                        IUniformLoginService::class.java
                    ).uid
                )
            }

            isForeground = foregroundState
            // Only the process ProcessInfoSupplier identifies as Main records its foreground state
            // under key_is_main_process_foreground.
            if ((ProcessInfoSupplier.isCurrentProcess(ProcessInfoSupplier.ProcessEnum.Main))) {
                SpManager.getPreferences(
                    "yoli_app",
                    2
                ).edit().putBoolean("key_is_main_process_foreground", isForeground).apply()
            }

            // The splash manager receives true on going to background and false on coming to
            // foreground.
            YoliSplashAdManager.getInstance().markAppSwitchStatus(!isForeground);
        }
    }

    /**
     * 检查并尝试热启闪屏
     */
    fun checkSplashAd(resumeActivity: Activity) {
        // Any one of these conditions cancels the hot splash: the V2B proxy consumed the intent,
        // ActivityFilter rejects the activity, a splash is already in the list, dark mode just
        // flipped, the intent asks to show on lock, or PiP is active.
        if (ServiceRouter.getService(IV2BServiceProxy::class.java)
                .handleIntent(resumeActivity.intent) ||
            !ActivityFilter.isSplashFlowAllowed(resumeActivity) ||
            !ActivityFilter.isActivityAllowed(resumeActivity) ||
            hasSplashActivity() ||
            hasForegroundChanged ||
            ShowOnLock.hasShowWhenLockedExtra(resumeActivity.intent) ||
            ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()
        ) {
            YoliLog.info(
                TAG,
                "checkSplashAd: not in splash case, ignore it"
            )
            return
        }

        YoliLog.info(
            TAG,
            "checkSplashAd: request hot splash ad"
        )
        YoliSplashAdManager.getInstance().requestSplashAd(
            this, object : ISplashAdListener {
                override fun onSplashAdLoad(ad: YoliSplashAd) {
                    YoliLog.info(
                        TAG,
                        "onSplashAdLoad: request hot splash ad: %d",
                        ad.adSource
                    )

                    // getRootActivity returns the newest activity in the list; the deep link opens
                    // on it with ca or mob chosen by ad.isCaAd.
                    val rootActivity = this@App.getRootActivity()
                    if (rootActivity != null) {
                        ServiceRouter.getService(ISplashService::class.java).openDeepLink(
                            rootActivity, if (ad.isCaAd) "ca" else "mob"
                        )
                    } else {
                        // With no activity to host it, both the loaded ad and the manager's CA ad
                        // are released.
                        ad.release()
                        YoliSplashAdManager.getInstance().releaseCaAd()
                    }
                }

                override fun onSplashAdLoadFail(errorCode: Int, msg: String, retryCount: Int) {
                    YoliLog.info(
                        TAG,
                        "onSplashAdLoadFail: %s",
                        msg
                    )
                    // A load failure releases the whole manager regardless of retryCount.
                    YoliSplashAdManager.getInstance().release()
                }
            },
            false,
            BuildFlags.isSplashAdDev,
            false
        )
        //热启时，标记深度链接冷启动状态
        YoliSplashAdManager.getInstance().markDeepLinkEnter(false, false);
    }

    /**
     * Runs the BrandEnvSdk init and check; the check's result is stored in brandEnvFailed, which
     * isVisible() returns, and a true result is logged as fail.
     */
    override fun finishAll() {
        YoliLog.info(TAG, "checkBrandEnv start.")
        BrandEnvSdk.init(this)
        brandEnvFailed = BrandEnvSdk.checkBrandEnv(this)
        if (brandEnvFailed) {
            YoliLog.info(TAG, "checkBrandEnv fail")
        } else YoliLog.info(TAG, "checkBrandEnv suc")
    }

    override fun exit() {
        // With no tracked activity nothing happens; otherwise every activity is finished and the
        // processes are killed.
        if (getRootActivity() != null) {
            exitApp(getRootActivity())
        } else {
            YoliLog.info(TAG, "exit called no action")
        }
    }

    override fun getTopActivity(): Activity? {
        if (activities.isNotEmpty()) {
            // Reversing a copy walks from newest to oldest without reordering the shared list; the
            // newest entry that is not a SplashActivity wins, e.g. [Main, Detail, Splash] returns
            // Detail.
            val reversed: List<Activity> = ArrayList<Activity>(activities)
            Collections.reverse(reversed)
            for (temp in reversed) {
                if (temp is SplashActivity) {
                    continue
                }
                return temp
            }
        }
        return null
    }

    override fun finishCurrent() {
        YoliLog.info(TAG, "App reLaunch")
        // Relaunch builds the launcher intent so the new task replaces the old one, then still
        // calls exit(), which kills this process too; a null launcher intent skips the start but
        // not the exit.
        val launcherIntent = packageManager.getLaunchIntentForPackage(packageName)
        if (launcherIntent != null) {
            //如果 Intent 包含了此标志，系统会把需要启动的 Activity 放到一个新的任务中，但如果存在
            //一个目标Task已经在运行，则会把此Activity 置于这个运行的Task中处于栈顶
            launcherIntent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            // Category and action are set only when the intent already names a component.
            if (launcherIntent.component != null) {
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                launcherIntent.action = Intent.ACTION_MAIN
            }

            // The extra goes with the relaunch intent, which passes through this class's
            // startActivity(Intent) override.
            launcherIntent.putExtra(
                "skip_remove_single_task_flag",
                true
            )
            startActivity(launcherIntent)
        }
        exit()
    }

    /** The stack's live list (the companion's), which App's own code reads as activities. */
    override fun getActivities(): MutableList<Activity> = Companion.activities

    /**
     * Keeps list order and uses is, so subclasses of FilmDetailActivity are included.
     */
    override fun getFragmentActivities(): List<FilmDetailActivity> {
        val list = ArrayList<FilmDetailActivity>()
        for (activity in activities) {
            if (activity is FilmDetailActivity) {
                list.add(activity)
            }
        }
        return list
    }

    override fun getRootActivity(): Activity? =
        if (activities.isNotEmpty()) {
            // Returns the most recently added activity, e.g. [Main, Detail] gives Detail; an empty
            // list gives null.
            activities[activities.size - 1]
        } else null

    override fun getMainClass(): Class<*> =
        SplashMcsActivity::class.java
    override fun getTag(): String =
        MainTabActivity::class.java.name

    /**
     * Returns the oldest entry that is a MainTabActivity or subclass, or null.
     */
    override fun getPreviousActivity(): Activity? {
        for (activity in activities) {
            if (isMainTabActivity(activity)) return activity
        }
        return null
    }

    override fun getCurrentFragmentActivity(): FragmentActivity? {
        // Holds the list's own lock while iterating and returns the oldest FragmentActivity whose
        // lifecycle is RESUMED.
        synchronized(activities) {
            for (activity in activities) {
                if (activity is FragmentActivity) {
                    val fragmentActivity = activity as FragmentActivity
                    if (fragmentActivity.lifecycle
                            .currentState == Lifecycle.State.RESUMED
                    ) {
                        return fragmentActivity
                    }
                }
            }
        }
        return null
    }

    override fun getLastActivity(): Activity? {
        // Second-newest entry: a list of 3 gives index 1, a list of 1 gives -1 and so null.
        val index = activities.size - 1 - 1
        return if (index >= 0) {
            activities[index]
        } else null
    }

    override fun getHomeClass(): Class<*> {
        return HtmlDetailActivityN::class.java
    }

    override fun containsActivity(activity: Activity): Boolean {
        // The cast requires an HtmlDetailActivityN; any other activity throws ClassCastException.
        return (activity as HtmlDetailActivityN).isHomePress
    }

    override fun isEmpty(): Boolean {
        return isFirstResume
    }


    override fun isTaskRoot(): Boolean {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "Created activity collection: $activities")
        }
        // True as soon as any tracked activity is neither a SplashActivity nor a
        // UserPrivacyActivity; an empty list gives false.
        for (activity in activities) {
            if (activity !is SplashActivity) {
                if (activity !is UserPrivacyActivity) {
                    return true
                }
            }
        }
        return false
    }

    override fun isVisible(): Boolean {
        return brandEnvFailed
    }

    override fun startActivity(intent: Intent) {
        // The DCC process drops FLAG_ACTIVITY_MULTIPLE_TASK on API 26 and above, and neither it
        // nor other non-main processes go through the PiP service.
        if (ProcessInfoSupplier.isDccProcess()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.removeFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            super.startActivity(intent)
        } else if (!ProcessInfoSupplier.isMainProcess()) {
            super.startActivity(intent)
        } else if (!ServiceRouter.getService(IPipManagerService::class.java).dispatchActivityIntent(
                this,
                intent,
                null
            )
        ) {
            super.startActivity(intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog is shown now and configChanged makes the next activity start show it again.
        TerminalInteractionUtils.showMinorsDialog()
        configChanged = true
    }

    override fun startActivity(intent: Intent, bundle: Bundle?) {
        if (ProcessInfoSupplier.isDccProcess()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.removeFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }
            super.startActivity(intent)
        } else if (!ProcessInfoSupplier.isMainProcess()) {
            super.startActivity(intent)
        } else if (!ServiceRouter.getService(IPipManagerService::class.java).dispatchActivityIntent(
                this,
                intent,
                bundle
            )
        ) {
            // Reuse is only considered when the current context is an ActivityStack whose resumed
            // fragment activity is a FilmDetailActivity.
            val curContext: Context? = AppContextHolder.get().current()
            val activityStack =
                if (curContext is ActivityStack) curContext as ActivityStack else null
            val curFragmentActivity: FragmentActivity? =
                activityStack?.getCurrentFragmentActivity()
            if (curFragmentActivity is FilmDetailActivity) {
                // 打开与当前详情页相同的节目时复用当前页
                val intentSid = intent.getExtras()?.getString("linkValue") ?: ""
                val intentEid = intent.getExtras()?.getString("videoEid") ?: ""
                val curSid =
                    curFragmentActivity.getIntent().getExtras()?.getString("linkValue") ?: ""
                val curEid =
                    curFragmentActivity.getIntent().getExtras()?.getString("videoEid") ?: ""
                // Same program and episode, e.g. linkValue s1 with videoEid e2 on both, adds
                // CLEAR_TOP and SINGLE_TOP so the existing page is brought back instead of
                // stacking a copy.
                if (intentSid == curSid && intentEid == curEid) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "intentSid = $intentSid, intentEid = $intentEid, curSid = $curSid, curEid = $curEid"
                    )
                }
            }
            super.startActivity(intent, bundle);
        }
    }

    override fun startService(service: Intent): ComponentName? {
        // Any exception from starting the service is printed and turned into a null result.
        return try {
            super.startService(service)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getActivityName(activity: Activity): String {
        // Same cast rule as containsActivity; a null url gives an empty string.
        return (activity as HtmlDetailActivityN).url ?: ""
    }


    override fun trimToRoot() {
        // Finishes and clears every tracked activity without killing any process.
        finishAllActivities()
    }

    fun markFirstResumeHandled() {
        isFirstResume = false
    }

    // isEmpty() answers whether the first resume is still pending; clear() marks it handled.
    override fun clear() {
        markFirstResumeHandled()
    }

    /**
     * Reports whether minors mode is on, as given by MinorsModeChecker.
     */
    override fun hasActivities(): Boolean {
        return MinorsModeChecker.isMinorsModeOn()
    }

    override fun isForeground(): Boolean {
        return isForeground
    }

    companion object {
        private const val TAG = "App"
        /**
         * Shared by all callers through the companion, kept oldest first; the synchronized wrapper
         * guards single calls, and getCurrentFragmentActivity locks it explicitly while iterating.
         */
        private val activities = Collections.synchronizedList(
            ArrayList<Activity>()
        )
        private const val STATE_NONE = 0
        private const val STATE_ACTIVE = 1
        /**
         * Once set there is no reset; every later drop of started activities to 0 calls exitApp.
         */
        private var sExitOnBackground = false
        private fun finishAllActivities() {
            // finish only schedules destruction, so the list is cleared here and later
            // onActivityDestroyed removals find nothing to remove.
            for (activity in activities) {
                activity.finish()
            }
            activities.clear()
        }

        private fun killAllProcesses(context: Context?) {
            if (context == null) {
                return
            }
            // Every listed pid except this one is killed first, and this process last, so the loop
            // finishes before the caller dies.
            val presentPid = Process.myPid()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (procInfo in activityManager.runningAppProcesses) {
                val runningPid = procInfo.pid
                if (runningPid != presentPid) {
                    Process.killProcess(runningPid)
                }
            }
            Process.killProcess(presentPid)
        }

        /**
         * A null activity still finishes all activities but kills no process, because
         * killAllProcesses returns on a null context.
         */
        fun exitApp(activity: Activity?) {
            finishAllActivities()
            killAllProcesses(activity)
        }

        fun findMainTabActivity(): MainTabActivity? {
            for (activity in activities) {
                // Exact class match, so unlike isMainTabActivity a subclass of MainTabActivity is
                // not returned.
                if (MainTabActivity::class.java == activity.javaClass) {
                    return activity as MainTabActivity
                }
            }
            return null
        }

        fun findFilmDetailActivity(): Activity? {
            for (activity in activities) {
                if (FilmDetailActivity::class.java == activity.javaClass) {
                    return activity
                }
            }
            return null
        }

        /** The tracked activities, oldest first, as a read-only view. */
        fun getUnmodifiableActivities(): List<Activity> = Collections.unmodifiableList(activities)

        /**
         * Collects only activities whose class is exactly TellaToDetailActivity or
         * TellaToHomeActivity, in list order.
         */
        fun getTellaToActivities(): List<Activity> {
            val list: MutableList<Activity> = ArrayList()
            for (activity in activities) {
                if (TellaToDetailActivity::class.java == activity.javaClass ||
                    TellaToHomeActivity::class.java == activity.javaClass
                ) {
                    list.add(activity)
                }
            }
            return list
        }

        fun enableExitOnBackground() {
            sExitOnBackground = true
        }

        /**
         * Get an unmodifiable collection of activities now in Application.
         */
        val unmodifiableActivities: Collection<Activity>
            get() = Collections.unmodifiableCollection(activities)
    }
}
