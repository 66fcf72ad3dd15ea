/*
 * Answers minors-mode questions for the player and pages by picking one of two sources. When the
 * build is a promotion or promotion-trial build and the terminal reports minors mode, results come
 * from TerminalInteractionUtils; otherwise they come from IMinorsService or the stored preference.
 * navigateToMinorsPage applies the same choice to pick the destination, but only after the user
 * has agreed to the privacy statement.
 */
package com.heytap.longvideo.framework.utils

import android.app.Activity
import app.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ComponentUtils
import app.pref.PrefsHelper
import app.service.ServiceRouter

/**
 * 统一的未成年人模式检查工具类
 *
 * 提供统一的未成年人模式状态检查方法。
 * 根据产品宣传版本标识决定使用哪种检查逻辑。
 *
 */
object MinorsModeChecker {

    /**
     * A null activity counts as not agreed; a null answer from the service throws
     * NullPointerException through the non-null assertion.
     */
    private fun checkPrivacyAgreed(activity: Activity?): Boolean {
        return if (activity != null) {
            val baseUserInfoService = ServiceRouter.getService(IBaseUserPrivacyService::class.java)
            baseUserInfoService.checkBaseUserStatement(
                activity, SourcePageInfo("8004", -1, "-1", 0, 0)
            )!!
        } else {
            false
        }
    }
    /**
     * 获取播放器上报未成年人模式状态
     * 
     * 根据产品宣传版本标识决定使用哪种检查逻辑：
     * - 宣传版本：使用终端交互检查模式
     * - 其他版本：使用未成年人业务检查模式
     *
     * @return 未成年人模式状态码
     */
    fun getPlayerMinorsMode(): Int {
        val isPromotionVersion = ComponentUtils.isPromotionBuild() || ComponentUtils.isPromotionTrialBuild()
        // The terminal is queried first, so the build check alone never selects the terminal
        // source; both must hold.
        return if (TerminalInteractionUtils.isMinorsMode(AppContextHolder.getInstance().appContext) && isPromotionVersion) {
            TerminalInteractionUtils.getMinorsAgeRange(AppContextHolder.getInstance().appContext)
        } else {
            val service = ServiceRouter.getService(IMinorsService::class.java)
            service.getMinorsStatus()
        }
    }

    /**
     * 是否开启未成年人模式
     * 
     * 根据产品宣传版本标识决定使用哪种检查逻辑：
     * - 宣传版本：使用终端交互检查模式
     * - 其他版本：使用未成年人业务检查模式
     *
     * @return 是否开启未成年人模式
     */
    fun isMinorsModeOn(): Boolean {
        val isPromotionVersion = ComponentUtils.isPromotionBuild() || ComponentUtils.isPromotionTrialBuild()
        // Uses the same gate as getPlayerMinorsMode, but the fallback reads the saved preference
        // rather than asking the service.
        return if (TerminalInteractionUtils.isMinorsMode(AppContextHolder.getInstance().appContext) && isPromotionVersion) {
            TerminalInteractionUtils.isMinorsModeEnabled(AppContextHolder.getInstance().appContext)
        } else {
            PrefsHelper.isMinorsModeState()
        }
    }

    /**
     * 跳转至未成年人页面
     * 
     * 根据产品宣传版本标识决定使用哪种检查逻辑：
     * - 宣传版本：使用终端交互检查模式
     * - 其他版本：使用未成年人业务检查模式
     *
     * @return 是否已跳转
     */
    fun navigateToMinorsPage(activity: Activity?): Boolean {
        // Without privacy agreement nothing opens and false is returned.
        val privacyAgreed = checkPrivacyAgreed(activity)
        if (privacyAgreed) {
            val isPromotionVersion = ComponentUtils.isPromotionBuild() || ComponentUtils.isPromotionTrialBuild()
            if (TerminalInteractionUtils.isMinorsMode(AppContextHolder.getInstance().appContext) && isPromotionVersion) {
                // 终端交互页面
                TerminalInteractionUtils.openAppUsageSettings()
            } else {
                // 未成年人页面
                ARouter.getInstance().build("/mine_act_lib_yoli/minors").navigation()
            }
            // True means a navigation was started; whether the target page actually opened is not
            // checked.
            return true
        }
        return false
    }

    /**
     * 使用 "0" 加上播放器上报状态码
     * @return modeCode
     */
    fun getModeCode(): String {
        // String concatenation with a leading zero: status 2 gives "02", 12 gives "012", and -1
        // gives "0-1".
        return "0" + getPlayerMinorsMode()
    }
}
