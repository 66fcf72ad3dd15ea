/*
 * Records, once per process, which kind of component the process was started for and its class
 * name. It does this by inspecting a main-looper message and asking the activity, service and
 * receiver helpers in that order. init fills the two private fields, and the getters and
 * isLaunchFrom queries read them afterward; in debug builds those reads throw if init has not run.
 * If no message is found or no helper recognises it, the type stays TYPE_NONE and the class name
 * stays "unknown".
 */
package com.heytap.yoli.hook

import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.splash.SplashLightActivity
import com.heytap.yoli.splash.SplashMcsActivity

object LaunchComponentManager {
    private const val TAG = "LaunchComponentManager"
    const val UNKNOWN_ACTIVITY = "unknown_activity"
    const val UNKNOWN_SERVICE = "unknown_service"
    const val UNKNOWN_RECEIVER = "unknown_receiver"
    private const val UNKNOWN = "unknown"

    private const val TYPE_NONE = 0
    private const val TYPE_ACTIVITY = 1
    private const val TYPE_SERVICE = 2
    private const val TYPE_RECEIVER = 3

    /**
     * Written only inside init; TYPE_NONE remains when nothing is recognised, and it is also what
     * release builds read before init.
     */
    private var componentType = TYPE_NONE
    private var componentClassName = UNKNOWN

    private var initialized = false
    private var currentProcessName = ""

    fun setCurrentProcessName(processName: String) {
        this.currentProcessName = processName
    }

    /**
     * Only debug builds enforce the call order; release builds return the default values instead
     * of throwing.
     */
    private fun ensureInitialized(method: String) {
        if (BuildFlags.isDebug && !initialized) {
            throw RuntimeException(
                "can't invoke $method, because LaunchComponentManager not init"
            )
        }
    }

    fun getComponentClassName(): String {
        ensureInitialized("getComponentClassName")
        return componentClassName
    }

    private fun setComponentClassName(className: String) {
        this.componentClassName = className
    }

    fun getComponentType(): Int {
        ensureInitialized("getComponentType")
        return componentType
    }

    private fun setComponentType(type: Int) {
        this.componentType = type
    }

    /**
     * Synchronized together with the initialized flag, so repeated or concurrent calls run
     * detection at most once; later calls return at once, even with a different processName.
     */
    @Synchronized
    fun init(processName: String) {
        if (initialized) {
            return
        }
        // Set before detection so the getters used by the debug logging below pass
        // ensureInitialized; it stays true if detection throws, so init is never retried.
        initialized = true

        val enabledTrace = LaunchTracer.isTraceEnabled()
        val startTime = System.currentTimeMillis()
        // Without tracing only the current elapsed time is logged here; with tracing, a duration
        // line is logged at the end instead.
        if (!enabledTrace) {
            YoliLog.info(
                "DEBUG_BOOT",
                (LaunchTracer.getLogPrefix() + "LaunchComponentManager.init") +
                    " currentTime: " + SystemClock.elapsedRealtime()
            )
        }

        setCurrentProcessName(processName)

        val message = LaunchActivityHelper.getMainLooperMessage()

        try {
            if (BuildFlags.isDebug) {
                YoliLog.logDebug(TAG, "$processName: message_${message?.hashCode() ?: 0}, message: $message")
            }
            // The first non-empty answer wins: activity, then service, then receiver. The service
            // and receiver helpers return an unknown_* placeholder whenever the message code
            // matches. For example, a code-114 message whose obj is not CreateServiceData still
            // yields TYPE_SERVICE with the class name unknown_service.
            if (message != null) {
                val activityClassName = LaunchActivityHelper.getActivityName(processName, message)
                if (!activityClassName.isNullOrEmpty()) {
                    setComponentType(TYPE_ACTIVITY)
                    setComponentClassName(activityClassName)
                } else {
                    val serviceClassName = LaunchServiceHelper.getServiceClassName(message)
                    if (!serviceClassName.isNullOrEmpty()) {
                        setComponentType(TYPE_SERVICE)
                        setComponentClassName(serviceClassName)
                    } else {
                        val receiverClassName =
                            LaunchReceiverHelper.getReceiverClassName(message)
                        if (!receiverClassName.isNullOrEmpty()) {
                            setComponentType(TYPE_RECEIVER)
                            setComponentClassName(receiverClassName)
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            if (BuildFlags.isDebug) {
                "$processName: message_${message?.hashCode() ?: 0}, componentType: ${describeComponentType(getComponentType())}, componentClassName: ${getComponentClassName()}, isLaunchFromActivity: ${isLaunchFromActivity()}, isLaunchFromService: ${isLaunchFromService()}, isLaunchFromPushOrDp: ${isLaunchFromPushOrDp()}".toString()
            }
            // Rethrown so a detection failure reaches the caller of init; the fields keep whatever
            // was set before the failure.
            throw throwable
        }

        if (BuildFlags.isDebug) {
            YoliLog.logDebug(TAG, "$processName: message_${message?.hashCode() ?: 0}, " +
                "componentType: ${describeComponentType(getComponentType())}, " +
                "componentClassName: ${getComponentClassName()}, " +
                "isLaunchFromActivity: ${isLaunchFromActivity()}, " +
                "isLaunchFromService: ${isLaunchFromService()}, " +
                "isLaunchFromPushOrDp: ${isLaunchFromPushOrDp()}")
        }
        if (enabledTrace) {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - startTime
            // absTime is measured on the elapsed-realtime clock from LaunchTracer's recorded
            // start, while duration uses wall-clock milliseconds.
            val absTime = SystemClock.elapsedRealtime() - LaunchTracer.getStartElapsedRealtime()
            val futureClz = "LaunchComponentManager"
            YoliLog.info(
                "DEBUG_BOOT",
                (LaunchTracer.getLogPrefix() + "$futureClz.init") +
                    " duration: $duration, absTime: $absTime"
            )
        }
    }

    fun isLaunchFromActivity(): Boolean {
        ensureInitialized("isLaunchFromActivity")
        return getComponentType() == TYPE_ACTIVITY
    }

    /**
     * Depends only on the class name, not on the component type, and requires an exact match with
     * either splash activity.
     */
    fun isLaunchFromPushOrDp(): Boolean {
        ensureInitialized("isLaunchFromPushOrDp")
        return TextUtils.equals(getComponentClassName(), SplashMcsActivity::class.java.name) ||
            TextUtils.equals(getComponentClassName(), SplashLightActivity::class.java.name)
    }

    fun isLaunchFromService(): Boolean {
        ensureInitialized("isLaunchFromService")
        return getComponentType() == TYPE_SERVICE
    }

    private fun describeComponentType(type: Int): String = when (type) {
        TYPE_ACTIVITY -> "activity"
        TYPE_SERVICE -> "service"
        TYPE_RECEIVER -> "receiver"
        else -> UNKNOWN
    }
}
