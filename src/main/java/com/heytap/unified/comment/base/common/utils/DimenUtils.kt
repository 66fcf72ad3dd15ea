package com.heytap.unified.comment.base.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * Dimension conversions for the comment views.
 */
object DimenUtils {

    /** Converts [dp] to whole pixels for the display of [context] (the system display without one). */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: Resources.getSystem().displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    /** Converts [px] to dp for the display of [context]. */
    @JvmStatic
    fun px2dp(context: Context?, px: Float): Float {
        val density = context?.resources?.displayMetrics?.density ?: Resources.getSystem().displayMetrics.density
        return px / density
    }
}
