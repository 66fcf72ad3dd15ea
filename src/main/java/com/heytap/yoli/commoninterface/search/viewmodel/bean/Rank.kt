/*
 * Holds one rank list shown as a feed item, with every field defaulting to an empty value or null.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean

import androidx.annotation.Keep
import app.feed4.FeedItem
import com.heytap.video.pb.pojo.ad.MixAdBean
import java.io.Serializable

@Keep
data class Rank(
    var rankId: String = "",
    var rankType: String = "",
    var rankName: String = "",
    var backgroundColor: String = "",
    var wordList: List<RankWord> = mutableListOf(),
    var deepLink: String = "",
    var bottomRankName: String = "",

    /**
     * 广告卡片元信息
     */
    var mixAd: MixAdBean? = null
) : Serializable, FeedItem{

    override fun getItemID(): String
        = rankId


    /**
     * Every Rank reports view type 0, so rank items never differ by view type.
     */
    override fun getViewType(): Int
        = 0
}
