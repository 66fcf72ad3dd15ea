/*
 * A press ripple drawable whose init clears all padding when ComponentUtils.shouldApplyZeroPadding
 * returns true, and keeps the inherited padding otherwise.
 */
package com.heytap.yoli.component.view

import android.content.Context
import com.garberex.appcompat.rippleutil.COUIPressRippleDrawable
import com.heytap.yoli.component.utils.ComponentUtils

internal class ZeroPaddingRippleDrawable(context: Context, resId: Int) : COUIPressRippleDrawable(
    context, resId
) {

    init {
        applyZeroPadding()
    }

    private fun applyZeroPadding() {
        if (ComponentUtils.shouldApplyZeroPadding()) {
            setPadding(0, 0, 0, 0)
        }
    }
}
