@file:JvmName("ViewStateKt")

package com.heytap.yoli.component.extendskt

import android.view.View
import com.garberex.appcompat.reddot.COUIHintRedDot

/** Shows the view when [visible], else removes it from the layout. */
fun View.toggleVisibility(visible: Boolean) {
    val target = if (visible) View.VISIBLE else View.GONE
    if (visibility != target) {
        visibility = target
    }
}

/**
 * Shows the red point in [mode] (1: a plain dot, 2: a dot with [text]) with its scale-in
 * animation.
 */
fun COUIHintRedDot.showRedPoint(mode: Int, text: String?) {
    setPointMode(mode)
    if (text != null) {
        setPointText(text)
    }
    executeScaleAnim(true)
}

/** True when the text is neither null nor empty. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
