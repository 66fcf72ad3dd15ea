/*
 * Handles a tap on the award entry: it needs a FragmentActivity and a logged-in user, then reads
 * the task center config from the activity-scoped AwardsViewModel. With a config, it opens the
 * task center page at the config's URL. Without one, it requests the config and shows a toast. A
 * statistics event follows either branch and carries the URL when one was read.
 */
package com.heytap.mid_kit.common.taskcenter.awards

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.iflow_list.v2b.processor.IAwardProcessor
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.R
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.stat.report
import app.log4.YoliLog
import app.service.ServiceRouter
import feeds.stat.FeedsStatisticsHelper

/**
 * Registered under this ARouter path so callers can obtain the processor by route instead of by
 * class.
 */
@Route(path = "/IAwardProcessor/award")
class AwardProcessorImpl : IAwardProcessor {
    companion object {
        private const val TAG = "AwardProcessorImpl"
    }

    override fun init(context: Context?) {

    }

    override fun awardClick(activity: Activity?) {
        // A null activity and a non-fragment activity both stop here, because the view model
        // lookup below needs a FragmentActivity.
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity == null) {
            YoliLog.warn(TAG, "awardClick: fragmentActivity is null, return")
            return
        }
        val sourcePageInfo = SourcePageInfo(
                "browser_flow",
                -1,
                "2001",
                -1,
                -1
        )
        // When the login check returns false, the method returns before any view model access or
        // statistics report.
        if (!ServiceRouter.getService(IBaseUserPrivacyService::class.java).isLoginWithBaseUserStatement(
                        fragmentActivity,
                        sourcePageInfo,
                        false)) {
            YoliLog.warn(TAG, "awardClick: is not login, return")
            return
        }
        // The view model is scoped to this activity, so repeated clicks in the same activity read
        // the same config state.
        val awardsViewModel = HeytapViewModelProviders.of(fragmentActivity).get(AwardsViewModel::class.java)
        val taskCenterConfig = awardsViewModel.awardActivityConfig.taskCenterConfig
        var taskCenterUrl:String? = null
        if (taskCenterConfig != null) {
            // When ad tasks exist, the config is requested again with all flags true, but the URL
            // already held is opened without waiting for that request.
            if (awardsViewModel.awardActivityConfig.hasAdTask()) {
                awardsViewModel.getAwardsConfig(true, true, true)
            }
            taskCenterUrl = taskCenterConfig.url
            YoliLog.debug(TAG, "awardClick: taskCenter url = $taskCenterUrl")
            // A null or empty URL opens nothing, yet that value still goes to the report below.
            if (!TextUtils.isEmpty(taskCenterUrl)) {
                val awardService = ServiceRouter.getService(IAwardService::class.java)
                awardService.openAwardHtml(
                        fragmentActivity,
                        taskCenterUrl!!,
                        true,
                        true,
                        "floatingEntry",
                        true)
            }
        } else {
            // With no task center config, the third flag follows hasAdTask, and taskCenterUrl
            // stays null for the report.
            awardsViewModel.getAwardsConfig(true, true,
                    awardsViewModel.awardActivityConfig.hasAdTask())
            ToastEx.makeText(fragmentActivity, R.string.toast_award_config_request).show()
        }
        // Reached on every path that passed the activity and login checks.
        FeedsStatisticsHelper.fillCommonStatistics(
                null, "integral_time_icon", null, null, null, -1,
                null, "integral_time_icon", null, null, null,
                taskCenterUrl, null).report()
    }

}
