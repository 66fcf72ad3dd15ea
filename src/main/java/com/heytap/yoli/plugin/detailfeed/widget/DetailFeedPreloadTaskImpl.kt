/*
 * Wraps one feed entry as a preload task for DetailFeedPreloadImpl, which reads only playable; the
 * priority is stored and returned unchanged.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import preload.PreloadTask

class DetailFeedPreloadTaskImpl(val playable: DrareVanContentEntity) : PreloadTask {

    var preloadPriority = 0

    override fun getResourceUrl(): String {
        return ""
    }

    override fun setPriority(priority: Int) {
        preloadPriority = priority
    }

    override fun getPriority(): Int {
        return preloadPriority
    }

}
