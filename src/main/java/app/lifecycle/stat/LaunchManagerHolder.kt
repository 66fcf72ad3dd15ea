/*
 * Sends an app launch statistics report and keeps the state the report depends on. reportLaunch
 * checks the enabled switch and schedules ReportLaunchTask on the disk IO executor. The task skips
 * the report if it comes within 30 seconds of the last background event and is not forced, or if
 * it runs outside the main process. Otherwise it builds a NotificationStat from login, privacy,
 * settings, font and minors-mode data. needReport picks the launch or moveToFront tag, dpValue
 * carries a deep link until the next background, and onAppBackground records the time the interval
 * is measured from.
 */
package app.lifecycle.stat

import android.app.Activity
import app.AppContextHolder
import app.lifecycle3.AppStateListener
import app.common3.BuildFlags
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.login.UserInfo
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.init.ProcessInfoSupplier
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService
import com.heytap.yoli.component.launch.OpenFrom
import com.heytap.yoli.component.stat.NotificationStat
import com.heytap.yoli.component.stat.StatRegistry
import com.heytap.yoli.component.statistic_api.stat.StatProxy
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.startup.StatisticsInitHelper
import app.launch.LaunchParamsUtil
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.task3.NamedTask
import user.info.callback.UserInfoCallback

object LaunchManagerHolder : AppStateListener {

    private const val TAG = "AppModelStatUtils"
    /**
     * Minimum gap between a background event and a report, in milliseconds: 30,000.
     */
    private const val REPORT_INTERVAL_MS = 30 * 1000

    /**
     * Set in onAppBackground despite its name. Because it starts at 0, the interval check never
     * holds back the first report.
     */
    private var appForegroundTime = 0L
    /**
     * Sent as the report's deep link value and reset to "-1" on every background.
     */
    private var dpValue: String = "-1"
    private var needReport: Boolean = true
    /**
     * Guards requestUserInfo so the login listener is added only once per process.
     */
    private var userInfoRequested: Boolean = false

    private fun requestUserInfo() {
        if (!userInfoRequested) {
            userInfoRequested = true
            ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(StatUserInfoCallback())
        }
    }

    /**
     * Makes the next report use the moveToFront tag.
     */
    fun clearNeedReport() {
        needReport = false
    }

    /** A cold launch: the next report is tagged "launch" again. */
    fun onColdLaunch() {
        needReport = true
    }

    /** The deep link the app was opened with, carried by the next report. */
    fun onDeepLink(deepLink: String) {
        setDpValue(deepLink)
    }

    /** False stops launch reports (IAppService.setSwitchEnabled). */
    @Volatile
    private var enabled = true

    /**
     * Checked only when reportLaunch is called, so a task that is already scheduled still runs.
     */
    fun setEnabled(kodeExist: Boolean) {
        enabled = kodeExist
    }

    @JvmOverloads
    fun reportLaunch(fromVideoPlayer: Boolean = false, forceReport: Boolean = false) {
        if (!enabled) {
            return
        }
        StatRegistry.reset()
        if (fromVideoPlayer) {
            LaunchParamsUtil.setCurrentFrom(OpenFrom.BOOT_FROM_VIDEO_PLAYER.from)
        }
        // Everything after the enabled check runs off the calling thread, so the interval and
        // process checks happen later.
        AppExecutors.runOnDiskIO(ReportLaunchTask(forceReport))
    }

    override fun onAppForeground(lastFocusedActivity: Activity, first: Boolean) {
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        // Stamps the background time that ReportLaunchTask measures from. For example, after a
        // background at t, a reportLaunch at t+10s is skipped and one at t+40s reports.
        appForegroundTime = System.currentTimeMillis()
        setDpValue("-1")
        LaunchParamsUtil.resetSessionId()
    }

    fun setDpValue(dp: String) {
        this.dpValue = dp
    }

    private class ReportLaunchTask(
        private val forceReport: Boolean
    ) : NamedTask("launcherApp") {
        override fun execute() {
            val currentTime = System.currentTimeMillis()
            // forceReport bypasses only the interval check, not the main process check.
            if (!forceReport && currentTime - appForegroundTime < REPORT_INTERVAL_MS) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "report interval < " + REPORT_INTERVAL_MS + ", appForegroundTime = " + appForegroundTime + ", currentTime = " + currentTime)
                }
                return
            }
            // Reports are sent only from the main process; every other process returns without
            // reporting.
            if (!ProcessInfoSupplier.isCurrentProcess(ProcessInfoSupplier.ProcessEnum.Main)) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "is not Main thread")
                }
                return
            }
            // Registers the login listener on the first report that gets this far.
            LaunchManagerHolder.requestUserInfo()
            val extraInfo = StatisticsInitHelper.getPublicParams(false)
            StatProxy.setExtraInfo(extraInfo)

            val appContext = AppContextHolder.getInstance().getAppContext()
            val fontSizeScale = appContext.resources.configuration.fontScale
            val fontSizeDpi = appContext.resources.configuration.densityDpi
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "launcherApp: fontScale = $fontSizeScale, densityDpi = $fontSizeDpi")
            }
            val notificationStat = NotificationStat()
            // The tag is launch until one report completes and then moveToFront until onColdLaunch
            // sets needReport again. The privacy flag picks basic or full.
            val result = notificationStat.setNotificationInfo(
                if (needReport) "launch" else "moveToFront",
                dpValue,
                ServiceRouter.getService(IUniformLoginService::class.java).accessToken,
                if (PrefsHelper.isPrivacyUserBase()) "basic" else "full",
                BuildFlags.origin,
                ServiceRouter.getService(IAppSettingsService::class.java).isSwitchClosed(),
                LaunchParamsUtil.msgId,
                fontSizeScale.toString(),
                fontSizeDpi.toString(),
                MinorsModeChecker.getModeCode()
            )
            result.reportNotificationSettings()
            // Cleared only after reportNotificationSettings returns, so an exception there leaves
            // the next report tagged launch.
            needReport = false
        }
    }

    /**
     * Passes each user info update to StatisticsInitHelper; errors go to the interface's default
     * handling.
     */
    private class StatUserInfoCallback : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            StatisticsInitHelper.updateUserInfoIfNeeded(userInfo)
        }

        override fun onUserInfoObserveError(e: Throwable) {
            super.onUserInfoObserveError(e)
        }
    }

}
