/*
 * Strategy for the phone-state permission that throttles checks by comparing a stored start time
 * with now through TimeUtils.isSameDay, and never shows a guide dialog after refusal.
 * onReadyToCheckPermission stores the current time that isCheckConditionInvalid later reads, so
 * the caller has to record it before requesting for the throttle to take effect. Both methods
 * build the store key the same way from the group's permissions.
 */
package com.heytap.mid_kit.common.permission.strategy

import com.heytap.common.utils.TimeUtils
import com.heytap.mid_kit.common.R
import com.heytap.mid_kit.common.permission.constants.PermissionClickActions
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.PermissionStore
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper

class CheckImeiStrategy: ICheckPermissionStrategy {
    override fun isCheckConditionInvalid(permissionGroupType: PermissionGroupType): Boolean {
        // When ComponentUtils.shouldSkipCheck() is true, the check is blocked outright, before the
        // store is read.
        if (ComponentUtils.shouldSkipCheck()) {
            return true
        }
        // For IMEI the key is the list's string, "[android.permission.READ_PHONE_STATE]";
        // onReadyToCheckPermission must build it identically.
        val key = permissionGroupType.permissions.toList().toString()
        val startTime = PermissionStore.getPermissionValue(key)
        val currentTime = System.currentTimeMillis()
        // Returns true, meaning blocked, when TimeUtils reports that the last recorded start time
        // and now fall on the same day.
        return TimeUtils.isSameDay(currentTime, startTime)
    }

    override fun onReadyToCheckPermission(permissionGroupType: PermissionGroupType) {
        val key = permissionGroupType.permissions.toList().toString()
        PermissionStore.setPermissionValue(key, System.currentTimeMillis())
    }

    override fun shouldShowGuideDialogWhenNotGranted(permissionGroupType: PermissionGroupType): Boolean {
        return false
    }

    override fun getStatementDialogContent(): String {
        return ResourceUtils.getFormattedString(
            R.string.imei_register_description,
            SourceNameHelper.getDefaultSourceName()
        )
    }

    override fun getStatementDialogTitle(): Int {
        return R.string.storage_phone_description_title
    }

    override fun getDialogClickType(clickType: Int): DialogClickType {
        return when (clickType) {
            PermissionClickActions.PERMISSION_GRANTED -> DialogClickType.AGREE
            PermissionClickActions.PERMISSION_DENIED -> DialogClickType.DISAGREE
            PermissionClickActions.CLICK_TYPE_TO_SET -> DialogClickType.TO_SET
            PermissionClickActions.CLICK_TYPE_GUIDE_REFUSE-> DialogClickType.DISAGREE
            else -> DialogClickType.UNKNOWN
        }
    }

    override fun getGuideDialogTitle(): Int {
        // 这里不展示弹窗，占位返回即可
        return 0
    }

    override fun getGuideDialogContent(): String {
        // 这里不展示弹窗，占位返回即可
        return ""
    }

    override fun getGuideDialogPermissionIcon(): Int {
        return 0
    }

    /**
     * The frame ID and name are fixed whatever the click type, since this strategy only ever shows
     * the statement dialog.
     */
    override fun getFrameId(clickType: Int?, permissionGroupType: PermissionGroupType): String {
        return "10"
    }

    override fun getFrameName(clickType: Int?, permissionGroupType: PermissionGroupType): String {
        return "电话权限申明弹窗"
    }
}
