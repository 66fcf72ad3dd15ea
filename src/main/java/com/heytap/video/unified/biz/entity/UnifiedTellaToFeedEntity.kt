/*
 * Wraps one short-drama TellaToInfo as a feed cell. Construction builds a PublisherInfo from the
 * drama's id and title, sets report fields and derives articleId. Play URL, cover, episode and
 * realTellaTo read through to tellaToInfo on each call. playSession is fixed per instance.
 */
package com.heytap.video.unified.biz.entity

import app.entity.TellaToEntity
import app.log4.YoliLog
import com.heytap.browser.player.common.model.DramaCardParams
import com.heytap.common.json.JsonUnified
import com.heytap.common.util.orEmptyDefault
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.constants.StyleServerType
import player.api.PlaySessionProvider
import java.util.UUID

/**
 * 短剧信息流cell的实体
 *
 */
class UnifiedTellaToFeedEntity(
    val tellaToInfo: TellaToInfo = TellaToInfo(),
    fromId: String = "video",
    styleServerType: Int = StyleServerType.SHORT_DRAMA_FEED.type
) : DrareVanContentEntity(fromId, styleServerType), TellaToEntity, PlaySessionProvider {

    /**
     * Only stored here: getDramaCardParams returns it, so it is null until a caller assigns it.
     */
    var ellatiaCardParams: DramaCardParams? = null
    override var articleId = "unknown"
    /**
     * The JvmName keeps the generated getter from clashing with the getPlaySession override below;
     * the value is a random UUID with its dashes stripped, 32 hex characters.
     */
    @get:JvmName("playSessionValue")
    val playSession: String = createSession()

    override fun getPlaySession(): String = playSession
    val publisherInfo: PublisherInfo

    /**
     * Publisher is derived once from the drama at construction; later changes to tellaToInfo
     * are not reflected here.
     */
    init {
        val pubInfo = PublisherInfo()
        pubInfo.id = tellaToInfo.id
        pubInfo.name = tellaToInfo.title.orEmptyDefault()
        publisherInfo = pubInfo
        reportInfo.moduleType = "list_video_card"
        reportInfo.category = "tellaTo"
        // Runs after tellaToInfo is set, so it always yields "<id>_<playIndex>", e.g. "123_4";
        // the "unknown" default is overwritten.
        articleId = genArticleId()
    }

    /**
     * Resolved from tellaToInfo on every call, so it follows later changes to the drama, and is
     * logged each time.
     */
    override fun getPlayUrl(): String {
            val playUrl = tellaToInfo.getRealPlayUrl()
            YoliLog.info(TAG, "getPlayUrl:$playUrl")
            return playUrl
        }

    private fun createSession(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    private fun genArticleId(): String {
        return "${tellaToInfo.id}_${tellaToInfo.getPlayIndex()}"
    }

    override fun getCanPreloadImageUrl(): String {
            return tellaToInfo.getRealCoverImageUrl()
        }

    /**
     * For material-type dramas this is a copy of the current episode that takes its videoDuration
     * from the current material; otherwise it is the current episode itself.
     */
    override val realEpisode: TellaToEpisode get() = if (tellaToInfo.isMaterialType()) {
            tellaToInfo.currentEpisode.copy(
                videoDuration = tellaToInfo.currentMaterial.videoDuration
            )
        } else {
            tellaToInfo.currentEpisode
        }

    override fun getDramaCardParams(): DramaCardParams? = ellatiaCardParams
    override val realTellaTo: TellaToInfo get() = tellaToInfo

    override val entityModuleType: String
        get() = "out_tellaTo"
    /**
     * Serialized again on every access, from the publisherInfo built at construction.
     */
    val publisherInfoJsonString: String
        get() {
            return JsonUnified.toJson(publisherInfo)
        }

    companion object {
        const val TAG = "ShortDram_UnifiedTellaToFeedEntity"
    }
}
