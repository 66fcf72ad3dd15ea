/*
 * Tracks picture-in-picture state across the app's activities and decides which activities to
 * finish, keep or relaunch while one of them is in picture-in-picture. init must run first. It
 * stores the context that isInPipMode and registerActivityClass read. When the device supports
 * picture-in-picture, it also calls InstrumentationHook.install and registers lifecycle callbacks
 * and a screen on/off receiver. getPipHelper creates each activity's PipHelper on first request
 * and keeps it in activityHelpers until onPipActivityDestroyed removes it. The app counts as in
 * picture-in-picture when any stored helper says so. Activity creation, outgoing intents and a
 * screen-on while locked each walk that map and act on the activities whose helper is in
 * picture-in-picture.
 */
package com.heytap.yoli.pip

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.component.stat.FrameStatistics
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.ShowOnLock
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.log4.YoliLog
import app.pip.InstrumentationHook
import app.pref.PrefsHelper
import connector.IPipQuitter
import pip2.ShareResultListener
import java.lang.ref.WeakReference
import com.heytap.yoli.R

@Route(path = "/pip/service/pip_main")
class PipManagerServiceImpl : IPipManagerService, PipHost {

    /**
     * Set by init. isInPipMode and registerActivityClass read it, so calling either before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mApplication: Context
    /**
     * Three states: null until first checked, then true or false for the rest of the object's
     * life.
     */
    private var pipSupported: Boolean? = null
    /**
     * Activities are held as strong keys, and an entry leaves only through onPipActivityDestroyed.
     * Insertion order is kept, so loops visit activities in the order their helpers were created.
     */
    private val activityHelpers = LinkedHashMap<Activity, PipHelper>()
    /**
     * Only one tip bar exists at a time. attachPipView dismisses the old one before making a new
     * one, and exitPip dismisses and clears it.
     */
    private var tipBar: COUISnackBar? = null

    /**
     * The cast requires an Application context; any other context throws ClassCastException. The
     * listener reaches this service only through a WeakReference.
     */
    private fun registerActivityCallbacks(context: Context) {
        (context as Application).registerActivityLifecycleCallbacks(PipLifecycleListener(WeakReference(this)))
    }

    private fun registerScreenReceiver(context: Context) {
        // Both screen actions reach mScreenReceiver, but only screen-on leads to any action beyond
        // logging.
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        context.registerReceiver(mScreenReceiver, filter)
    }

