/*
 * Press-ripple drawable that removes its own padding on construction whenever
 * ComponentUtils.shouldClearPadding() says so.
 */
package com.oplus.localvideo.utils

import android.content.Context
import com.garberex.appcompat.rippleutil.COUIPressRippleDrawable
import com.heytap.yoli.component.utils.ComponentUtils

class PaddedPressRippleDrawable(
    context: Context,
    rippleRadius: Int
) : COUIPressRippleDrawable(context, rippleRadius) {

    init {
        // Runs after the superclass constructor, so it overrides any padding the parent set up.
        clearPaddingIfNeeded()
    }

    private fun clearPaddingIfNeeded() {
        if (ComponentUtils.shouldClearPadding()) {
            setPadding(0, 0, 0, 0)
        }
    }
}
