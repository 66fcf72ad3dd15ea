/*
 * Handles broadcasts from the task-for-benefit notification. A tap action opens the deep link
 * carried in the intent, reports a stat and dismisses that notification, while a delete action
 * only reports a different stat. Both reports use the title and subtitle extras, which fall back
 * to empty strings.
 */
package com.heytap.taskForBenefits.domain.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.heytap.common.utils.findActivity
import com.heytap.taskForBenefits.domain.stat.TaskForBenefitStat
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.extendskt.toActivity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import app.service.ServiceRouter

class TaskForBenefitReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is ignored, but a null context is still passed on to the jump.
        intent ?: return
        val title = intent.getStringExtra("title") ?: ""
        val subTitle = intent.getStringExtra("sub_title") ?: ""
        // Defaults to 0 when the extra is missing, and id 0 is then what gets dismissed.
        val notifyId = intent.getIntExtra("notify_id", 0)
        // Any other action does nothing beyond reading the extras.
        when (intent.action) {
            "action_task_for_benefit_dp" -> {
                checkPictureInPicture()
                JumpHelper.jump(intent.getStringExtra("dp_url"), context)
                TaskForBenefitStat.reportGetVideoPushOne(title, subTitle)
                TaskForBenefitNotificationManager.dismiss(notifyId)
            }

            "action_task_for_benefit_del" -> {
                TaskForBenefitStat.reportGetVideoPushTwo(title, subTitle)
            }
        }
    }

    // Looks up the current activity when the foreground one is in picture-in-picture mode.
    private fun checkPictureInPicture() {
        // The app service is resolved through the router on each call rather than held as a field.
        val appService: IAppService = ServiceRouter.of(IAppService::class.java)
        val currentFragmentActivity = appService.getFragmentActivity()
        val currentActivity = currentFragmentActivity?.toActivity()
        if (currentFragmentActivity != null && currentActivity?.isInPictureInPictureMode == true) {
            currentFragmentActivity.findActivity()
        }
    }
}
