package com.heytap.yoli.ellatia.data

/**
 * State of a single episode in a ellatia episode list.
 */
enum class EpisodeStatus {//视频状态
    PLAYING,//播放中,目前播放的剧集
    LOCKED,//锁
    UNLOCKED,//已解锁
    FAKE
}
