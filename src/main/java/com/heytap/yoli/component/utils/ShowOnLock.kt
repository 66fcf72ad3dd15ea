/*
 * Decides whether the app is showing over the lock screen and sends the user to an unlock or
 * identity-verify screen when needed. The keyguard state from isDeviceLocked gates most entry
 * points. The "showWhenLocked" extra, carried as "1" or "0" in intents, URI queries or parameter
 * maps, marks launches meant to run while locked. The main call path is handleLockedEntry →
 * showOnLockIfNeeded → tryGotoUnlockActivity → gotoUnlockActivity → startUnlockActivity, which
 * falls back to a snackbar on the main thread if the launch fails. A single shared snackBar field
 * holds that bar, and its listener clears the field on dismiss.
 */
package com.heytap.yoli.component.utils

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import androidx.annotation.UiThread
import app.AppContextHolder
import app.log4.YoliLog
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.R
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.extendskt.logCallerLocation

/**
 * 息屏功能相关工具类
 */
object ShowOnLock {

    private const val TAG = "ShowOnLock"

    private const val PROVIDER_URI = "content://com.heytap.pictorial.data.provider.PictorialUIProvider"
    private const val QUERY_VERIFY_METHOD = "queryVerify"
    private const val QUERY_VERIFY_RESULT_KEY = "queryVerifyResult"

    //息屏处理
    const val EXTRA_SHOW_WHEN_LOCKED = "showWhenLocked"//为息屏模式下透传字段
    const val VALUE_TRUE = "1"
    const val VALUE_FALSE = "0"
    const val SWL_PREFIX = "_SWL_"

    /**
     * Clears the shared snackBar field once the bar is dismissed, so the next showSnackBar starts
     * from null instead of dismissing a bar that is already gone.
     */
    class SnackBarStatusListener : COUISnackBar.OnStatusChangeListener {
        override fun onDismissed(p0: COUISnackBar?) {
            ShowOnLock.snackBar = null
        }

        override fun onShown(p0: COUISnackBar?) {

        }
    }

    private var snackBar: COUISnackBar? = null
    /**
     * Resolved once, lazily, from the application context; if the service is not a KeyguardManager
     * it stays null and isDeviceLocked reports false.
     */
    private val keyguardService: KeyguardManager? by lazy {
        AppContextHolder.getInstance().appContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
    }

    /**
     * Any exception from the call is logged and turned into null, so callers see no answer instead
     * of a crash.
     */
    private fun callProvider(context: Context, method: String): Bundle? {
        return try {
            context.contentResolver.call(Uri.parse(PROVIDER_URI), method, null, null)
        } catch (e: Exception) {
            YoliLog.error(TAG, "query failed, e: $e")
            null
        }
    }

    /**
     * 启动身份验证activity.
     *
     * @return 启动成功返回true
     */
    private fun startVerifyActivity(activity: Activity): Boolean {
        // The app label is read from labelRes and passed as APP_NAME; a failing lookup throws
        // inside the try and yields false.
        return try {
            val intent = Intent().apply {
                action = "com.heytap.pictorial.action.VerifyActivity"
                val appName = activity.resources.getString(activity.applicationInfo.labelRes)
                putExtra("APP_NAME", appName)
            }
            activity.startActivityForResult(intent, 4000)
            true
        } catch (e: Exception) {
            YoliLog.error(TAG, "go to identity verify failed, e: $e")
            false
        }
    }

    /**
     * Null when the provider call fails. A returned bundle without the key gives false (the Bundle
     * default), and that false does start verification in tryVerifyIdentity.
     */
    private fun queryIdentityVerified(context: Context): Boolean? {
        return callProvider(context, QUERY_VERIFY_METHOD)?.getBoolean(QUERY_VERIFY_RESULT_KEY)
    }

    @UiThread
    private fun showSnackBar(view: View, context: Context) {
        snackBar?.dismiss()
        snackBar = COUISnackBar.make(
            view,
            context.getString(R.string.single_unlock_tip),
            3000
        )
        snackBar?.run {
            setOnStatusChangeListener(SnackBarStatusListener())
            setOnAction(
                context.getString(R.string.single_unlock_tip_button)
            ) {
                dismiss()
            }
            show()
        }
    }

