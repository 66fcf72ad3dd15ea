/*
 * Reports the user's function switch states as a throttled background task. doWork first asks the
 * mine-tab service to run its own async stat. It then gathers a boolean setting for the current
 * login uid, whether system notifications are enabled and the auto play state, and passes all
 * three to MineModelStatUtils in one call.
 */
package com.heytap.yoli.config

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat
import app.AppContextHolder
import app.service.ServiceRouter
import app.throttle.ThrottledWorkTask
import com.heytap.browser.tools.SystemFeature
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

/**
 * 数据上报类
 */
@SuppressLint("StaticFieldLeak")
object VideoPreferenceReporter : ThrottledWorkTask(AppContextHolder.getInstance().appContext, "VideoPreferenceReport") {

    /**
     * True only when the system version code is 6, 7 or 8; the code is read again for each
     * comparison.
     */
    private fun isSpecialSystemFeature(): Boolean {
        return SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().appContext) == 6
                || SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().appContext) == 7
                || SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().appContext) == 8
    }

    override fun doWork() {
        //上报 我的 模块在线相关的数据 ===begin
        ServiceRouter.getService(IMineTabService::class.java).apply {
            asyncStat(AppContextHolder.getInstance().appContext)
        }
        val mAldaTecSettingService = ServiceRouter.getService(IAldaTecSettingService::class.java)
        val loginService = ServiceRouter.getService(IUniformLoginService::class.java)
        // The setting is read for the uid of the currently logged-in account, so the reported
        // value can differ between accounts.
        val isForceTheif = mAldaTecSettingService.getBooleanSetting(loginService.uid)
        val isNotification = NotificationManagerCompat.from(AppContextHolder.getInstance().appContext).areNotificationsEnabled()
        val autoPlayStatus = AutoPlaySetting.instance.getStateValue()
        MineModelStatUtils.funcitionSwitchStatus(AppContextHolder.getInstance().appContext, isForceTheif, isNotification, autoPlayStatus)
        //上报 我的 模块在线相关的数据 ===end
    }
}
