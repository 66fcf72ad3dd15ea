/*
 * Starts the Pangle AppLog and TTAd SDKs and keeps AppLog running only while the app is in the
 * foreground. AppLog is initialized once. TTAd is tried again after a failure, and while an init
 * is running, later callers wait for its result instead of starting another. Whichever init
 * completes first registers this object with AppStateObserver, so the foreground and background
 * hooks can start and stop AppLog. Both init paths write boot timing lines under DEBUG_BOOT
 * through LaunchTracer.
 */
package app.pangle

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import app.analytics2.AppLogConfig
import app.analytics2.AppLogHelper
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import com.bytedance.applog.AppLog
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.heytap.common.ad.ttad.PangleTTAdConfigFactory
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.yoli.component.app.AppStateObserver
import java.lang.ref.WeakReference

/**
 * Pangle 广告SDK帮助类，主要实现如下：
 * 1. 初始化 AppLog
 * 2. 初始化 TtAd SDK
 * 3. 退后台时调用 AppLog.stop()
 * 4. 回前台时调用 AppLog.start()
 */
object PangleAdManager : AppStateListener {

    /**
     * Used as appId whenever YoliEnvironment.getEnv() returns anything other than 0.
     */
    private const val DEFAULT_APP_ID = "487909"
    const val CHANNEL = "yoli_video"

    /**
     * Set only by the SDK success callback; a failed init leaves it false, so a later initTTAd
     * call tries again.
     */
    private var ttAdInited = false
    /**
     * Chosen once, when this object is first initialized, so a later environment change does not
     * alter the id passed to AppLog.
     */
    val appId = if (YoliEnvironment.getEnv() == 0) {
        BuildFlags.pangleAppId
    } else {
        DEFAULT_APP_ID
    }
    val siteId = PangleTTAdConfigFactory.SITE_ID

    /**
     * The foreground and background hooks leave AppLog alone until this is true.
     */
    private var appLogInited = false
    /**
     * True from the TTAdSdk.init call until either SDK callback runs; while it is set, new callers
     * are queued instead of starting another init.
     */
    private var ttAdIniting = false
    /**
     * Callbacks that arrive while TTAd init is running are queued here. heldCallbacks keeps them
     * reachable until init finishes, so each one is called.
     */
    private val initCallbacks = mutableListOf<WeakReference<((Boolean) -> Unit)>>()
    private val heldCallbacks = mutableListOf<(Boolean) -> Unit>()

    //埋点SDK初始化

    /**
     * 初始化AppLog
     */
    fun initAppLog(context: Context) {
        if (appLogInited) {
            YoliLog.info(PangleLogTags.TAG, "initAppLog: sdk has inited, ignore this init request")
            return
        }
        YoliLog.info(PangleLogTags.TAG, "initAppLog: init start")
        val now = System.currentTimeMillis()
        // Both branches build the same config and call AppLog.init; only the boot log differs,
        // giving the measured duration and the time since launch when tracing is enabled.
        if (LaunchTracer.isEnabled()) {
            val start = System.currentTimeMillis()
            val appLogConfig = AppLogConfig(appId, CHANNEL)
            appLogConfig.domainConfig = AppLogHelper.createDomainConfig(0)
            appLogConfig.apply { isAutoStart = true }
            AppLog.init(context, appLogConfig)
            val duration = System.currentTimeMillis() - start
            // absTime is elapsed realtime since LaunchTracer.startElapsed; for example, a launch
            // at 2000 and an init ending at 2600 logs 600.
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
            val traceInfo = LaunchTracer.logPrefix() + "Pangle.AppLog.init" +
                    " duration: " + duration + ", absTime: " + absTime
            YoliLog.info("DEBUG_BOOT", traceInfo)
        } else {
            YoliLog.info(
                "DEBUG_BOOT", LaunchTracer.logPrefix() + "Pangle.AppLog.init" +
                        " currentTime: " + SystemClock.elapsedRealtime()
            )
            val appLogConfig = AppLogConfig(appId, CHANNEL)
            appLogConfig.domainConfig = AppLogHelper.createDomainConfig(0)
            appLogConfig.apply { isAutoStart = true }
            AppLog.init(context, appLogConfig)
        }

        YoliLog.debug(PangleLogTags.TAG, "initAppLog: appId=$appId, channel=$CHANNEL")
        YoliLog.info(PangleLogTags.TAG, "initAppLog: init done: cost time=${System.currentTimeMillis() - now}ms")
        // The flag is set only after AppLog.init returns, so an exception from init leaves it
        // false and a later call tries again.
        appLogInited = true
        // lifecycleRegistered is shared with the TTAd success path, so the listener is added once
        // no matter which SDK finishes first.
        if (!lifecycleRegistered) {
            AppStateObserver.registerCallbackOnMainThread(this)
            lifecycleRegistered = true
        }
    }

    private var lifecycleRegistered = false

    /**
     * An exception from AppLog.start is logged and swallowed, so the foreground callback still
     * completes.
     */
    override fun onAppForeground(lastFocusedActivity: Activity, isFirstActivity: Boolean) {
        YoliLog.debug(PangleLogTags.TAG, "onAppForeground")
        if (appLogInited) {
            try {
                AppLog.start()
            } catch (e: Exception) {
                YoliLog.debug(PangleLogTags.TAG, "App log start failed")
            }
        }
    }

    /**
     * If TTAd registered the listener before AppLog was initialized, both hooks skip AppLog.
     */
    override fun onAppBackground(lastFocusedActivity: Activity) {
        YoliLog.debug(PangleLogTags.TAG, "onAppBackground")
        if (appLogInited) {
            AppLog.stop()
        }
    }