    /**
     * 启动解锁页面, 失败返回false
     */
    private fun startUnlockActivity(context: Context): Boolean {
        return try {
            val intent = Intent().apply {
                action = "com.heytap.pictorial.UnlockActivity"
            }
            // An Activity can start the screen for a result; any other context needs
            // FLAG_ACTIVITY_NEW_TASK because it has no task to launch into.
            if (context is Activity) {
                context.startActivityForResult(intent, 3000)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            true
        } catch (e: Exception) {
            YoliLog.error(TAG, "start UnlockActivity failed", e)
            false
        }
    }

    /**
     * 锁屏时在参数中添加息屏相关字段.
     */
    fun addShowWhenLockedParam(referenceMap: Map<String, String>): Map<String, String> {
        // The map is copied only when the key must be added, so the caller's map is not changed;
        // an existing value, even "0", is kept. Example: {"a":"b"} while locked gives
        // {"a":"b","showWhenLocked":"1"}; while unlocked, the same instance comes back.
        if (!referenceMap.containsKey(EXTRA_SHOW_WHEN_LOCKED) && isDeviceLocked()) {
            return referenceMap.toMutableMap().apply {
                put(EXTRA_SHOW_WHEN_LOCKED, VALUE_TRUE)
            }
        }
        return referenceMap
    }

    /**
     *
     * @param intent intent
     * @return true 表示带有息屏标识且处于息屏锁屏状态
     */
    fun syncShowWhenLockedExtra(intent: Intent?): Boolean {
        // Screen off and locked returns true. Screen on and unlocked rewrites the extra to "0" and
        // returns false. Mixed states, such as screen on but locked, leave the extra as it is and
        // return false.
        intent?.let {
            if (hasShowWhenLockedExtra(it)) {
                val powerManager = AppContextHolder.getInstance().appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isScreenOn = powerManager.isInteractive
                val isDeviceLocked = isDeviceLocked()

                if (!isScreenOn && isDeviceLocked) {
                    // 息屏且锁屏
                    return true
                } else if (isScreenOn && !isDeviceLocked) {
                    // 亮屏且解锁，将 "showWhenLocked" 参数置为0
                    it.putExtra(EXTRA_SHOW_WHEN_LOCKED, VALUE_FALSE)
                }
            }
        }
        return false
    }

    /**
     * 如果带有息屏标识，跳解锁Activity
     */
    fun handleLockedActivity(context: Context?): Boolean {
        // The keyguard is not checked here; a "1" in the hosting activity's intent alone opens the
        // unlock screen.
        context?.findActivity()?.run {
            if (hasShowWhenLockedExtra(intent)) {
                gotoUnlockActivity(this)
                return true
            }
        }
        return false
    }

    /**
     * 获取息屏相关参数
     */
    fun getShowWhenLockedParam(): Pair<String, String>? {
        if (isDeviceLocked()) {
            return EXTRA_SHOW_WHEN_LOCKED to VALUE_TRUE
        }
        return null
    }

    fun gotoUnlockActivity(activity: Activity) {
        val result = startUnlockActivity(activity)
        if (!result) {
            // The snackbar appears only when the launch fails; because it touches views, off the
            // main thread it is posted there.
            if (AppExecutors.isMainThread()) {
                showSnackBar(activity.window.decorView, activity)
            } else {
                AppExecutors.runOnMainThread {
                    showSnackBar(activity.window.decorView, activity)
                }
            }
        }
    }

    /**
     * @param activity 当前页面
     * @return true 为锁屏状态, 此时跳转解锁页面
     */
    fun tryGotoUnlockActivity(activity: Activity): Boolean {
        if (isDeviceLocked()) {
            YoliLog.info(TAG, "$activity try gotoUnLockActivity")
            gotoUnlockActivity(activity)
            return true
        }
        return false
    }

    /**
     * 锁屏时跳转解锁页面, 找不到activity时用应用context启动
     */
    fun showOnLockIfNeeded(context: Context? = null): Boolean {
        // Without an activity, the unlock screen starts from the application context. While locked
        // this returns true even if that start fails, and no snackbar is shown.
        val activity = context?.findActivity()
        if (activity == null) {
            if (isDeviceLocked()) {
                val appContext: Context = AppContextHolder.getInstance().appContext
                startUnlockActivity(appContext)
                return true
            }
            return false
        }
        return tryGotoUnlockActivity(activity)
    }

    fun tryVerifyIdentity(context: Context?): Boolean {
        // Verification starts only when the provider answers false; a null or true answer returns
        // false without starting anything, and true comes back only if the verify activity
        // started.
        return context?.findActivity()?.takeIf { queryIdentityVerified(it) == false }
            ?.let { startVerifyActivity(it) }
            ?: false
    }

    /**
     *
     * @param activity activity
     * 息屏播放标识
     */
    fun applyShowWhenLocked(activity: Activity) {
        val intent = activity.intent
        val isDeviceLocked = isDeviceLocked()

        // A locked launch marked "1" keeps whatever show-when-locked window setting is already in
        // place.
        if (VALUE_TRUE == intent.getStringExtra(EXTRA_SHOW_WHEN_LOCKED) && isDeviceLocked) {
            // showWhenLocked有值且当前处于锁屏状态, 此时不需要操作setShowWhenLocked
        } else {
            // Copies showWhenLocked=1 from the deep-link URI into the intent extra, so later
            // hasShowWhenLockedExtra checks see it; window flags are not touched in this branch.
            if (activity.intent?.data?.getQueryParameter(EXTRA_SHOW_WHEN_LOCKED) == VALUE_TRUE) {
                YoliLog.info(TAG, "from uri dp is showOnLocked")
                intent.putExtra(EXTRA_SHOW_WHEN_LOCKED, VALUE_TRUE)
            } else {
                YoliLog.info(TAG, "${activity::class.simpleName} setShowWhenLocked false $isDeviceLocked")
                // 其他情况需要重置setShowWhenLocked为false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    activity.setShowWhenLocked(false)
                } else {
                    activity.window.attributes.run {
                        flags = flags and WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED.inv()
                    }
                }
                // Marks the intent "0", so hasShowWhenLockedExtra reports false for this activity
                // afterwards.
                intent.putExtra(EXTRA_SHOW_WHEN_LOCKED, VALUE_FALSE)
            }
        }
    }

    fun handleLockedEntry(context: Context?): Boolean {
        logCallerLocation(TAG)
        return showOnLockIfNeeded(context)
    }

    fun isDeviceLocked(): Boolean {
        // A missing KeyguardManager counts as unlocked.
        return keyguardService?.isKeyguardLocked ?: false
    }

    fun hasShowWhenLockedExtra(intent: Intent?): Boolean {
        return if (intent == null) {
            false
        } else {
            // Only the exact string "1" counts; "0", a missing extra or a non-string extra (null
            // from getStringExtra) all give false.
            VALUE_TRUE == intent.getStringExtra(EXTRA_SHOW_WHEN_LOCKED)
        }
    }
}
