/*
 * Sends notification-page statistics through ModelStat from a companion object named Reporter. The
 * top permission prompt's show and click reports share page "4003", event group "10011" and the
 * same frame fields, differing only in event id and one extra field. The tab click report uses
 * event group "10005" and records whether the tab carries a count.
 */
package notification.stat

import android.content.Context
import com.heytap.yoli.component.statistic_api.stat.ModelStat

class NotificationStats {

    companion object Reporter {

        /**
         * Passed as the third ModelStat.createPage argument by the permission prompt reports.
         */
        private const val NO_VALUE = -1

        const val TYPE_NOTIFICATION = "Notification"

        const val TYPE_MESSAGES = "Messages"

        const val TYPE_OFFICIAL = "Official"

        const val TO_SET_ACTION = "toSet"

        const val CLOSE_ACTION = "close"

        fun reportPermissionTopClick(context: Context, clickType: String) {
            ModelStat.createPage(context, "4003", NO_VALUE,
                "-1", 0)
                .setEventGroup("10011")
                .setEventId("20180101")
                .put("frameID", "06")
                .put("frameName", "通知权限顶部提示")
                .put("ClickType", clickType)
                .report()
        }

        fun reportPermissionTopShow(context: Context) {
            ModelStat.createPage(context, "4003", NO_VALUE,
                "-1", 0)
                .setEventGroup("10011")
                .setEventId("20180100")
                .put("frameID", "06")
                .put("frameName", "通知权限顶部提示")
                .put("frameOccasion", "01")
                .report()
        }

        fun reportTabClick(context: Context, tabType: String, count: Int) {
            // A count of 3 gives highlight "1" and highlight_value "3". A count of 0 or below
            // gives highlight "0", with the raw count still sent.
            val highlight = if (count > 0) "1" else "0"
            ModelStat.createPage(context, "4003", -1,
                "-1", -1)
                .setEventGroup("10005")
                .setEventId("20180121")
                .put("tabType", tabType)
                .put("highlight", highlight)
                .put("highlight_value", count.toString())
                .report()
        }
    }
}
