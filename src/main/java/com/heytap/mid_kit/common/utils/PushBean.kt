/*
 * Carries the push-insert state of one key for PushInsertHelper: the pushed video's id and source,
 * plus flags for requested, inserted, toasted and detail-requested. The constructor values are
 * copied into mutable properties so the helper can reset an existing bean in place.
 */
package com.heytap.mid_kit.common.utils

/**
 * @return 当前当前channel Id
 * @return 当前插入视频 Id (没有插入，则返回空)
 * @return 当前插入视频的 Source
 * @return 是否请求过该频道视频
 * @return 是否已经插入
 * @return 是否已经Toast提示过了
 * @return 是否请求过该频道视频详情信息
 */
class PushBean(
    channelId: String,
    pushVideoId: String,
    pushVideoSource: String,
    isRequested: Boolean,
    hasInsertData: Boolean,
    isToasted: Boolean,
    isDetailRequested: Boolean
) {

    var channelId: String? = null
    var pushVideoId: String? = null
    var pushVideoSource: String? = null
    var isRequested: Boolean = false
    var hasInsertData: Boolean = false
    var isToasted: Boolean = false
    var isDetailRequested: Boolean = false

    init {
        this.channelId = channelId
        this.pushVideoId = pushVideoId
        this.pushVideoSource = pushVideoSource
        this.isRequested = isRequested
        this.hasInsertData = hasInsertData
        this.isToasted = isToasted
        this.isDetailRequested = isDetailRequested
    }
}