    /**
     * Reports the outcome through callback. If TTAd is already initialized, callback gets true at
     * once, on the caller's thread. Otherwise it gets the SDK result later. Callers that arrive
     * during an init get the same result as the first caller.
     */
    fun initTTAd(context: Context, callback: (Boolean) -> Unit) {
        if (ttAdInited) {
            YoliLog.info(PangleLogTags.TAG, "initTTAd: sdk has inited, ignore this init request")
            callback.invoke(true)
            return
        }
        if (ttAdIniting) {
            YoliLog.info(PangleLogTags.TAG, "initTTAd: is doing init, wait it")
            initCallbacks.add(WeakReference(callback))
            heldCallbacks.add(callback)
            return
        }
        YoliLog.info(PangleLogTags.TAG, "initTTAd: init start")
        YoliLog.debug(PangleLogTags.TAG, "initTTAd: siteId=$siteId, channel=$CHANNEL")
        val start = System.currentTimeMillis()
        val currentTime = SystemClock.elapsedRealtime()
        val absTime = currentTime - LaunchTracer.startElapsed
        // 记录开始时间，回调中据此计算耗时
        LaunchTracer.startTimes.put("Pangle.TTAd.init", currentTime)
        if (LaunchTracer.isEnabled()) {
            val traceInfo = LaunchTracer.logPrefix() + "Pangle.TTAd.init" +
                    " start: " + currentTime + ", absTime: " + absTime
            YoliLog.info("DEBUG_BOOT", traceInfo)
        } else {
            YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "Pangle.TTAd.init" + " start: " + currentTime)
        }
        // Set just before TTAdSdk.init, so any initTTAd call made before a callback arrives is
        // queued rather than starting a second init.
        ttAdIniting = true

        TTAdSdk.init(
            context,
            PangleTTAdConfigFactory.createTTAdConfig(context),
            object : TTAdSdk.InitCallback {
                // On failure both flags are cleared, so the next initTTAd call starts a fresh init
                // instead of being queued or answered at once.
                override fun fail(code: Int, msg: String) {
                    YoliLog.error(
                        PangleLogTags.TAG,
                        "initTTAd: init fail: code=$code, msg=$msg cost time=${System.currentTimeMillis() - start}ms"
                    )
                    ttAdInited = false
                    ttAdIniting = false
                    // The first caller is told before the queued ones; a queued callback whose
                    // weak reference has been cleared is skipped.
                    callback.invoke(false)
                    for (initCallback in initCallbacks) {
                        initCallback.get()?.invoke(false)
                    }
                    // Both lists are emptied together, so the strong references are dropped once
                    // every waiter has been called.
                    initCallbacks.clear()
                    heldCallbacks.clear()
                    val endTime = SystemClock.elapsedRealtime()
                    val endAbsTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
                    val startTime = LaunchTracer.startTimes.remove("Pangle.TTAd.init")
                    // If the start entry is already gone, duration becomes 0 and the log shows the
                    // end time instead. For example, a start stored at 5000 and a callback at 5400
                    // gives a duration of 400.
                    val duration = if (startTime == null) 0L else endTime - startTime
                    val suffix = ".Fail"
                    if (LaunchTracer.isEnabled()) {
                        if (duration == 0L) {
                            val traceInfo = LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix +
                                    " end: " + endTime + ", absTime: " + endAbsTime
                            YoliLog.info("DEBUG_BOOT", traceInfo)
                        } else {
                            val traceInfo = LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix +
                                    " duration: " + duration + ",  absTime: " + endAbsTime
                            YoliLog.info("DEBUG_BOOT", traceInfo)
                        }
                    } else if (duration == 0L) {
                        YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix + " end: " + endTime)
                    } else {
                        YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix + " duration: " + duration)
                    }
                }

                // Mirrors the failure path, but marks TTAd as initialized, registers the lifecycle
                // listener if AppLog has not, and passes true to every waiting caller.
                override fun success() {
                    YoliLog.info(PangleLogTags.TAG, "initTTAd: init done: cost time=${System.currentTimeMillis() - start}ms")
                    ttAdInited = true
                    ttAdIniting = false
                    if (!lifecycleRegistered) {
                        // Inside the anonymous callback, this refers to the InitCallback object,
                        // so the outer object is named explicitly.
                        AppStateObserver.registerCallbackOnMainThread(this@PangleAdManager)
                        lifecycleRegistered = true
                    }
                    callback.invoke(true)
                    for (initCallback in initCallbacks) {
                        initCallback.get()?.invoke(true)
                    }
                    initCallbacks.clear()
                    heldCallbacks.clear()
                    val endTime = SystemClock.elapsedRealtime()
                    val endAbsTime = SystemClock.elapsedRealtime() - LaunchTracer.startElapsed
                    val startTime = LaunchTracer.startTimes.remove("Pangle.TTAd.init")
                    val duration = if (startTime == null) 0L else endTime - startTime
                    val suffix = ".Success"
                    if (LaunchTracer.isEnabled()) {
                        if (duration == 0L) {
                            val traceInfo = LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix +
                                    " end: " + endTime + ", absTime: " + endAbsTime
                            YoliLog.info("DEBUG_BOOT", traceInfo)
                        } else {
                            val traceInfo = LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix +
                                    " duration: " + duration + ",  absTime: " + endAbsTime
                            YoliLog.info("DEBUG_BOOT", traceInfo)
                        }
                    } else if (duration == 0L) {
                        YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix + " end: " + endTime)
                    } else {
                        YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "Pangle.TTAd.init" + suffix + " duration: " + duration)
                    }
                }
            })
    }
}
