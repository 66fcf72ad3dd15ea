package com.heytap.yoli.commoninterface.campaign

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.yoli.component.app.service.Service

@Service(path = InterestsForVipService.servicePath)
interface InterestsForVipService : IProvider {

    companion object {
        const val servicePath = "/campaign/service/InterestsForVipService"
    }

    /**
     * show interests dialog.
     */
    fun showInterestsDialog(activity: FragmentActivity)

    /**
     * show dialog to view ad.
     */
    fun showAdDialog(activity: FragmentActivity, adInfo: YoliHeytapAdInfo?)

    /**
     * refresh ad.
     */
    fun refreshAd(adInfo: YoliHeytapAdInfo?)

    /**
     * report ad exposure.
     */
    fun reportAdExposure(adInfo: YoliHeytapAdInfo)

    /**
     * Updates the state of the floating task entry.
     */
    fun startTaskFloatView(activity: FragmentActivity, type: Int, state: Int, buttonText: String? = null)
}
