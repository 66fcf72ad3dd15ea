/*
 * Decides whether the minors-mode downtime overlay should show now, and opens or closes it.
 * canJumpToDownTime applies its gates in order: minors mode is on, downtime is not unlocked, and
 * the overlay is not already the root activity with limit mode 2. Last come the stored time window
 * and weekday mask. jumpToOverlayIfNeeded adds a foreground check before routing to the overlay.
 * dismissOverlayScreen closes the overlay and clears the unlock flag so later checks can open it
 * again.
 */
package app.minors

import app.AppContextHolder
import app.activitystack.ActivityStack
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants
import com.heytap.yoli.minors_mode.setting.view.MinorsOverlayScreenActivity
import java.util.Calendar
import minors.MinorsModeStore

class MinorsDownTimeUtils {
    companion object{
        private const val TAG = "MinorsDownTimeUtils"

        /**
         * 判断当前时间是否在指定时间范围内
         */
        private fun isInDownTimeRange(): Boolean {
            val startTime = MinorsModeStore.modeStartTime.formatTime()
            val endTime = MinorsModeStore.modeEndTime.formatTime()
            // 获取当前时间
            val calendar = Calendar.getInstance()
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentMinute = calendar.get(Calendar.MINUTE)
            // 解析起始时间和结束时间
            val (startHour, startMinute) = parseHourMinute(startTime)
            val (endHour, endMinute) = parseHourMinute(endTime)
            // 将当前时间、起始时间和结束时间转换为分钟表示
            val currentTotalMinutes = currentHour * 60 + currentMinute
            val startTotalMinutes = startHour * 60 + startMinute
            // Take a 22:00–07:00 window: start is 1320 and end is 420, so end is smaller and the
            // wrap-around branch applies. Here 23:30 (1410) and 06:59 (419) are inside, while
            // 07:00 is not. A 13:00–15:00 window includes 13:00 and excludes 15:00, and equal
            // start and end match no minute.
            val endTotalMinutes = endHour * 60 + endMinute
            // 比较时间
            return if (endTotalMinutes < startTotalMinutes) {
                // 跨天情况
                currentTotalMinutes >= startTotalMinutes || currentTotalMinutes < endTotalMinutes
            } else {
                // 不跨天情况
                currentTotalMinutes in startTotalMinutes until endTotalMinutes
            }
        }

        private fun isTodaySelected(): Boolean {
            val calendar = Calendar.getInstance()
            // 获取当前是一周的第几天 (1 = Sunday, 2 = Monday, ...)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // DAY_OF_WEEK runs from 1 to 7, so Sunday uses bit 0 and Saturday uses bit 6. On a
            // Monday the mask needs bit 1 (value 2) set.
            val bitPosition = dayOfWeek - 1

            if (BuildFlags.IS_DEBUG) YoliLog.debug(
                TAG,
                "isOnlyOnceSceneOnWeekPick: ${isOnlyOnceSceneAvailable()}, isSceneHasBeenExecutedOnlyOnceOnWeekPick: ${MinorsModeStore.executedOnceOnWeek}"
            )
            // An empty weekday mask whose one-time run is not yet marked executed counts as
            // selected on every day.
            if (isOnlyOnceSceneAvailable()) return true
            return (MinorsModeStore.week and (1 shl bitPosition)) != 0
        }

        /**
         * 解析时间字符串
         */
        private fun parseHourMinute(time: String): Pair<Int, Int> {
            val parts = time.split(":")
            // Expects hour:minute text; a missing colon or a non-numeric part throws.
            return Pair(parts[0].toInt(), parts[1].toInt())
        }

        fun shouldJumpToDownTimeActivity(): Boolean {
            // Both checks are evaluated before they are combined, so both results reach the debug
            // log.
            val isCurrentTimeInRange = isInDownTimeRange()
            val isTodaySelected = isTodaySelected()
            if (BuildFlags.IS_DEBUG) YoliLog.debug(
                TAG,
                "shouldJumpToDownTimeActivity: isCurrentTimeInRange:$isCurrentTimeInRange,isTodaySelected:$isTodaySelected"
            )
            return isCurrentTimeInRange && isTodaySelected
        }

        fun jumpToOverlayIfNeeded() {
            //判断是否在前台，前台时再显示蒙层页面
            if (canJumpToDownTime()) {
                // Foreground state is queried only after every gate passes, and nothing opens
                // while in the background.
                val isForeground =
                    ServiceRouter.getService(IAppService::class.java).isForeground()
                if(isForeground){
                    openOverlayScreen()
                }
            }
        }

        /**
         * 判断结束时间是否早于开始时间
         */
        fun isEndTimeBeforeStart(startTime: String, endTime: String): Boolean {
            // 获取当前时间的 Calendar 实例
            val startCal = Calendar.getInstance().apply {
                // Both calendars keep today's date and zero seconds, so only hour and minute
                // decide the result. For 22:00 and 07:00 the end is earlier, and the method
                // returns true.
                val startParts = startTime.split(":")
                set(Calendar.HOUR_OF_DAY, startParts[0].toInt())
                set(Calendar.MINUTE, startParts[1].toInt())
                set(Calendar.SECOND, 0)
            }
            val endCal = Calendar.getInstance().apply {
                val endParts = endTime.split(":")
                set(Calendar.HOUR_OF_DAY, endParts[0].toInt())
                set(Calendar.MINUTE, endParts[1].toInt())
                set(Calendar.SECOND, 0)
            }
            // 判断结束时间是否早于开始时间
            return endCal.before(startCal)
        }

        /**
         * True only while no weekday is picked and the one-time run has not been marked executed.
         */
        fun isOnlyOnceSceneAvailable(): Boolean =
            MinorsModeStore.week == 0 && !MinorsModeStore.executedOnceOnWeek

        fun openOverlayScreen() {
            // Passes 2 as the open type under OVERLAY_OPEN_TYPE_KEY.
            ARouter.getInstance().build("/mine_act_lib_yoli/overlay_screen")
                .withInt(
                    MinorsModeConstants.OVERLAY_OPEN_TYPE_KEY,
                    2
                )
                .navigation()
        }

        fun dismissOverlayScreen() {
            //关闭蒙层
            val rootActivity =
                (AppContextHolder.getInstance().appContext as ActivityStack).getRootActivity()
            // Acts only when the root activity is the overlay with limitMode 2, the same number
            // openOverlayScreen sends as its open type. Any other root is left alone, and the flag
            // stays set.
            if (rootActivity is MinorsOverlayScreenActivity) {
                val limitMode = rootActivity.limitMode
                if (limitMode == 2) {
                    rootActivity.openPlayerIfForeground()
                    rootActivity.finish()
                    // Clearing the unlock flag lets canJumpToDownTime pass its unlock gate again.
                    resetDownTimeFlag()
                }
            }
        }

        fun resetDownTimeFlag() {
            MinorsModeStore.unlockDownTimeEnabled = false
        }

        fun canJumpToDownTime(): Boolean {
            // 检测是否开启青少年模式
            if (!PrefsHelper.isMinorsModeState) {
                if (BuildFlags.IS_DEBUG) YoliLog.debug(
                    TAG,
                    "shouldJumpToDownTimeActivity: isMinorsModeState"
                )
                return false
            }

            // 检测是否需要解锁休眠时段
            if (MinorsModeStore.unlockDownTimeEnabled) {
                if (BuildFlags.IS_DEBUG) YoliLog.debug(
                    TAG,
                    "shouldJumpToDownTimeActivity: getTodayUnlockDownTime"
                )
                // While the store says downtime is unlocked, the overlay is skipped until
                // resetDownTimeFlag clears the flag.
                return false
            }

            // 在休眠页面内部不再重复打开mode
            val rootActivity = (AppContextHolder.getInstance().appContext as ActivityStack).getRootActivity()
            if (rootActivity is MinorsOverlayScreenActivity) {
                val limitMode =
                    rootActivity.limitMode
                // Prevents stacking a second overlay on top of one already open with limit mode 2.
                if (limitMode == 2) {
                    if (BuildFlags.IS_DEBUG) YoliLog.debug(
                        TAG,
                        "shouldJumpToDownTimeActivity: already open"
                    )
                    return false
                }
            }
            // Reached only after all three gates pass, so the time window and weekday have the
            // final say.
            return shouldJumpToDownTimeActivity()
        }
    }
}
