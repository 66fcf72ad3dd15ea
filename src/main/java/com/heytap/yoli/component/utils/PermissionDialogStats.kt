/*
 * Reports show and click events for permission and privacy dialogs to ModelStat. Callers pass a
 * frame ID (one of the statCode values) and a frame name (one of the frame labels). Both report
 * methods build the same page record from the optional SourcePageInfo, set the same event group
 * and attach the frame fields. They differ only in event ID and in the extra ClickType field on
 * clicks.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * @Description: 权限申请弹窗
 */
object PermissionDialogStats {
    /**
     * Passed in both numeric slots of ModelStat.createPage, alongside the string "-1", by both
     * report methods.
     */
    private const val NO_VALUE = -1

    /**
     * Two-digit frame IDs, meant for the frameID argument of the report methods and paired with a
     * frame name below.
     */
    const val statCode01 = "01"
    const val statCode02 = "02"
    const val statCode03 = "03"
    const val statCode04 = "04"
    const val statCode05 = "05"
    const val statCode06 = "06"
    const val statCode07 = "07"
    const val statCode08 = "08"
    const val statCode09 = "09"
    const val statCode10 = "10"
    const val statCode11 = "11"
    const val statCode12 = "12"
    const val statCode13 = "13"
    const val statCode14 = "14"
    const val statCode15 = "15"
    const val statCode16 = "16"
    const val statCode17 = "17"
    const val statCode18 = "18"
    const val statCode19 = "19"
    const val statCode20 = "20"
    const val statCode21 = "21"
    const val statCode22 = "22"

    /**
     * Human-readable dialog names, meant for the frameName argument and reported unchanged.
     */
    const val framePhoneIdentify = "手机识别弹窗"

    const val frameStoragePermission = "存储权限弹窗"

    const val frameMobileNetwork = "移动网络弹窗"

    const val frameNotificationTop = "通知权限顶部弹窗提示"

    const val frameNotificationBottom = "通知权限底部弹窗提示"

    const val frameBasicServiceStatement = "基本功能服务申明"

    const val frameStoragePermissionStatement = "存储权限申明弹窗"

    const val framePhonePermissionStatement = "电话权限申明弹窗"

    const val frameExtraNoticeUpdate = "附加功能下用户须知更新"

    const val frameExtraOnlyNoticeUpdate = "附加功能下仅附加用户须知更新"

    const val frameBasicNoticeUpdate = "基本功能下用户须知更新"

    const val frameExtraBasicNoticeUpdate = "附加功能下有基本功能须知更新"

    const val frameBasicWithdrawPrivacy = "基本功能下撤回个人信息保护政策同意"

    const val frameExtraWithdrawPrivacy = "附加功能下撤回个人信息保护政策同意"

    const val framePlayPagePip = "播放页画中画权限开启"

    const val frameSettingPagePip = "设置页画中画权限开启"

    const val frameNewPrivacy = "新版隐私弹窗"

    const val frameNewBasicServiceStatement = "新基本功能服务声明"

    const val frameCombinedStoragePermission = "二合一存储权限弹窗"

    const val frameStoragePermissionSetting = "存储权限设置"

    const val framePrivacy = "隐私弹窗"

    const val framePermissionNotice = "权限知悉弹窗"

    /**
     * 权限申请弹框点击上报
     */
    @JvmStatic
    fun reportPermissionDialogClick(
        context: Context?,
        sourceInfo: SourcePageInfo?,
        frameID: String?,
        frameName: String?,
        clickType: String?
    ) {
        // A null sourceInfo, or null IDs inside it, gives empty strings, so the event is still
        // reported with blank page fields.
        val pageID: String = sourceInfo?.pageID ?: ""
        val sPageID: String = sourceInfo?.sPageID ?: ""
        // The click event uses ID 20180101, one above the show event's 20180100, under the same
        // group 10011. Only clicks carry ClickType.
        ModelStat.createPage(
            context,
            pageID,
            NO_VALUE,
            "-1",
            NO_VALUE
        )
            .setEventGroup("10011")
            .setEventId("20180101")
            .put("frameID", frameID)
            .put("frameName", frameName)
            .put("ClickType", clickType)
            .put("spageID", sPageID)
            .report()
    }

    /**
     * 权限申请弹框展示上报
     */
    @JvmStatic
    fun reportPermissionDialogShow(
        context: Context,
        sourceInfo: SourcePageInfo?,
        frameID: String?,
        frameName: String?
    ) {
        // Same null handling as the click report: missing source info becomes empty page IDs.
        val pageID: String = sourceInfo?.pageID ?: ""
        val sPageID: String = sourceInfo?.sPageID ?: ""
        ModelStat.createPage(
            context,
            pageID,
            NO_VALUE,
            "-1",
            NO_VALUE
        )
            .setEventGroup("10011")
            .setEventId("20180100")
            .put("frameID", frameID)
            .put("frameName", frameName)
            .put("spageID", sPageID)
            .report()
    }
}
