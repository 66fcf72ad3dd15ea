/*
 * Generic response envelope: isSuccess is true only when ret is 0, isAuthorizationFailed only when
 * ret is 1403, and data may be null either way.
 */
package com.heytap.mid_kit.common.bean

/**
 *<pre class="prettyprint">
 * @Desc 网络请求返回的数据结构
 *</pre>
 */
class MessageAssistantResult<T> {
    var ret: Int = 0
    var errorMsg: String? = null
    var serverTime: Long = 0
    var data: T? = null

    val isSuccess: Boolean
        get() = ret == 0

    val isAuthorizationFailed: Boolean
        get() = ret == 1403
}
