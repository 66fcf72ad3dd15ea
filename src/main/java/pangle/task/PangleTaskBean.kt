/*
 * Holds one task's immutable settings; amount, rewardType, doneToast and callbackRewordType have
 * non-null defaults, and the doneToast string resource is read on each construction that omits it.
 */
package pangle.task

import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

data class PangleTaskBean(
    val taskKey: String? = null,
    val deeplink: String? = null,
    val eventType: Int? = null,
    val customType: Int? = null,
    val sid: String? = null,
    val amount: Int = 10,
    val rewardType: String = "gold",
    val doneToast: String = ResourceUtils.getString(R.string.task_center_alert_view_content),
    val callbackRewordType: Int = 0
)
