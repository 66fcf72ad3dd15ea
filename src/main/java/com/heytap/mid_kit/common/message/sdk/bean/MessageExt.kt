package com.heytap.mid_kit.common.message.sdk.bean

/**
 * Extra data of a message. bizExt is a JSON text whose values are JSON texts of the media each
 * user acted on, keyed by "source_userId".
 */
data class MessageExt(
    val bizExt: String?
)
