/*
 * Request codes for choosing a local video and for recording one with the system camera; the
 * annotation is kept only in source.
 */
package com.heytap.mid_kit.common.permission.constants

import kotlin.annotation.AnnotationRetention

object PermissionRequestCodes {
    /**
     * 从本地选择视频requestCode
     */
    const val FROM_LOCAL_VIDEO = 9001

    /**
     * 从系统相机录视频requestCode常量
     */
    const val FROM_CODE_SYSTEM_VIDEO = 9002

    /**
     * 权限申请请求码
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PermissionRequestCode
}
