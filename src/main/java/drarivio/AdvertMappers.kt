/*
 * Builds an Advert bean from a DrareVanContentEntity plus placement arguments supplied by the
 * caller. Report fields come from the entity's reportInfo. The ad source and the tracking entries
 * are filled only when the entity can be cast to UnifiedMixAdEntity. Track objects become
 * TrackInfo objects through a private helper.
 */
package drarivio

import app.feed.entity.castTo
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Track

class AdvertMappers {

    companion object AdvertMapper {
        /**
         * Maps each Track to a TrackInfo in input order, keeping its type and turning its urls
         * into a List; null urls stay null, and an empty input gives an empty list.
         */
        private fun toTrackInfos(tracks: List<Track>): List<TrackInfo> {
            val list: MutableList<TrackInfo> = ArrayList<TrackInfo>()
            for (track: Track in tracks) {
                list.add(
                    TrackInfo(
                        track.type, track.urls
                            ?.toList()
                    )
                )
            }

            return list
        }

        fun toAdvert(
            info: DrareVanContentEntity,
            adPos: Int,
            dayNums: Int,
            posId: String,
            statValue: String?,
            url: String = ""
        ): Advert {
            // Fixes count at 1, parFromId at "" and isDetailPage at false; every other field is
            // taken from the entity or from the arguments.
            val advert: Advert = Advert()
            advert.adId = info.articleId
            advert.adPos = adPos
            advert.fromId = info.fromId
            advert.count = 1
            advert.transparent = info.reportInfo.transparent
            advert.parFromId = ""
            // castTo yields null for entities that are not UnifiedMixAdEntity, so the source is
            // then null.
            advert.source =
                info.castTo(UnifiedMixAdEntity::class.java)?.mixAd?.adSource
            advert.adCode = info.reportInfo.adCode
            advert.isDetailPage = false
            advert.dayNums = dayNums
            advert.adPos = adPos
            advert.posId = posId
            advert.statValue = statValue
            advert.url = url
            // trackInfos is assigned only when adTracks is non-null; otherwise it keeps whatever
            // Advert sets by default.
            info.castTo(UnifiedMixAdEntity::class.java)?.adTracks?.let {
                advert.trackInfos =
                    toTrackInfos(it)
            }
            return advert
        }
    }
}
