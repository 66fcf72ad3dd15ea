/*
 * Holds a publisher's profile and counters (subscribers, published items, plays, shares, likes)
 * plus subscription and visibility flags.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import java.io.Serializable

/**
 * Every property has a default, so a no-argument construction gives zero counts, false flags and
 * empty strings; only cover is nullable.
 */
data class PublisherInfo(
    var subscribeCount: Int = 0,
    var publishCount: Int = 0,
    @Deprecated("ignore")
    var cover: String? = "",
    @Deprecated("ignore")
    var interestId: String = "",
    @Deprecated("ignore")
    var publishUrl: String = "",
    var hasSubscribed: Boolean = false,
    var avatarUrl: String = "",
    var name: String = "",
    var desc: String = "",
    var id: String = "",
    var off: Boolean = false,
    var verify: String = "",
    var playCount: Long = 0L,
    var shareCount: Long = 0L,
    var mediaSource: String = "",
    var hiddenContentSource: Boolean = false,
    var likeCnt: Long = 0L,
) : Serializable
