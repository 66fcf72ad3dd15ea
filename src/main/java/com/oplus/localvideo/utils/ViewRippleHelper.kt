/*
 * Sets ripple backgrounds and press-scale touch feedback on views. Each method replaces the view's
 * existing background or touch handling.
 */
package com.oplus.localvideo.utils

import android.content.Context
import android.view.View
import com.garberex.appcompat.state.COUIMaskRippleDrawable
import com.heytap.yoli.component.utils.StViewScaleUtils

class ViewRippleHelper {
    fun applyMaskRipple(view: View, context: Context) {
        val ripple = COUIMaskRippleDrawable(context).apply {
            setCircleRippleMask(
                COUIMaskRippleDrawable.getMaskRippleRadiusByType(
                    context, 0
                )
            )
        }
        view.background = ripple
    }

    /**
     * A null view is a no-op. Otherwise the background becomes a PaddedPressRippleDrawable built
     * from the view's own context.
     */
    fun applyPressRipple(view: View?, radius: Int) {
        view?.apply {
            val ctx = context
            apply {
                background = PaddedPressRippleDrawable(ctx, radius)
            }
        }
    }

    fun applyScaleEffect(view: View, enabled: Boolean) {
        // Wraps the single view in an array because the utility takes several views at once.
        StViewScaleUtils.attachScaleTouchListeners(arrayOf(view), enabled)
    }
}
