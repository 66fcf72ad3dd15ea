/*
 * Holds a cross-process reply code, message and payload, prints as JSON, and counts as success
 * only when code matches ResponseEnum.SUCCESS.
 */
package com.platform.usercenter.account.ams.apis.beans

import androidx.annotation.Keep
import com.platform.usercenter.account.ams.ipc.ResponseEnum
import com.platform.usercenter.common.util.AcJsonUtils

/**
 * 跨进程通信的回执数据
 */
@Keep
data class AcApiResponse<T>(val code: Int, val msg: String? = null, val data: T? = null) {

    override fun toString(): String {
        return AcJsonUtils.toJson(this)
    }

    fun isSuccess(): Boolean {
        return code == ResponseEnum.SUCCESS.code
    }
}
