/*
 * Fetches the user's credit sign-in state and publishes it as a SignInfo into a caller-supplied
 * LiveData. The lookup runs on the main thread, gets a LiveData of sign-in resources from
 * UCCreditAgentWrapper and observes it with a FragmentActivity as lifecycle owner, so results
 * arrive only while that activity is active. Success and error both post a SignInfo stamped with
 * server time, and other resource states post nothing.
 */
package com.heytap.mid_kit.common.taskcenter.task

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.AppContextHolder
import com.heytap.mid_kit.common.taskcenter.business.model.SignInfo
import com.heytap.mid_kit.common.uccredit.UCCreditAgentWrapper
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.utils.ServerTimeChecker
import com.platform.usercenter.basic.core.mvvm.Resource
import app.log4.YoliLog
import app.service.ServiceRouter

object SignManager {
    private const val TAG = "SignManager"

    @JvmStatic
    fun getSignInfo(
        liveData: MutableLiveData<SignInfo>,
        continuousSignTimes: Int,
        activity: FragmentActivity? = null
    ) {
        // Falls back to the top FragmentActivity from IAppService when no activity is passed. If
        // both are null, nothing is ever posted to liveData.
        val topActivity =
            activity ?: ServiceRouter.getService(IAppService::class.java).getTopFragmentActivity()

        val appContext = AppContextHolder.getInstance().context
        AppExecutors.runOnMainThread {
            // Read once per call, before observing. The same value gates todayHasSign and is
            // passed through on every emission.
            val hasLogined =
                ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()
            YoliLog.info(TAG, "start getSignInfo $hasLogined")
            if (topActivity != null) {
                val signInfoLiveData =
                    UCCreditAgentWrapper.getSignInfo(appContext)
                if (signInfoLiveData != null) {
                    // Each emission posts a new value, so a source that emits several times
                    // updates liveData several times.
                    signInfoLiveData.observe(topActivity) { newResource ->
                        if (Resource.isSuccessed(newResource.status)) {
                            val amount = newResource.data?.amount ?: 0L
                            var todayHasSign = newResource.data?.isTodayStatus ?: false
                            // Today counts as signed only when both the server flag and hasLogined
                            // are true. For example, server true with hasLogined false gives
                            // false.
                            todayHasSign = todayHasSign && hasLogined
                            liveData.postValue(
                                SignInfo(
                                    amount,
                                    todayHasSign,
                                    hasLogined,
                                    continuousSignTimes,
                                    ServerTimeChecker.getInstance().serverMillis
                                )
                            )
                        } else if (Resource.isError(newResource.status)) {
                            YoliLog.info(
                                TAG,
                                "onFailed.code:${newResource.code},resultMsg:${newResource.data.toString()}"
                            )
                            // On error the amount is 0 and today is reported unsigned, while
                            // hasLogined and continuousSignTimes still pass through unchanged.
                            liveData.postValue(
                                SignInfo(
                                    0,
                                    false,
                                    hasLogined,
                                    continuousSignTimes,
                                    ServerTimeChecker.getInstance().serverMillis
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
