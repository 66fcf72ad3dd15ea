/*
 * Connects hover-mode callbacks to the play fragment. Before entering, it locks the activity's
 * orientation; entering removes the recommend padding and passes the mode state to the controller
 * view. Exiting clears the orientation request before the base handling, dismisses the hover
 * bubble and restores the padding. Each new display info shows the novice guide and is accepted.
 */
package com.oplus.video.ui

import android.content.pm.ActivityInfo
import androidx.constraintlayout.widget.ReactiveGuide
import com.heytap.longvideo.framework.utils.OrientationUtils
import com.heytap.mid_kit.common.hover.AbsVideoHoverModeCallback
import com.heytap.mid_kit.common.hover.HoverModeBean
import com.heytap.mid_kit.common.hover.HoverModeModel

internal class FragmentHoverModeCallback(private val fragment: CalneTroPlayFragment, scaleGuideline: ReactiveGuide)
    : AbsVideoHoverModeCallback(scaleGuideline) {

    override fun enterHoverMode(hoverModeBean: HoverModeBean) {
        super.enterHoverMode(hoverModeBean)
        fragment.applyRecommendPadding(false)
        fragment.mBinding.sysPlayerControllerView.setHoverMode(hoverModeBean)
    }

    override fun exitHoverMode(hoverModeBean: HoverModeBean) {
        // Undoes the lock set in preEnterHoverMode, before the base exit handling runs.
        fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.exitHoverMode(hoverModeBean)
        fragment.mBinding.sysHoverView.dismissBubble()
        fragment.applyRecommendPadding(true)
        fragment.mBinding.sysPlayerControllerView.setHoverMode(hoverModeBean)
    }

    override fun acceptNewHoverModeDisplayInfo(): Boolean {
        fragment.mBinding.sysHoverView.showNoviceGuideView()
        return true
    }

    override fun preEnterHoverMode(ready: HoverModeModel.IReadyCallback): Boolean {
        OrientationUtils.lockOrientation(fragment.requireActivity())
        return false
    }
}
