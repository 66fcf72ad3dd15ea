/*
 * Strategy for the storage permission that never blocks a check, records nothing beforehand, and
 * always asks for the settings guide dialog after refusal. The statement and guide dialogs share
 * the same formatted description, and the guide dialog adds its own title and icon. The reporting
 * frame ID and name depend on the click type and, outside the two settings actions, on
 * DeviceUtil.isApiLevelAtLeast24.
 */
package com.heytap.mid_kit.common.permission.strategy

import com.heytap.mid_kit.common.R
import com.heytap.mid_kit.common.permission.constants.PermissionClickActions
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.yoli.commoninterface.splash.interfaces.DialogClickType
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import app.AppContextHolder

class CheckStorageStrategy: ICheckPermissionStrategy {
    override fun isCheckConditionInvalid(permissionGroupType: PermissionGroupType): Boolean {
        return false
    }

    override fun onReadyToCheckPermission(permissionGroupType: PermissionGroupType) {
        // do nothing
    }

    override fun shouldShowGuideDialogWhenNotGranted(permissionGroupType: PermissionGroupType): Boolean {
        return true
    }

    /**
     * Formats the description with the default source name; getGuideDialogContent returns the same
     * text.
     */
    override fun getStatementDialogContent(): String {
        return ResourceUtils.getFormattedString(
            R.string.storage_permission_description,
            SourceNameHelper.getDefaultSourceName()
        )
    }

    override fun getStatementDialogTitle(): Int {
        return R.string.storage_phone_description_title
    }

    /**
     * Same table as the interface default: both refusals become DISAGREE, and unlisted codes
     * become UNKNOWN.
     */
    override fun getDialogClickType(clickType: Int): DialogClickType {
        return when (clickType) {
            PermissionClickActions.PERMISSION_GRANTED -> DialogClickType.AGREE
            PermissionClickActions.PERMISSION_DENIED -> DialogClickType.DISAGREE
            PermissionClickActions.CLICK_TYPE_TO_SET -> DialogClickType.TO_SET
            PermissionClickActions.CLICK_TYPE_GUIDE_REFUSE -> DialogClickType.DISAGREE
            else -> DialogClickType.UNKNOWN
        }
    }

    override fun getGuideDialogTitle(): Int {
        return R.string.storage_permission_title
    }

    override fun getGuideDialogContent(): String {
        return ResourceUtils.getFormattedString(
            R.string.storage_permission_description,
            SourceNameHelper.getDefaultSourceName()
        )
    }

    override fun getGuideDialogPermissionIcon(): Int {
        return R.drawable.perm_icon_sdcard
    }

    override fun getFrameId(clickType: Int?, permissionGroupType: PermissionGroupType): String {
        // Both settings actions report "22". Anything else, including null or PERMISSION_GRANTED,
        // falls to the API-level split: clickType 0 on a device where isApiLevelAtLeast24 is true
        // gives "21", and otherwise "04".
        return when (clickType) {
            PermissionClickActions.CLICK_TYPE_TO_SET -> "22"
            PermissionClickActions.CLICK_TYPE_GUIDE_REFUSE -> "22"
            else -> {
                if (DeviceUtil.isApiLevelAtLeast24(AppContextHolder.getInstance().getAppContext())) {
                    "21"
                } else {
                    "04"
                }
            }
        }
    }

    override fun getFrameName(clickType: Int?, permissionGroupType: PermissionGroupType): String {
        // Mirrors getFrameId branch for branch, so a change to one mapping needs the matching
        // change in the other to keep the ID and name paired.
        return when (clickType) {
            PermissionClickActions.CLICK_TYPE_TO_SET -> "存储权限设置"
            PermissionClickActions.CLICK_TYPE_GUIDE_REFUSE -> "存储权限设置"
            else -> {
                if (DeviceUtil.isApiLevelAtLeast24(AppContextHolder.getInstance().getAppContext())) {
                    "二合一存储权限弹窗"
                } else {
                    "存储权限弹窗"
                }
            }
        }
    }
}
