package com.heytap.mid_kit.common.network.bean

import androidx.annotation.Keep

/**
 * 后台接口返回通用类
 */
@Keep
data class BaseUpdateResult<T>(
    var ret: Int,
    var errmsg: String,
    var result: T?
)
