/*
 * Contract each permission group implements to steer the check flow: a gate before requesting, a
 * hook run just before requesting, whether to guide the user to settings after refusal, dialog
 * texts and resources, click-code translation, and reporting frame data. The guide-dialog
 * accessors default to 0 and empty text, for strategies that never show that dialog.
 */
package com.heytap.mid_kit.common.permission.strategy

import com.heytap.mid_kit.common.permission.constants.PermissionClickActions.CLICK_TYPE_GUIDE_REFUSE
import com.heytap.mid_kit.common.permission.constants.PermissionClickActions.CLICK_TYPE_TO_SET
import com.heytap.mid_kit.common.permission.constants.PermissionClickActions.PERMISSION_DENIED
import com.heytap.mid_kit.common.permission.constants.PermissionClickActions.PERMISSION_GRANTED
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType

interface ICheckPermissionStrategy {
    /**
     * 申请权限之前的是否满足权限判断条件
     *
     * @param permissionGroupType
     * @return 返回true: 权限不满足申请条件，被拦截；false：权限满足申请条件
     */
    fun isCheckConditionInvalid(permissionGroupType: PermissionGroupType): Boolean

    /**
     * 准备申请权限之前的处理
     * @param permissionGroupType
     */
    fun onReadyToCheckPermission(permissionGroupType: PermissionGroupType) {}

    /**
     * 权限驳回之后，是否需要继续弹窗引导至设置页面申请权限
     * true: 引导申请
     * false: 不再申请
     */
    fun shouldShowGuideDialogWhenNotGranted(permissionGroupType: PermissionGroupType): Boolean

    /**
     * 获取权限类型对应的权限弹窗描述信息
     */
    fun getStatementDialogContent(): String

    /**
     * 获取权限类型对应的权限弹窗标题
     */
    fun getStatementDialogTitle(): Int

    /**
     * 获取权限类型-弹窗点击类型与对外对应类型的映射
     *
     * @param clickType
     * @return [DialogClickType]
     */
    fun getDialogClickType(clickType: Int): DialogClickType {
        // Both PERMISSION_DENIED (-1) and CLICK_TYPE_GUIDE_REFUSE (2) map to DISAGREE, so callers
        // cannot tell them apart afterwards; any other code, such as 3, becomes UNKNOWN.
        return when (clickType) {
            PERMISSION_GRANTED -> DialogClickType.AGREE
            PERMISSION_DENIED -> DialogClickType.DISAGREE
            CLICK_TYPE_TO_SET -> DialogClickType.TO_SET
            CLICK_TYPE_GUIDE_REFUSE -> DialogClickType.DISAGREE
            else -> DialogClickType.UNKNOWN
        }
    }

    /**
     * 0 is not a valid Android resource ID, so a strategy that returns true from
     * shouldShowGuideDialogWhenNotGranted needs to override this.
     */
    fun getGuideDialogTitle(): Int {
        return 0
    }

    fun getGuideDialogContent(): String {
        return ""
    }

    fun getGuideDialogPermissionIcon(): Int {
        return 0
    }

    /**
     * 获取权限类型对应的frameId
     */
    fun getFrameId(clickType: Int?, permissionGroupType: PermissionGroupType): String

    /**
     * 获取权限类型对应的frameName
     */
    fun getFrameName(clickType: Int?, permissionGroupType: PermissionGroupType): String
}
