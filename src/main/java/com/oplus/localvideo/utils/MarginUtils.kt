package com.oplus.localvideo.utils

import android.view.View
import android.view.ViewGroup

/**
 * Margins of a view in pixels. A view whose layout params carry no margins is left as it is.
 */
object MarginUtils {

    @JvmStatic
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        if (params.leftMargin == left && params.topMargin == top &&
            params.rightMargin == right && params.bottomMargin == bottom
        ) {
            return
        }
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }
}
