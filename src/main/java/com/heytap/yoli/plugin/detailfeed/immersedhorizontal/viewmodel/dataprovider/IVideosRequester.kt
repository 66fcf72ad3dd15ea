/*
 * Base for video sources. It holds the entrance video and the receiver for results, and its
 * defaults are a no-op load and hasNoMoreData returning false.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.viewmodel.dataprovider

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

abstract class IVideosRequester<T> constructor(
    var entranceVideoInfo: DrareVanContentEntity?,
    var videoReceiver: IVideosReceiver<T>?) {

    open fun load(){

    }

    open fun hasNoMoreData(): Boolean {
        return false
    }
}
