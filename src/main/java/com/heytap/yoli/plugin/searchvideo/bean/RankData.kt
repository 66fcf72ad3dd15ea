/*
 * Builds search rank data from the protobuf rank response, and turns a rank's mixed ad into an
 * AdEntity. parsePb2RankData walks each protobuf rank in order and copies the shared fields into a
 * Rank. Ad ranks then get a MixAdBean, and all other ranks get a list of RankWord objects. An ad
 * rank is kept only when it carries enough sub items for the configured count of its item type,
 * the same count getContentSize reports. convertToAdEntity takes a parsed MixAdBean and one item,
 * and fills the many positional AdEntity fields, mostly with fixed values.
 */
package com.heytap.yoli.plugin.searchvideo.bean

import base.AppUsageStatsUtils
import app.log4.YoliLog
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.SearchEngineConfigManager
import com.heytap.video.pb.ad.PbAdMix
import com.heytap.video.pb.pojo.ad.ItemBean
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.utils.ProtoJsonUtils
import com.heytap.yoli.plugin.searchvideo.pb.PbRankListData
import java.io.IOException
import java.io.Serializable

class RankData : AppUsageStatsUtils(), Serializable {

    /**
     * 榜单列表
     */
    var rankList: List<Rank>? = null

    companion object {

        private const val TAG = "RankData"

        // 榜单广告榜单内容—图片
        const val AD_TYPE_PIC = 0

        // 榜单广告榜单内容—文本
        const val AD_TYPE_TEXT = 1

        // 热搜榜单内容—文本
        const val RANK_TYPE_CONTENT_TEXT = "hot"

        // 广告榜单类型
        const val RANK_TYPE_AD = "rankAd"

        fun parsePb2RankData(rankList: PbRankListData.RankList): RankData {
            val data = RankData()
            val rankListList = rankList.rankListList
            val newRankList = mutableListOf<Rank>()
            rankListList.forEach {
                val rank = Rank()
                rank.apply {
                    this.rankId = it.rankId
                    this.rankType = it.rankType
                    this.rankName = it.rankName
                    this.backgroundColor = it.backgroundColor
                    this.deepLink = it.deepLink
                    this.bottomRankName = it.bottomRankName
                }
                // Only ranks whose type equals RANK_TYPE_AD take the ad path; every other type,
                // not just RANK_TYPE_CONTENT_TEXT, is treated as a word rank.
                if (it.rankType == RANK_TYPE_AD) {
                    val adType = it.mixAd.itemType
                    val adItemNum = it.mixAd.subItemCount
                    // Any item type other than AD_TYPE_TEXT, including unknown values, uses the
                    // picture count.
                    val maxItemNum = if (adType == AD_TYPE_TEXT) {
                        SearchEngineConfigManager.getRankNumText()
                    } else {
                        SearchEngineConfigManager.getRankNumPic()
                    }
                    YoliLog.info(
                        TAG,
                        "adType:$adType " +
                                "adItemNum:$adItemNum " +
                                "maxItemNum:$maxItemNum " +
                                "NumPic:${SearchEngineConfigManager.getRankNumPic()} " +
                                "NumText:${SearchEngineConfigManager.getRankNumText()}"
                    )
                    // An ad rank is kept only with at least the configured count of sub items. For
                    // example, a text type with a configured count of 5 keeps 5 or more sub items
                    // and drops 4. A dropped rank leaves no placeholder in the list.
                    if (adItemNum >= maxItemNum) {
                        // If conversion fails, mixAd is null, yet the rank is still added.
                        rank.mixAd = createMixAdEntity(it.mixAd)
                        newRankList.add(rank)
                    }
                } else {
                    val rankWordList = it.rankWordListList
                    val wordList = mutableListOf<RankWord>()
                    // Every protobuf word becomes one RankWord, in the same order.
                    rankWordList.forEach { item ->
                        val rankWord = RankWord()
                        rankWord.apply {
                            id = item.wid
                            word = item.word
                            source = item.source
                            jumpType = item.jumpType
                            jumpValue = item.jumpValue
                            deepLink = item.deepLink
                            elementLinkType = item.elementLinkType
                            elementLinkValue = item.elementLinkValue
                            elementTitle = item.elementTitle
                            verticalIcon = item.verticalIcon
                            defaultBrief = item.defaultBrief
                            score = item.score
                            showScore = item.showScore
                            contentType = item.contentType
                            featureType = item.featureType
                            year = item.year
                            area = item.area
                            programInfo = item.programInfo
                            markCode = item.markCode
                            tags = item.tagsList
                            contentTypeName = item.contentTypeName
                        }
                        wordList.add(rankWord)
                    }
                    rank.wordList = wordList
                    newRankList.add(rank)
                }
            }
            data.rankList = newRankList
            return data
        }

        /**
         * Converts by a JSON round trip: the protobuf message is printed as JSON and read back as
         * a MixAdBean. Only IOException is caught, giving null; other exceptions reach the caller.
         */
        private fun createMixAdEntity(mixAd: PbAdMix.MixAd): MixAdBean? {
            return try {
                JsonUnified.fromJson<MixAdBean>(ProtoJsonUtils.toJson(mixAd), MixAdBean::class.java)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * mItem supplies only the title, and adPostion is written both to the Advert and to a
         * later AdEntity argument. positionId defaults to the picture click position as a string;
         * detail and enterId default to 0.
         */
        fun convertToAdEntity(
            mixAd: MixAdBean,
            mItem: ItemBean,
            adPostion: Int,
            detail: Int = 0,
            enterId: Int = 0,
            positionId: String = TrackClickPosition.PICTURE.pos.toString()
        ): AdEntity {
            // Arguments are positional. A null or empty instantUrl or developer becomes "-1",
            // while other missing strings become empty.
            return AdEntity(
                mixAd.targetUrl ?: "",
                if (mixAd.instantUrl.isNullOrEmpty()) "-1" else mixAd.instantUrl ?: "",
                mixAd.dplUrl ?: "",
                AdType.APP,
                mixAd.pkg ?: "",
                mixAd.title ?: "",
                null,
                mixAd.id,
                detail,
                "",
                "",
                1,
                Advert().apply {
                    adId = mixAd.id
                    adPos = adPostion
                    // Track infos come from the MixAdBean extension in RankDataKt, which gives an
                    // empty list when the ad has no tracks.
                    trackInfos = mixAd.getAdTrackInfos()
                    // count and the id, stat name and source strings are fixed for every ad built
                    // here; the same fromId, stat name and source also appear among AdEntity's
                    // positional arguments.
                    count = 1
                    fromId = "4001"
                    statName = "icon"
                    source = "heytapAd"
                    this.enterId = enterId
                    this.posId = positionId
                    isDetailPage = false
                },
                false,
                false,
                null,
                "icon",
                "heytapAd",
                "",
                if (mixAd.developer.isNullOrEmpty()) "-1" else mixAd.developer ?: "",
                mixAd.traceId,
                "",
                "",
                mixAd.channel,
                "",
                mixAd.appName,
                mixAd.appSize,
                mixAd.id,
                "",
                "",
                mixAd.downloadToken,
                adPostion,
                "-1",
                mItem.title,
                "4001"
            )
        }
    }
}
