/*
 * Converts a protobuf rank list response into a serializable bean of Rank objects, each holding
 * its RankWord entries. The companion parser builds a fresh instance on each call and copies the
 * message fields across one to one, keeping the order of both the ranks and their words.
 */
package com.oplus.localvideo.bean

import base.BaseBean
import com.heytap.video.pb.longvideo.PbLocalVideoRankList
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import java.io.Serializable

class LocalVideoRankData : BaseBean(), Serializable {
    /**
     * Starts as an empty list, so an instance that was never parsed yields no ranks rather than
     * null. parseRankList replaces it with a newly mapped list.
     */
    var rankList: List<Rank> = mutableListOf()

    companion object RankDataParser {
        fun parseRankList(rankList: PbLocalVideoRankList.RankList): LocalVideoRankData {
            val localVideoRankData = LocalVideoRankData()
            // Ranks keep the order of the repeated protobuf field. An empty response gives an
            // empty list.
            localVideoRankData.rankList = rankList.rankListList.map {
                Rank().apply {
                    rankId = it.rankId
                    rankType = it.rankType
                    rankName = it.rankName
                    backgroundColor = it.backgroundColor
                    deepLink = it.deepLink
                    bottomRankName = it.bottomRankName
                    // This is a nested mapping: each rank's word entries become RankWord objects
                    // in their original order.
                    wordList = it.rankWordListList.map { rankWord ->
                        RankWord().apply {
                            deepLink = rankWord.deepLink
                            elementLinkType = rankWord.elementLinkType
                            elementLinkValue = rankWord.elementLinkValue
                            elementTitle = rankWord.elementTitle
                            verticalIcon = rankWord.verticalIcon
                            defaultBrief = rankWord.defaultBrief
                            score = rankWord.score
                            showScore = rankWord.showScore
                            contentType = rankWord.contentType
                            featureType = rankWord.featureType
                            year = rankWord.year
                            area = rankWord.area
                            programInfo = rankWord.programInfo
                            // Tags take the repeated field's list as a whole rather than being
                            // mapped element by element.
                            tags = rankWord.tagsList
                            contentTypeName = rankWord.contentTypeName
                        }
                    }
                }
            }
            return localVideoRankData
        }
    }
}
