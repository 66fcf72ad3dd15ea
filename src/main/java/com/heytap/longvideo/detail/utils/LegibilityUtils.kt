/*
 * Maps a definition position to its display text and compares that text with three premium
 * definition labels.
 */
package com.heytap.longvideo.detail.utils

import androidx.core.util.Pair
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.framework.utils.DefinitionTextUtils
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * 清晰度辅助类
 */
object LegibilityUtils {

    fun isLegibleWithFlag(legibilityPos: Int, flag: Boolean): Boolean {
        return isLegibleStringWithFlag(getLegibilityStr2(legibilityPos), flag)
    }

    fun isLegibleStringWithFlag(legibilityStr: String, flag: Boolean): Boolean {
        // True only when flag is true and the text exactly equals one of the three resource
        // strings.
        return (legibilityStr == ResourceUtils.getString(R.string.play_filterv2_vip)
                || legibilityStr == ResourceUtils.getString(R.string.play_filterv2_super)
                || legibilityStr == ResourceUtils.getString(R.string.play_filterv2_blueray))
                && flag
    }

    fun getLegibilityStr2(legibilityPos: Int): String {
        return DefinitionTextUtils.getLegibilityStr(legibilityPos)
    }

    fun splitLegibilityText(legibilityPos: Int): Pair<String, String> {
        val subtitle = getLegibilityStr2(legibilityPos)
        val split = subtitle.split(" ")
        // The text must contain a space. Only the first two space-separated pieces are returned,
        // so "A B C" gives A and B.
        return Pair(split[0], split[1])
    }
}
