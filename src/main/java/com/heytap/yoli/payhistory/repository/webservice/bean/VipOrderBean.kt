/*
 * Top-level reply wrapping a nullable Result; ret and timestamp default to 0.
 */
package com.heytap.yoli.payhistory.repository.webservice.bean

data class VipOrderBean(
    val ret: Int = 0,
    val errmsg: String? = null,
    val timestamp: Long = 0L,
    val result: Result? = null
)
