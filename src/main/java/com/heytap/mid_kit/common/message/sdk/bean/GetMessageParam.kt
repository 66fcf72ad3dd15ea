/*
 * Immutable parameters for requesting a page of messages; every field except ext is required and
 * non-null.
 */
package com.heytap.mid_kit.common.message.sdk.bean

data class GetMessageParam constructor(
    val feedssession: String,
    val userId: String,
    val currPage: Int,
    val pageSize: Int,
    val lastReadTime: Long,
    val messageType: String,
    val lastId: String,
    val businessType: String,
    val versionTypes: String,
    val ext: Any?
)
