/*
 * Declares the same five guide-view operations as GuideViewCallback, under a listener name and
 * with a fullScreen parameter name.
 */
package com.heytap.longvideo.detail.player.core.view

import android.view.View
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

interface GuideViewListener {


    fun setFullScreen(fullScreen: Boolean)

    fun onGuideAction(operation: String)

    fun updateVideoDetail(videoDetailBean: VideoDetailBean?)

    fun showGuideView(view: View)

    fun hideGuideView(view: View)
}
