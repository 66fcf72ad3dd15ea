package com.heytap.common.viewdsl

import android.view.View
import android.view.ViewGroup

/**
 * Sets the view's top margin to [margin] px and lays it out again; a null view, or one whose
 * layout params carry no margins, is left as it is.
 */
fun View?.changeTopMargin(margin: Int) {
    val params = this?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    if (params.topMargin == margin) return
    params.topMargin = margin
    layoutParams = params
}

/**
 * Sets the view's top padding to [padding] px; a null view, or one that already has it, is left
 * as it is.
 */
fun View?.changeTopPadding(padding: Int) {
    if (this == null || paddingTop == padding) return
    setPadding(paddingLeft, padding, paddingRight, paddingBottom)
}
