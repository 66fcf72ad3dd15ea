/*
 * Display callbacks: the task list, VIP success for a uid, a redeem result with message, and a
 * points change passed as an Int pair.
 */
package app.vip.task

import android.util.Pair

import com.heytap.mid_kit.common.bean.TaskListForVipEntity

interface VipPresenter {

    fun showTaskList(data: TaskListForVipEntity)

    fun presentVipSuccess(uid: String, fromEpisodeLimit: Boolean = false)

    fun showRedeemResult(success: Boolean, message: String)

    fun showPointsChange(pair: Pair<Int, Int>)
}
