/*
 * Holds one danmaku item's id, text, timing, positions and style, with -1 or null meaning unset.
 * isSelf is true only when the style name is exactly LocalAddedStyle.
 */
package com.heytap.yoli.danmu.bean

import android.graphics.PointF
import androidx.annotation.Keep
import com.heytap.heymedia.danmaku.FontStyle

/**
 * 弹幕数据结构
 */
@Keep
data class DanMu(
        val id: Long = -1,
        val text: String? = null,
        val level: Int = -1,
        val timestampMs: Long = -1,
        val duration: Int = -1,
        val startPosition: PointF? = null,
        val endPosition: PointF? = null,
        val textStyle: FontStyle = FontStyle.NORMAL,
        val color: Int = -1,
        val styleName : String? = "DefaultStyle",
        val extra: Any? = null
) {
    fun isSelf(): Boolean {
        return "LocalAddedStyle" == styleName
    }
}
