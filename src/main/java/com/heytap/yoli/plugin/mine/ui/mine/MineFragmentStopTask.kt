/*
 * A named task that stops the fragment's top ad video, but only when a video controller exists and
 * has video content. It then logs, marks the top ad CLOSE and calls changeMaskStatus(true), in
 * that order.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import app.log4.YoliLog
import app.task3.NamedTask
import com.ixtavio.feed.api.VideoController

internal class MineFragmentStopTask(
    private val fragment: MineFragment,
    os: Array<out Any?>
) : NamedTask("StopTask", os) {

    override fun execute() {
        val mVideoController: VideoController? = fragment.videoController
        if (mVideoController != null && mVideoController.hasVideoContent()) {
            fragment.videoController?.stop()
            YoliLog.info("MineFragment", "topAd stop")
            fragment.mMineTopAdState = MineTopAdState.CLOSE
            fragment.changeMaskStatus(true)
        }
    }

}
