/*
 * Integer codes for permission results and for which button a user pressed in the permission
 * dialogs; the strategies map them to DialogClickType.
 */
package com.heytap.mid_kit.common.permission.constants

import kotlin.annotation.AnnotationRetention

object PermissionClickActions {
    const val PERMISSION_GRANTED = 0
    const val PERMISSION_DENIED = -1

    //检查权限的弹窗中用户点击的dialog类型
    const val CLICK_TYPE_TO_SET = 1 //去设置
    const val CLICK_TYPE_GUIDE_REFUSE = 2 //不允许

    /**
     * 权限点击事件操作
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PermissionClickAction
}
