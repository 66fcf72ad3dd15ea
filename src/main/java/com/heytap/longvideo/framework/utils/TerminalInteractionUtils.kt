/*
 * Reads the minors-mode settings from Settings.Secure and reacts to their changes through
 * ContentObservers, which show or dismiss MinorsDialogManager dialogs on the root activity. No
 * change is seen until registerMinorsModeObserver or registerAgeRangeObserver has been called with
 * a Handler, and each observer acts only on the Uri it registered. cachedMinorsStatus is shared by
 * both observers: the age-range observer sets it when it shows a dialog, and the mode observer
 * compares against it to decide whether visible dialogs are stale. The remaining helpers open
 * usage settings, route to local video, or show specific dialog types.
 */
package com.heytap.longvideo.framework.utils

import app.activitystack.ActivityStack
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter

object TerminalInteractionUtils {

  private const val tag = "TerminalInteractionUtils"

  // Minors status cache starts with null for first comparison
  @JvmStatic
  var cachedMinorsStatus: Boolean? = null

  /**
   * 检查设备是否处于未成年人模式
   * @param context 上下文对象
   * @return true表示处于未成年人模式，false表示不是
   */
  @JvmStatic
  fun isMinorsModeEnabled(context: Context): Boolean {
    // Only a stored value of 1 counts as enabled; a missing setting defaults to 0 and reads as
    // false.
    val status = Settings.Secure.getInt(
      context.contentResolver,
      "minors_mode_enabled",
      0
    ) == 1
    if (BuildFlags.isDebug) {
      YoliLog.debug(tag, "minors mode status = $status")
    }
    return status
  }

  /**
   * 打开app使用时长设置
   */
  fun openAppUsageSettings() {
    // Started from the application context, which has no task of its own, so
    // FLAG_ACTIVITY_NEW_TASK is required.
    val intent = Intent("oplus.intent.action.APP_USAGE_MAIN")
      .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ThreadUtils.getApplication().startActivity(intent)
  }

  fun navigateToLocalVideo(type: Int, context: Context) {
    // Only type 1 while not in online-video mode opens the local video index; every other case
    // finishes the current activity when currentContext is an ActivityStack.
    if (type == 1) {
      if (!PrefsHelper.isOnlineVideo()) {
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the local video index
        // becomes its root.
        ARouter.getInstance().build("/local_video/local_video_index")
          .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          .navigation(context)
        return
      }
    }
    (AppContextHolder.getInstance().currentContext as? ActivityStack)?.finishCurrent()
  }

  /**
   * 监听未成年人"年龄段"变更
   */
  fun registerAgeRangeObserver(
    context: Context,
    handler: Handler
  ) {
    // Each call registers a new observer instance, without descendant notifications.
    Settings.Secure.getUriFor("minors_mode_age_range").let { uri ->
      context.contentResolver.registerContentObserver(
        uri, false, MinorsAgeRangeObserver(handler, uri, context)
      )
    }
  }

