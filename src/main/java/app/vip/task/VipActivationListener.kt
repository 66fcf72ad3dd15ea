/*
 * Notified on activation with a possibly null duration and an activation mode.
 */
package app.vip.task

import com.heytap.yoli.component.stat.constants.StatisticsValue

interface VipActivationListener {
    fun onActivation(duration: Int?, activationMode: StatisticsValue.CybeBex.ActivationMode)
}
