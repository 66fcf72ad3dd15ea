/*
 * Reports, on each move to the background, how long the app stayed in the foreground, the server
 * times when it came to the foreground and when it left, how it was left and which page it was on.
 * It also switches frame-rate monitoring on and off with foreground state. onAppForeground stores
 * two start marks in shared fields: server time for the reported start timestamp and
 * elapsedRealtime for the duration. onAppBackground subtracts the stored mark from the current
 * elapsedRealtime, so it depends on onAppForeground having run first. If it has not, the duration
 * counts from the initial 0, that is from boot. On the way to the background it also stops
 * monitoring, hides the FPS window and flushes the log.
 */
package appstate

import android.app.Activity
import android.os.SystemClock
import com.heytap.common.perfmonitor.framerate.PerfFrameRateMonitor
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.utils.FpsFloatWindow
import com.heytap.yoli.component.utils.ServerTimeChecker
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter

/**
 * 前后台切换时上报应用运行时长、退出方式与退出页面，并控制帧率检测。
 */
object AppBackgroundReporter : AppStateListener {

    private const val TAG = "App2RunningBackGroundReport"
    /**
     * The three exit-way values reported as appExitWay.
     */
    private const val KEY_BACK_KEY = "backKey"
    private const val KEY_LINK_SWITCH = "linkSwitch"
    private const val KEY_OTHER = "other"

    /**
     * 进入前台时的服务器时间
     */
    private var foregroundStartTime = 0L
    /**
     * App2运行前台时长-前台起始时间
     */
    private var foregroundElapsedMs = 0L

    /**
     * Uses the activity's simple class name, except for an instance of the home class, whose name
     * is taken from the activity stack instead.
     */
    private fun getExitPage(activity: Activity): String {
        var pageName = activity.javaClass.simpleName
        val activityStack = AppContextHolder.getInstance().getContext() as ActivityStack
        if (activityStack.getHomeClass().isInstance(activity)) {
            pageName = activityStack.getActivityName(activity)
        }
        if (BuildFlags.isDebug) {
            YoliLog.error(TAG, "$pageName-=-------------=-=-=---=-=-getAppExitPage")
        }
        return pageName
    }

    /**
     * Defaults to "other". It reports "backKey" when the main tab is visible on a BaseActivity
     * that was not left by a home press. It reports "linkSwitch" when the tab branch does not
     * apply, the activity is a home-class instance and the stack no longer contains it. For
     * example, a visible tab left by a home press stays "other".
     */
    private fun getExitWay(activity: Activity): String {
        val activityStack = AppContextHolder.getInstance().getContext() as ActivityStack
        val tabNowVisible = ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(activity)
        var exitWaySui = KEY_OTHER
        if (tabNowVisible && activity is BaseActivity) {
            if (!activity.isHomePress) {
                //不是isHomePress正常点击返回键，直接退出程序的场景
                exitWaySui = KEY_BACK_KEY
            }
        } else if (activityStack.getHomeClass().isInstance(activity)) {
            if (!activityStack.containsActivity(activity)) {
                exitWaySui = KEY_LINK_SWITCH
            }
        }
        if (BuildFlags.isDebug) {
            YoliLog.error(TAG, "$exitWaySui-=-------------=-=-=---=-=-getExitWay")
        }
        return exitWaySui
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        val appRunningEndTime = ServerTimeChecker.getInstance().getServerMillis()
        // elapsedRealtime keeps counting through wall-clock changes and sleep; a foreground mark
        // of 5000 and a background reading of 65000 report 60000 ms.
        val appRunningElapsed = SystemClock.elapsedRealtime() - foregroundElapsedMs
        ModelStat.createModule(
            lastFocusedActivity.applicationContext,
            "10006",
            null
        ).setEventId("20186605")
            .putLong("appRunningForeground", appRunningElapsed)
            .putLong("appRunningTime", foregroundStartTime)
            .putLong("appExitTime", appRunningEndTime)
            .put("appExitWay", getExitWay(lastFocusedActivity))
            .put("appExitPage", getExitPage(lastFocusedActivity))
            .report()
        if (BuildFlags.isDebug) {
            YoliLog.error(
                TAG,
                "appRunningStartTime=" + foregroundStartTime
                        + ",appRunningEndTime=" + appRunningEndTime
                        + ",appRunningElapsed=" + appRunningElapsed
                        + ",getCurrentActivity:" + lastFocusedActivity.javaClass.simpleName
            )
        }
        //App退出后台，停止帧率检测
        PerfFrameRateMonitor.stopFrameRateMonitor()
        //App退出后台，关闭帧率检测悬浮窗
        FpsFloatWindow.hide(false)
        //App退出后台，刷新日志
        YoliLog.flushLogAppender(true)
    }

    private fun isFrameRateMonitorEnabled(): Boolean {
        return PrefsHelper.isFpsDetectEnabled()
    }

    override fun onAppForeground(lastFocusedActivity: Activity, coldBoot: Boolean) {
        // Server time is kept for the reported timestamp, while the elapsedRealtime mark on the
        // next line is only used to work out the duration.
        foregroundStartTime = ServerTimeChecker.getInstance().getServerMillis()
        foregroundElapsedMs = SystemClock.elapsedRealtime() //计算结果：自系统启动开始经过的毫秒数实时返回
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "appRunningStartTime="
                        + foregroundStartTime
                        + ",appRunningStart="
                        + foregroundElapsedMs
            )
        }
        //App切到前台，开始帧率检测
        PerfFrameRateMonitor.startFrameRateMonitor(true)
        // Monitoring starts in every case, but the overlay FPS window is shown only when the
        // preference is on and overlay permission is granted.
        if (isFrameRateMonitorEnabled()) {
            //悬浮帧率记数窗口
            if (PermissionCompat.canDrawOverlays(lastFocusedActivity)) {
                FpsFloatWindow.show()
            }
        }
    }
}
