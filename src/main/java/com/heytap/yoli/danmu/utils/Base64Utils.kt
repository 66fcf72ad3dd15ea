package com.heytap.yoli.danmu.utils

import com.heytap.heymedia.danmaku.Danmaku

/**
 * Builds the [Danmaku] that the danmaku controller hands to the player's editor: text and start
 * time, with the caller's extra data attached.
 */
object Base64Utils {

    @JvmStatic
    fun builder(text: String?, startTimeMs: Long): Builder = Builder(text, startTimeMs)

    class Builder(private val text: String?, private val startTimeMs: Long) {
        private var extra: Any? = null

        fun extra(extra: Any?): Builder = apply { this.extra = extra }

        fun build(): Danmaku = Danmaku(startTimeMs, text).also { it.extra = extra }
    }
}
