/*
 * Presents one drama episode as a playable detail entity, supplying drama and episode through
 * TellaToEntity and the URL and session through PlaySessionProvider. Construction creates a random
 * session, derives articleId from the episode, and tags the report info. Title and publisher are
 * copied from the constructor arguments, so reassigning episode or tellaToInfo later leaves them
 * unchanged.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.browser.player.common.model.DramaCardParams
import com.heytap.common.util.default
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.constants.StyleServerType
import app.entity.TellaToEntity
import app.log4.YoliLog
import player.api.PlaySessionProvider
import java.util.UUID

open class UnifiedTellaToDetailEntity constructor(
    tellaToInfo: TellaToInfo = TellaToInfo(),
    episode: TellaToEpisode = TellaToEpisode(),
    realPlayUrl: String = "",
    fromId: String = "video",
    style: Int = StyleServerType.SHORT_DRAMA_DETAIL.type,
) : DrareVanContentEntity(fromId, style),
    TellaToEntity,
    PlaySessionProvider {

    companion object {
        const val TAG = "ShortDram_UnifiedTellaToDetailEntity"
    }

    var tellaToInfo: TellaToInfo = tellaToInfo
    var episode: TellaToEpisode = episode

    override var articleId = "unknown"

    /**
     * The renamed JVM accessors avoid a signature clash with the getTitle() override below.
     */
    @get:JvmName("titleValue") @set:JvmName("titleValue")
    var title = episode.title

    override fun getTitle(): String? = title

    /**
     * Renamed for the same reason as title; the session is fixed for the object's lifetime.
     */
    @get:JvmName("playSessionValue")
    val playSession: String = createSession()

    override fun getPlaySession(): String = playSession

    var ellatiaCardParams: DramaCardParams? = null

    override val entityModuleType: String
        get() = "inner_tellaTo"

    /**
     * Built from the constructor drama info only; a later change to tellaToInfo leaves this
     * publisher stale.
     */
    val publisherInfo: PublisherInfo = PublisherInfo().apply {
        id = tellaToInfo.id
        name = tellaToInfo.title.default()
    }

    var realPlayUrl: String = realPlayUrl

    private fun createSession(): String {
        // A UUID with its hyphens removed gives a 32-character hex string.
        return UUID.randomUUID().toString().replace("-", "")
    }

    override fun getPlayUrl(): String {
            YoliLog.info(TAG, "getPlayUrl:$realPlayUrl")
            return realPlayUrl
        }

    init {
        reportInfo.moduleType = "list_video_card"
        reportInfo.category = "tellaTo"
        // This block runs after the articleId initializer above, so the derived id replaces
        // "unknown".
        articleId = genArticleId()
    }

    private fun genArticleId(): String {
        // For example, episode id 12 with index 3 gives "12_3".
        return "" + episode.id + "_" + episode.index
    }

    override val realTellaTo: TellaToInfo
        get() = tellaToInfo

    override val realEpisode: TellaToEpisode
        get() = episode

    override fun getDramaCardParams(): DramaCardParams? {
        return ellatiaCardParams
    }

    override fun getCanPreloadImageUrl(): String? = episode.coverImageUrl

}