  class MinorsAgeRangeObserver(handler: Handler, val uri: Uri, val context: Context) :
    ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
      if (this@MinorsAgeRangeObserver.uri == uri) {
        // Age-range changes while minors mode is off show nothing and leave cachedMinorsStatus
        // unchanged.
        if (!isMinorsModeEnabled(context)) {
          return
        }
        // A plain cast is used, so currentContext must be an ActivityStack whenever this observer
        // fires.
        val rootActivity = (AppContextHolder.getInstance().currentContext as ActivityStack).getRootActivity()
        val mMinorsModeStatus = isMinorsModeEnabled(context)

        if (mMinorsModeStatus) {
          cachedMinorsStatus = mMinorsModeStatus
          if (rootActivity != null) {
            // The dialog is shown only when a root activity exists, but the cache has already been
            // updated before this check.
            MinorsDialogManager.showDialogByType(
              5,
              rootActivity
            )
          }
        }
      }
    }
  }

  /**
   * 监听未成年人模式开关变化
   */
  fun registerMinorsModeObserver(
    context: Context,
    handler: Handler
  ) {
    Settings.Secure.getUriFor("minors_mode_enabled").let { uri ->
      context.contentResolver.registerContentObserver(
        uri, false, MinorsModeObserver(handler, uri, context)
      )
    }
  }

  class MinorsModeObserver(handler: Handler, val uri: Uri, val context: Context) :
    ContentObserver(handler) {
    /**
     * Reads the new status and whether any dialog is visible, then either dismisses stale dialogs
     * or shows a new one; in both branches cachedMinorsStatus ends as the new status.
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
      if (this@MinorsModeObserver.uri == uri) {
        val mMinorsModeStatus = isMinorsModeEnabled(context)
        val rootActivity = (AppContextHolder.getInstance().currentContext as ActivityStack).getRootActivity()
        val showing = MinorsDialogManager.isAnyDialogShowing()

        // With a dialog visible, both are dismissed only when a previous status exists and
        // differs, e.g. cached true and now false; a null cache on the first change keeps the
        // dialog.
        if (showing) {
          // Only dismiss if status changed from a non-null cached value
          if (cachedMinorsStatus != mMinorsModeStatus && cachedMinorsStatus != null) {
            // Status changed, dismiss both dialogs
            MinorsDialogManager.dismissPrimaryDialog()
            MinorsDialogManager.dismissSecondaryDialog()
          }
          // Always update cache when showing a dialog
          cachedMinorsStatus = mMinorsModeStatus
        } else {
          // Save current status before showing new dialog
          cachedMinorsStatus = mMinorsModeStatus

          // Without a root activity the cache is still updated, but no dialog is shown and the
          // mode is not saved.
          rootActivity?.let { activity ->
            if (BuildFlags.isDebug) {
              YoliLog.debug(tag, "startWatchingMinorsModeState topActivity: $activity")
            }

            // For activities the local video service supports, this returns before any dialog or
            // saveMinorsMode.
            if (ServiceRouter.getService(ILocalvideoService::class.java).isSupportedActivity(activity)) {
              return
            }
            // Enabled shows dialog type 0; disabled shows type 1 and resets the open-tips flag so
            // it can be shown again.
            if (mMinorsModeStatus) {
              MinorsDialogManager.showDialogByType(
                0,
                activity
              )
            } else {
              MinorsDialogManager.showDialogByType(
                1,
                activity
              )
              // set flag for open tips
              PrefsHelper.setMinorsModeOpenTipsShown(false)
            }
            // Runs after either dialog, so every status change that reaches this point is saved as
            // "auto".
            ServiceRouter.getService(IMinorsService::class.java).saveMinorsMode("auto")
          }
        }
      }
    }
  }

  /**
   * 检查设备是否支持未成年人模式
   * @param context 上下文对象
   * @return true表示支持未成年人模式，false表示不支持
   */
  fun isMinorsMode(context: Context): Boolean {
    // Reads the separate "minors_mode" key, not "minors_mode_enabled"; a missing value reads as
    // false.
    val status = Settings.Secure.getInt(
      context.contentResolver,
      "minors_mode",
      0
    ) == 1
    if (BuildFlags.isDebug) {
      YoliLog.debug(tag, "support minors mode status = $status")
    }
    return status
  }

  @JvmStatic
  fun initialize() {
    // No-op
  }

  /**
   * Gets the current minors age range setting
   *
   * @param context Context for accessing ContentResolver
   * @return Age range code, or 0 if not set
   */
  fun getMinorsAgeRange(context: Context): Int {
    return Settings.Secure.getInt(context.contentResolver, "minors_mode_age_range", 0)
  }

  /**
   * Only delegates to MinorsDialogManager.onUIModeChange; this method shows nothing itself.
   */
  fun showMinorsDialog() {
    MinorsDialogManager.onUIModeChange()
  }

  fun showMinorsReminder(activity: FragmentActivity) {
    MinorsDialogManager
      .showDialogByType(4, activity)
  }

  /**
   * Passes the callback through to MinorsDialogManager with dialog type 3.
   */
  fun showMinorsDialogWithDismiss(activity: FragmentActivity, dismissCallback: () -> Unit) {
    MinorsDialogManager.showDialogByType(
      3, activity, dismissCallback
    )
  }
}
