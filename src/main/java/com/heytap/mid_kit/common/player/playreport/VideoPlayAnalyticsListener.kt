/*
 * Logs how long a video takes to start. triggerPlay stores the video id and a start timestamp in
 * this singleton. The prepare, prepared and render-start callbacks each log the milliseconds
 * elapsed since that timestamp. Each triggerPlay overwrites that shared state, and the other
 * recorder callbacks do nothing.
 */
package com.heytap.mid_kit.common.player.playreport

import com.heytap.mid_kit.common.player.playreport.VideoPlayAnalyticsConstants.PlayScene

import app.log4.YoliLog

import player.api.Playable

object VideoPlayAnalyticsListener : PlayRecorderInterface {

    private const val TAG = "VideoPlayAnalytics"
    /**
     * Zero until triggerPlay runs, so callbacks before any trigger log the current epoch time
     * instead of an elapsed time.
     */
    private var startTime: Long = 0
    private var curArticleId: String = ""

    override fun setData(innerData: InnerRecordData?) {
    }

    override fun doReport(playId: String?, extra: String?) {}

    override fun startPlay(
        playable: Playable?,
        position: Int,
        startPageId: String?,
        playType: String?,
        extra: String?
    ) {
    }

    override fun onPrepare(playable: Playable?) {
        super.onPrepare(playable)
        playable?.let {
            // The playable's id is not compared with curArticleId, so the elapsed time always
            // counts from the latest triggerPlay, whichever video that was.
            YoliLog.info(TAG, "onPrepare videoId:${it.id}, duration:${System.currentTimeMillis() - startTime}")
        }
    }

    override fun onPrepared(playable: Playable?) {
        super.onPrepared(playable)
        playable?.let {
            YoliLog.info(TAG, "onPrepared videoId:${it.id}, duration:${System.currentTimeMillis() - startTime}")
        }
    }

    override fun onRenderStart(playable: Playable?) {
        super.onRenderStart(playable)
        playable?.let {
            YoliLog.info(TAG, "onRenderStart videoId:${it.id}, duration:${System.currentTimeMillis() - startTime}")
        }
    }

    fun triggerPlay(playable: Playable?, @PlayScene scene: String) {
        // A null playable leaves the previous id and start time in place.
        playable?.let {
            curArticleId = it.id
            startTime = System.currentTimeMillis()
            YoliLog.info(TAG, "triggerPlay videoId:${it.id}, playScene:${scene}")
        }
    }

    private fun isTriggerVideo(playable: Playable): Boolean {
        return curArticleId == playable.id
    }

}
