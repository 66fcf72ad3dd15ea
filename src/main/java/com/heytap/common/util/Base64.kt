package com.heytap.common.util

/**
 * Base64 of text: the UTF-8 bytes encoded without line breaks, and back.
 */
object Base64 {

    @JvmStatic
    fun encode(text: String): String =
        android.util.Base64.encodeToString(text.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)

    /** The text of [encoded]; null when it is not valid Base64. */
    @JvmStatic
    fun decode(encoded: String): String? = try {
        String(android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
