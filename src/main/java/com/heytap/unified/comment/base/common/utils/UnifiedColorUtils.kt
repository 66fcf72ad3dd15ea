/*
 * Resolves a color attribute, couiColorPrimary by default, from the context's theme after applying
 * COUI theme overlays to that context, and returns defColor when the attribute yields no color.
 */
package com.heytap.unified.comment.base.common.utils

import android.content.Context
import android.graphics.Color
import com.garberex.appcompat.theme.COUIThemeOverlay
import com.support.appcompat.R

object UnifiedColorUtils {

    fun getNXGlobalColor(
        context: Context,
        defColor: Int = Color.WHITE,
        attr: Int = R.attr.couiColorPrimary
    ): Int {
        COUIThemeOverlay.getInstance().applyThemeOverlays(context)
        val themeAttrArray = intArrayOf(attr)
        val ta = context.theme.obtainStyledAttributes(themeAttrArray)
        val resultColor = ta.getColor(0, defColor)
        ta.recycle()
        return resultColor
    }
}
