/*
 * Finishes the bubble's collapse: when the auto-dismiss slide animation ends, it leaves bubble
 * mode, hides the bubble view and reports a buoy-resource show for the current scene.
 */
package com.heytap.yoli.noticeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import com.heytap.mid_kit.common.stat_impl.ClientPushStatUtils

internal class BubbleSlideInListener(
    private val view: RecommendView,
    private val context: Context
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.isBubble = false
        view.buoyBubble?.visibility = View.INVISIBLE
        ClientPushStatUtils.floatingViewShow(
            context,
            view.pushData?.scene,
            ClientPushStatUtils.CATEGORY_BUOYRESOURCE
        )
    }
}
