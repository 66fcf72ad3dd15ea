/*
 * Declares the callbacks a guide view receives: full-screen state, named guide actions, the
 * current video detail, and showing or hiding on an anchor view.
 */
package com.heytap.longvideo.detail.player.core.view

import android.view.View
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

interface GuideViewCallback {
    fun setFullScreen(isFullScreen: Boolean)

    fun onGuideAction(operation: String)

    fun updateVideoDetail(videoDetailBean: VideoDetailBean?)

    fun showGuideView(view: View)

    fun hideGuideView(view: View)
}
