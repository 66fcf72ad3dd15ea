package com.heytap.taskForBenefits.workflow.watchAdPanel

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.heytap.common.utils.getDp

/** Rounds the ad view's corners by [WatchAdToUnlockEpisodePanel.AD_VIEW_RADIUS] dp. */
class AdViewOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, WatchAdToUnlockEpisodePanel.AD_VIEW_RADIUS.getDp().toFloat())
    }
}
