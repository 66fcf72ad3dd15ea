/*
 * Sends statistics events for the task center, activity popups, the desktop gold-coin entry and
 * the sign-in countdown. Code exposure and click events start from one shared page stat built by
 * buildTaskCenterStat. Popup events fill a fresh PopupButtonStat, tag it with the same picture
 * event name and call a report method chosen per action. The desktop and countdown events go
 * through FeedsStatisticsHelper with fixed module and block names.
 */
package app.taskcenter.stat

import app.AppContextHolder
import app.stat.StatisticsPageTracker
import com.heytap.config.business.SignInEntranceConfigManager
import com.heytap.yoli.component.stat.PopupButtonStat
import com.heytap.yoli.component.stat.fillPopupStatistics
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import feeds.stat.FeedsStatisticsHelper

object TaskCenterStatReporter {
    /**
     * Parameter key for the requested code id, sent with code exposure and click events.
     */
    private const val CODE_ID_KEY = "codeId" //请求的codeID
    const val VISIT_FROM_KEY = "visitFrom" //访问来源
    const val VISIT_FROM_DESKTOP = "homescreen_Desktop" //来源于桌面

    private const val STATE_ACTIVE = "active" //激活
    private const val STATE_INACTIVE = "inactive" //未激活
    private const val STATE_OPEN = "open" //浮层展示
    private const val STATE_HIDE = "hide" //浮层隐藏

    /**
     * Picture event name attached to the show, click and result popup reports alike.
     */
    private const val PICTURE_RESULT_EVENT = "redpocketResult_local_picture1"

    /**
     * Builds a new stat for each call, so parameters added by one report do not leak into the
     * next. spageID falls back to "-1" when no parent page id is tracked.
     */
    private fun buildTaskCenterStat(): ModelStat {
        return ModelStat.createPage(AppContextHolder.instance.appContext, "task_center_pangrowth", -1, "1002", -1)
            .setEventGroup("10008")
            .put("adSource", "task_center_pangrowth")
            .put("category", "AD")
            .put("spageID", StatisticsPageTracker.getParentPageId() ?: "-1")
    }

    /**
     * Exposure and click share the same base stat and differ only in the event id they set.
     */
    fun reportCodeExposure(codeId: String) {
        buildTaskCenterStat().setEventId("20180006").put(CODE_ID_KEY, codeId).report()
    }


    fun reportCodeClick(codeId: String) {
        buildTaskCenterStat().setEventId("20180007").put(CODE_ID_KEY, codeId).report()
    }

    /**
     * 活动弹窗展示
     */
    fun reportPictureShow(title: String?, extra: String?, clickContent: String?) {
        val popupButtonStat = PopupButtonStat()
        popupButtonStat.title = title
        // The clicked content goes in the first slot, and the middle argument is always null here.
        popupButtonStat.fillPopupStatistics(
            clickContent,
            null,
            extra
        )
        popupButtonStat.setPicture(PICTURE_RESULT_EVENT)
        popupButtonStat.reportPopupAction23011103()
    }

    /**
     * 活动弹窗按钮点击
     */
    fun reportRedpocketResult(extra: String?, title: String?, clickButtonContent: String?, clickContent: String?) {
        val popupButtonStat = PopupButtonStat()
        popupButtonStat.title = title
        // The button text travels as businessExtras, which the show report does not set.
        popupButtonStat.businessExtras = clickButtonContent
        popupButtonStat.fillPopupStatistics(
            clickContent,
            null,
            extra
        )
        popupButtonStat.setPicture(PICTURE_RESULT_EVENT)
        popupButtonStat.reportPopupAction23011104()
    }

    /**
     * Sends the same desktop_goldcoin exposure as reportDesktopGoldCoinShow, plus visitFrom set to
     * homescreen_Desktop to mark a visit from the desktop.
     */
    fun reportDesktopVisit() {

        val commonStatistics = FeedsStatisticsHelper.buildCommonStatistics(
            moduleName = "desktop_goldcoin",
            block = "desktop_goldcoin",
        )

        commonStatistics.addParam(VISIT_FROM_KEY, VISIT_FROM_DESKTOP)
        commonStatistics.reportExposure()
    }

    /**
     * 展示抽奖结果图片
     */
    fun reportPictureResult(title: String?, extra: String?, closeContent: String?, closeType: String?, welfare: String?) {
        val popupButtonStat = PopupButtonStat()
        popupButtonStat.title = title
        popupButtonStat.clickCloseContent = closeContent
        // Here the welfare value, not clicked content, fills the first slot, and the close content
        // and close type are set separately.
        popupButtonStat.fillPopupStatistics(
            welfare,
            null,
            extra
        )
        popupButtonStat.setCloseType(closeType)
        popupButtonStat.setPicture(PICTURE_RESULT_EVENT)
        popupButtonStat.reportPopupAction23011105()
    }

    fun reportDesktopGoldCoinShow() {

        val commonStatistics = FeedsStatisticsHelper.buildCommonStatistics(
            moduleName = "desktop_goldcoin",
            block = "desktop_goldcoin",
        )

        commonStatistics.reportExposure()
    }

    fun reportDesktopGoldCoinClick() {

        val commonStatistics = FeedsStatisticsHelper.buildClickStatistics(
            moduleName = "desktop_goldcoin",
            block = "desktop_goldcoin",
        )

        commonStatistics.reportClick()
    }

    /**
     * result comes from showFloat and itemType from isNotActive; for example, isNotActive true and
     * showFloat false send itemType "inactive" and result "hide".
     */
    fun reportCountdownShow(isNotActive: Boolean, showFloat: Boolean) {
        val commonStatistics = FeedsStatisticsHelper.buildCommonStatistics(
            moduleName = "pangrowth_countdown", block = "pangrowth_countdown",
            result = if (showFloat)STATE_OPEN else STATE_HIDE,
            itemType = if (isNotActive) STATE_INACTIVE else STATE_ACTIVE).apply {
                // The jump link is read from SignInEntranceConfigManager at report time, so it
                // reflects the current config.
                addParam("deepUrl", SignInEntranceConfigManager.getJumpLink())
        }

        commonStatistics.reportExposure()
    }

    /**
     * Unlike the exposure, the click carries no open or hide result, only the active state and the
     * jump link.
     */
    fun reportCountdownClick(isNotActive: Boolean) {
        val commonStatistics = FeedsStatisticsHelper.buildClickStatistics(
            moduleName = "pangrowth_countdown", block = "pangrowth_countdown",
            itemType = if (isNotActive) STATE_INACTIVE else STATE_ACTIVE).apply {
            addParam("deepUrl", SignInEntranceConfigManager.getJumpLink())
        }

        commonStatistics.reportClick()
    }
}
