/*
 * Switches a TextView between bold and normal weight. Below OS version code 12 it toggles fake
 * bold on the paint; otherwise it swaps the typeface between sans-serif-medium and the default.
 */
package com.heytap.yoli.component.utils

import android.graphics.Typeface
import android.widget.TextView
import com.garberex.appcompat.version.COUIVersionUtil

/**
 * 控制文本加粗
 */
class TextBoldUtil {
    companion object {
        private const val FONT_MEDIUM = "sans-serif-medium"

        fun setBold(textView: TextView, bold: Boolean) {
            if (COUIVersionUtil.getOSVersionCode() < 12) {
                textView.paint.isFakeBoldText = bold
            } else {
                textView.typeface = if (bold) Typeface.create(FONT_MEDIUM, Typeface.NORMAL) else Typeface.DEFAULT
            }
        }
    }
}
