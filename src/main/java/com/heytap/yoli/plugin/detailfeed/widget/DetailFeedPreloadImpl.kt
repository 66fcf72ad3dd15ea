/*
 * Preloads one detail feed entry: first its image through ImageManager, then the start of its
 * video through PlayControlPanel, under a channel chosen by the entry's type.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.image.ImageManager
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import operation.BusSourceMapper
import preload.Preloader

class DetailFeedPreloadImpl : Preloader<DetailFeedPreloadTaskImpl> {

    companion object {

        const val TAG = "DetailFeedPreloadImpl"

        /**
         * Cache size passed with every video preload: 600 × 1024 = 614400.
         */
        const val DEFAULT_CACHE_SIZE = 600L * 1024L

    }

    override fun preload(preloadData: DetailFeedPreloadTaskImpl) {
        preloadData.playable.run {
            getCanPreloadImageUrl()?.let {
                // A null or empty image URL skips only the image step, and the video preload below
                // still runs.
                if (it.isNotEmpty()) {
                    ImageManager.getInstance().preloadImage(AppContextHolder.getInstance().getContext(), it, null)
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "Preload image url=$it, id=$id")
                    }
                }
            }


            val busChannel = if (this is UnifiedLongVideoEntity) {

                // Long videos map their film source to a channel, and a missing source is passed
                // as an empty string. Every other entry uses the short video channel.
                BusSourceMapper.toBusChannel(getFilmSource() ?: "")

            } else {
                "bus_short_video"
            }

            PlayControlPanel.getInstance().preload(busChannel, this, DEFAULT_CACHE_SIZE)
        }
    }

    override fun cancel(preloadData: DetailFeedPreloadTaskImpl) {
    }

    override fun remove(preloadData: DetailFeedPreloadTaskImpl) {
    }

    override fun cancelAll() {
    }

    override fun removeAll() {
    }
}