    private fun finishActivitySafely(activity: Activity, isRemoveTask: Boolean = false) {
        // Skips activities that are already finishing or destroyed, so finish is never requested
        // twice for the same activity.
        if (!activity.isDestroyed && !activity.isFinishing) {
            YoliLog.info(TAG, "finishActivitySafely")
            // finishAndRemoveTask also removes the activity's task from the recents list, not just
            // the activity.
            if (isRemoveTask) {
                activity.finishAndRemoveTask()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * 新Activity创建时，关闭与其处于同一任务栈的画中画Activity。
     * @param activity
     */
    private fun finishPipActivitiesOnCreate(activity: Activity) {
        // No helper is in picture-in-picture, so nothing can share a task with one.
        if (!isInPipMode()) {
            return
        }
        for ((key, value) in activityHelpers) {
            // 如果是Activity的Task和当前的Activity处于同一个，则关闭之前的画中画Activity
            if (value.isInPipMode() && key.taskId == activity.taskId) {
                // A new activity that implements ShareResultListener leaves the picture-in-picture
                // activity in its task alive. Example: A is in picture-in-picture in task 5, and a
                // plain B is created in task 5, so A is finished. If B is created in task 7
                // instead, A stays.
                if (activity is ShareResultListener) {
                    YoliLog.info(
                        TAG,
                        "finishPipActivityOnActivityCreated：skip finish pip activity--${activity.javaClass.name}"
                    )
                } else {
                    YoliLog.info(
                        TAG,
                        "finishPipActivityOnActivityCreated：pip activity--${key.javaClass.name}，new activity--${activity.javaClass.name}"
                    )
                    finishActivitySafely(key)
                }
            }
        }
    }

    /**
     * 通知实现了[IPipQuitter]的画中画页面退出画中画
     */
    private fun notifyPipQuitters() {
        for ((key, value) in activityHelpers) {
            // One statistics event is reported for each matching activity, just before its
            // onPipQuit.
            if (key is IPipQuitter && value.isInPipMode()) {
                PipStatReporter().reportPipEvent()
                key.onPipQuit()
            }
        }
    }

    override fun isActivityInPip(activity: Activity?): Boolean {
        // With a null activity, returns the global flag. Otherwise returns true only when some
        // activity is in picture-in-picture and this one's helper is not. Example: A is in
        // picture-in-picture; asking for B gives true, asking for A gives false. Asking also
        // creates a helper for the activity if it had none.
        val inPipMode = isInPipMode()
        if (activity == null) {
            return inPipMode
        }
        return getPipHelper(activity)?.let { pip ->
            !pip.isInPipMode() && inPipMode
        } ?: inPipMode
    }

    /**
     * Registers nothing. It finishes each picture-in-picture activity that is an instance of
     * clazz, subclasses included, and does nothing when picture-in-picture is unsupported.
     */
    override fun <T : Activity> registerActivityClass(clazz: Class<T>) {
        if (!isPipSupported(mApplication)) {
            return
        }
        for ((key, value) in activityHelpers) {
            if (value.isInPipMode() && clazz.isInstance(key)) {
                YoliLog.info(TAG, "exitPipModeActivity finish activity")
                key.finish()
            }
        }
    }

    override fun canEnterPip(context: Context): Boolean {
        // Picture-in-picture app ops exist only from O, so older releases always return false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Reads the picture-in-picture app-op for this app's uid. Only MODE_ALLOWED yields true;
        // ignored, errored or default modes yield false. From Q the unsafeCheckOpNoThrow variant
        // is used instead of the deprecated checkOpNoThrow.
        val checkCode = (if (ComponentUtils.isAtLeastQ()) {
            appOpsManager.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context.packageName
            )
        } else {
            appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context.packageName
            )
        }) == AppOpsManager.MODE_ALLOWED
        return checkCode
    }

    /**
     * Enters nothing itself. It opens the system picture-in-picture settings page scoped to this
     * package.
     */
    override fun enterPip(context: Context) {
        if (!isPipSupported(context)) {
            return
        }
        val intent = Intent()
        intent.action = PIP_SETTINGS_ACTION
        val uri = Uri.parse("package:" + context.packageName)
        intent.data = uri
        // Android requires NEW_TASK when an activity is started from a non-activity context.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    override fun attachPipView(
        context: Context,
        baseView: View
    ) {
        // The guide preference is cleared before the tip is shown.
        PrefsHelper.setBackgroundPipGuide(false)
        tipBar?.dismiss()
        // The tip stays 3500 ms. Its action opens the settings route, then dismisses the tip.
        tipBar = COUISnackBar.make(
            baseView,
            context.resources.getString(R.string.pip_tip), 3500
        )
        tipBar?.apply {
            setOnAction(context.resources.getString(R.string.pip_tip_action)) {
                val arouteFlag = "/mine_act_lib_yoli/settings"
                ARouter.getInstance().build(arouteFlag).navigation(context)
                dismiss()
            }
            show()
        }
    }

    override fun showConfirmDialog(
        context: Context,
        pageName: String?,
        frameName: String?,
        okCallback: () -> Unit
    ) {
        // A frame click is reported when the dialog opens. Exactly one frame-show report with a
        // click type follows: TO_SET for OK, CLOSE for close, or IGNORE for any other dismissal.
        val staticsPermissionDialog = FrameStatistics()
        staticsPermissionDialog.setFrame(
            pageName, frameName
        ).reportFrameClick()
        // Both buttons dismiss the dialog, which also fires the dismiss listener. This flag stops
        // that listener from adding an IGNORE report after a button report.
        var clickButton = false
        DialogHelper.Params().run {
            setTitleRes(R.string.dialog_title)
            setMessageRes(R.string.dialog_msg)
            setNeutralButtonResWithColor(
                R.string.dialog_ok,
                { dialog, _ ->
                    clickButton = true
                    staticsPermissionDialog.setClickType(DialogClickType.TO_SET.value).reportFrameShow()
                    dialog.dismiss()
                    // okCallback runs only after the dialog is dismissed.
                    okCallback.invoke()
                },
                ContextCompat.getColor(AppContextHolder.getInstance().getContext(), R.color.color_242424)
            )
            setNegativeButtonRes(R.string.dialog_close) { dialog, _ ->
                clickButton = true
                staticsPermissionDialog.setClickType(DialogClickType.CLOSE.value).reportFrameShow()
                dialog.dismiss()
            }
            setOnDismissListener { if (!clickButton) staticsPermissionDialog.setClickType(DialogClickType.IGNORE.value).reportFrameShow() }
            build()
        }.showDialog(context)
    }

    override fun exitPip() {
        // Only the tip bar is affected; no activity is finished here.
        tipBar?.dismiss()
        tipBar = null
    }

    override fun onPipStart() {
        // Finishes every picture-in-picture activity directly, without the finishing or destroyed
        // check that finishActivitySafely makes.
        for ((key, value) in activityHelpers) {
            if (value.isInPipMode()) {
                YoliLog.info(TAG, "exitPipMode finish activity")
                key.finish()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun dispatchActivityIntent(
        context: Context,
        intent: Intent,
        bundle: Bundle?
    ): Boolean {
        // Returns true only when this method started the intent itself. Only launches from the
        // application context are taken over.
        if (context !is Application) {
            return false
        }
        // Callers opt out with this extra.
        if (intent.getBooleanExtra("skip_remove_single_task_flag", false)) {
            return false
        }
        if (!isInPipMode()) {
            return false
        }
        val resolveInfo = context.packageManager.resolveActivity(
            intent,
            0
        )
        // An intent that resolves to nothing goes on. One that resolves to another package is left
        // to the caller.
        if (resolveInfo != null && context.packageName != resolveInfo.activityInfo.packageName) {
            return false
        }

        // 用当前Activity启动本应用的页面，不新建任务栈
        (AppContextHolder.getInstance().getContext() as? ActivityStack)?.getCurrentFragmentActivity()
            ?.let {
                YoliLog.info(TAG, "replaceStartActivityForApplication:activity--" + resolveInfo?.activityInfo?.name)
                // Clearing NEW_TASK puts the target into the current activity's task instead of a
                // new one.
                intent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(
                    intent, bundle
                )
                return true
            }
        return false
    }

    override fun isPipSupported(context: Context): Boolean {
        // Only the first call does real work. Below O it caches false without asking the package
        // manager; otherwise it caches hasSystemFeature. Once cached, the context passed on later
        // calls is not used.
        when {
            pipSupported == true -> {
                return true
            }
            pipSupported == false -> {
                return false
            }
            Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> {
                pipSupported = false
                return false
            }
            else -> {
                if (pipSupported == null) {
                    pipSupported = context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                }
                return pipSupported == true
            }
        }
    }

    override fun init(context: Context) {
        // The context is stored before the support check, so later calls that read it work even on
        // unsupported devices. Hooks are installed only when picture-in-picture is supported.
        mApplication = context
        if (!isPipSupported(context)) {
            return
        }
        InstrumentationHook.install()
        registerActivityCallbacks(context)
        registerScreenReceiver(context)
    }

    override fun isInPipMode(): Boolean {
        if (!isPipSupported(mApplication)) {
            return false
        }
        // An empty map gives false.
        return activityHelpers.any { (_, pipHelper) ->
            pipHelper.isInPipMode()
        }
    }

    override fun getPipHelper(activity: Activity?): IPipHelper? {
        if (activity == null) {
            return null
        }
        // Null, unsupported, finishing or destroyed activities get null and never get a stored
        // helper. Otherwise an existing helper is reused, or a new one is created and stored with
        // this service as its PipHost.
        if (!isPipSupported(activity)) {
            return null
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        return activityHelpers.getOrPut(activity, defaultValue = {
            PipHelper(activity, this)
        })
    }

    /**
     * Judges an intent about to be started, in both the caller's state and the target's launch
     * settings. Nothing happens unless some activity is in picture-in-picture and the intent
     * resolves to this app.
     */
    override fun handlePipIntent(context: Context, intent: Intent) {
        if (!isInPipMode()) {
            return
        }
        val resolveInfo = context.packageManager.resolveActivity(intent, 0)
        val activityInfo = resolveInfo?.activityInfo ?: return
        val isSameApplication = activityInfo.applicationInfo.packageName == context.packageName
        // Masks out the new-task bit alone from the intent flags.
        val isNewTaskFlag = (intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK
        // The caller's own state counts only when the caller is an Activity.
        val isFinishingOrDestory = (context is Activity && (context.isFinishing || context.isDestroyed))
        YoliLog.info(
            TAG,
            "beforeStartActivity：who--$context，sameApp--$isSameApplication，launch mode--${activityInfo.launchMode}，" +
                    "taskAffinity--${activityInfo.taskAffinity}，className--${activityInfo.name}，intent flag--${intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK}，" +
                    "isNewTaskFlag--${isNewTaskFlag}, isFinishingOrDestory--$isFinishingOrDestory"
        )
        if (!isSameApplication) {
            return
        }
        activityHelpers.forEach { (pip, pipHelper) ->
            if (!pipHelper.isInPipMode() ) {
                return@forEach
            }
            // A new task is forced when the intent carries NEW_TASK, when the target is
            // singleTask, or when the caller is going away. In that case every picture-in-picture
            // activity except one of the target's exact class is finished along with its task.
            // Example: A is in picture-in-picture and the intent targets B with NEW_TASK, so A and
            // its task go.
            if (isNewTaskFlag || activityInfo.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || isFinishingOrDestory) {
                if (pip.javaClass.name == activityInfo.name) {
                    return@forEach
                }
                finishActivitySafely(pip, isRemoveTask = true)
            } else {
                // For an ordinary launch, a picture-in-picture activity is finished only when it
                // has the target's exact class, and its task is kept. Example: a plain intent for
                // A finishes A, while a plain intent for B leaves A alone.
                if (pip.javaClass.name == activityInfo.name) {
                    if (pip.javaClass.name == activityInfo.name) {
                        finishActivitySafely(pip)
                    }
                }
            }
        }
    }

    override fun onPipActivityDestroyed(activity: Activity) {
        // Drops the strong reference, so the destroyed activity is no longer counted or looped
        // over.
        activityHelpers.remove(activity)
    }

    /**
     * Holds the service weakly and acts only on creation; every other callback is empty.
     */
    class PipLifecycleListener(private val pipServiceImpl: WeakReference<PipManagerServiceImpl>) :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // If the service has been collected, newly created activities are ignored.
            pipServiceImpl.get()?.let { service ->
                service::finishPipActivitiesOnCreate.invoke(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

    }

    companion object {
        private const val TAG = "PipManagerServiceImpl"
        /**
         * Platform settings action used by enterPip.
         */
        private const val PIP_SETTINGS_ACTION = "android.settings.PICTURE_IN_PICTURE_SETTINGS"
    }

    /**
     * Lazy, so the receiver object is built on its first use, which is registerReceiver in init.
     */
    private val mScreenReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // 监听屏幕亮灭，亮屏且处于锁屏时通知画中画页面退出
                when (intent.action) {
                    Intent.ACTION_SCREEN_OFF -> {
                        YoliLog.info(TAG, "screen off")
                    }
                    Intent.ACTION_SCREEN_ON -> {
                        YoliLog.info(TAG, "screen on")
                        // Only a screen-on with the device locked asks picture-in-picture quitters
                        // to leave; screen-off is only logged.
                        val keyguardLocked = ShowOnLock.isDeviceLocked()
                        YoliLog.info(TAG, "isKeyguardLocked:$keyguardLocked")
                        if (keyguardLocked) {
                            notifyPipQuitters()
                        }
                    }
                }
            }
        }
    }
}
