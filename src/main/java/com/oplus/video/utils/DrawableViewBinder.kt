/*
 * Loads a url string into a DrawableView through ImageLoader2, or hides the view when the string
 * is null or empty.
 */
@file:JvmName("DrawableViewBinder")

package com.oplus.video.utils

import android.view.View
import com.heytap.common.image.widget.DrawableView
import ui.image.ImageLoader2

fun bindText(view: DrawableView?, text: String?) {
    view ?: return
    view.clear()
    if (text.isNullOrEmpty()) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
        ImageLoader2.loadUrl(view, text)
    }
}
