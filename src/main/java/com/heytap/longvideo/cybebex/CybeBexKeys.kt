/*
 * Holds the string keys for VIP task values on top of ItemContextKeys. KEY_VIP_TYPE and
 * KEY_ACTIVATION_MODE are the intent extras that CybeBexActivity reads.
 */
package com.heytap.longvideo.cybebex

import adapteritem.ItemContextKeys

/**
 * 会员任务相关的key
 */
class CybeBexKeys : ItemContextKeys() {

    companion object CybeBexKeysCompanion {
        const val KEY_VIP_TYPE = "vipType"
        const val KEY_TASK_INVALID = "taskInvalid"                    // 显示是否过期任务
        const val KEY_TASK_RULE = "taskRule"
        const val KEY_ACTIVATION_MODE = "activationMode"   // 激活方式
        const val KEY_DEEPLINK = "deeplink"                // DP跳转地址
    }

}
