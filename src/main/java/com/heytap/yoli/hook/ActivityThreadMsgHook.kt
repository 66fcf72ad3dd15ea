/*
 * Installs a Handler.Callback on the ActivityThread main handler through reflection, so the app
 * sees main-thread framework messages before that handler processes them. The lazy properties
 * resolve the ActivityThread instance, its mH handler and the Handler.mCallback field on first
 * use. hookActivityThreadMsg saves the existing callback and swaps in hookCallback. The first
 * matching launch message calls LaunchTracker.markAppReady and puts the saved callback back.
 */
package com.heytap.yoli.hook

import android.os.Build
import android.os.Handler
import android.os.Message
import app.common3.BuildFlags
import logging.AppLog
import bradaren.LaunchTracker

/**
 * Hook ActivityThread.mH.mCallback 方法
 */
object ActivityThreadMsgHook {
    private const val TAG = "ActivityThreadMsgHook"
    /**
     * Not cleared by unhookActivityThreadMsg, so handleHookedMessage can still delegate the launch
     * message that triggered the unhook.
     */
    private var originalCallback: Handler.Callback? = null
    private val hookCallback = Handler.Callback { msg ->
        handleHookedMessage(msg)
    }

    private var hooked = false

    private val activityThreadClass by lazy {
        Class.forName("android.app.ActivityThread")
    }

    private val activityThreadInstance by lazy {
        val currentActivityThread = activityThreadClass.getDeclaredMethod("currentActivityThread")
        currentActivityThread.isAccessible = true
        currentActivityThread.invoke(null)
    }

    private val mainHandler by lazy {
        val mHField = activityThreadClass.getDeclaredField("mH")
        mHField.isAccessible = true
        mHField.get(activityThreadInstance) as Handler
    }

    private val callbackField by lazy {
        val mCallbackField = Handler::class.java.getDeclaredField("mCallback")
        mCallbackField.isAccessible = true
        mCallbackField
    }

    @Suppress("SENSELESS_COMPARISON")
    fun hookActivityThreadMsg() {
        // Without this guard a second install would save hookCallback as the original callback,
        // and it would then delegate to itself.
        if (hooked) return
        try {
            callbackField?.let {
                // Null when the handler had no callback; handleHookedMessage then falls back to
                // returning false.
                originalCallback = it.get(mainHandler) as? Handler.Callback
                it.set(mainHandler, hookCallback)
                hooked = true
            }
        } catch (throwable: Throwable) {
            AppLog.error(TAG, "hookActivityThreadMsg failed: $throwable")
        }
    }

    @Suppress("SENSELESS_COMPARISON")
    fun unhookActivityThreadMsg() {
        if (!hooked) return
        try {
            callbackField?.let {
                it.set(mainHandler, originalCallback)
            }
            hooked = false
        } catch (throwable: Throwable) {
            AppLog.error(TAG, "unHookActivityThreadMsg failed: $throwable")
        }
    }

    private fun handleHookedMessage(msg: Message): Boolean {
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "hookedCallback: Received message: $msg")
        }
        // Below P the launch message code is MSG_LAUNCH_ACTIVITY, and from P on it is
        // MSG_LAUNCH_ACTIVITY_P, so only the constant for the running SDK level counts.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.P &&
                        msg.what == LaunchActivityHelper.MSG_LAUNCH_ACTIVITY) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                        msg.what == LaunchActivityHelper.MSG_LAUNCH_ACTIVITY_P)
        ) {
            LaunchTracker.markAppReady()
            unhookActivityThreadMsg()
        }
        // Returning false makes Handler go on to run its own handleMessage, so the framework still
        // handles every message even when no earlier callback existed.
        return originalCallback?.handleMessage(msg) ?: false
    }
}
