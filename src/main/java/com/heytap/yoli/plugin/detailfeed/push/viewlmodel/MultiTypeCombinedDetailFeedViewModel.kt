/*
 * Holds the state of a detail-feed screen that can be opened from a push, a deeplink or an
 * ordinary intent. initFromDeeplink and initNormal each read their intent into the come-from type,
 * source page info and the current video entity. isFromSavedBundle must be set before either init
 * runs, because it decides whether the intent's video replaces the restored one. Every assignment
 * to videoInfo goes through its setter, which links each new entity to the one it replaces through
 * prevVideoInfo.
 */
package com.heytap.yoli.plugin.detailfeed.push.viewlmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.log4.YoliLog
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.route.VideoOpenEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.playback.constants.PlaybackMode
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import com.heytap.yoli.plugin.detailfeed.push.StatisticsMultiTypeDetailFeed

class MultiTypeCombinedDetailFeedViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "MultiTypeCombinedDetailFeedViewModel"
    }
    var url: String? = null
    var extention: String? = null
    var isFromPush = false

    // 和deeplink链路相关
    var isFromDeeplink = false
    var deepLinkFrom: String? = null
    var deepUri: String = ""
        private set
    var openEntity: VideoOpenEntity? = null

    // 首个进入的视频和当前视频
    var firstInVideo: DrareVanContentEntity? = null

    /**
     * The same reference is ignored. A new entity with the old one's articleId is treated as a
     * refresh: it inherits the old prevVideoInfo instead of pointing at the old entity. For
     * example, after A then B, B.prev is A; assigning B2 with B's id gives B2.prev as A, not B.
     */
    var videoInfo: DrareVanContentEntity? = null
        set(value) {
            if (value === field) {
                return
            }
            // A null articleId on the new value makes the elvis yield false, so it is linked as a
            // different video.
            val needPassLastVideoInfo =
                (value != null && field != null && value.articleId
                    ?.equals(field?.articleId) ?: false)
            if (needPassLastVideoInfo) {
                // Only a positive saved position is carried over: old 12000 with new 0 gives new
                // 12000, while old 0 leaves the new value's own position.
                if ((field?.continuePosition ?: -1L) > 0) {
                    value?.continuePosition = field?.continuePosition ?: 0L
                }
                value?.prevVideoInfo = field?.prevVideoInfo
                field = value
            } else {
                // 继承prevEntity
                if (field != null && value != null) {
                    value.prevVideoInfo = field!!
                }
                field = value
            }
        }

    /**
     * The property reference reads videoInfo afresh on every call, so callers see later
     * replacements rather than a snapshot.
     */
    val videoInfoCallback: () -> DrareVanContentEntity? = ::videoInfo


    var mode: PlaybackMode = PlaybackMode.PLAYBACK_MODE_NORMAL
    var comeFrom: ComeFromType? = null
    var oldComeFrom: ComeFromType? = null
    var isCurrentAutoPlay: Boolean = false
    var playModeWhenBack: Int = 0
    var isPlaying = false
    var isReverse = false
    var isFromSavedBundle = false
    var sourcePageInfo: SourcePageInfo? = null
    val playerStatisticsHelper: PlayerStatsBinder = PlayerStatsBinder()
    val staticHelper by lazy {
        StatisticsMultiTypeDetailFeed(this)
    }
    val changeVideoInfo = mutableListOf<DrareVanContentEntity>()
    var startEnterTime = System.currentTimeMillis()
    var isFistPlay = true

    var startTime: Long = 0L
    var stayTime: Long = 0L

    fun initFromDeeplink(entity: VideoOpenEntity, intent: Intent) {
        this.openEntity = entity
        this.deepLinkFrom = entity.deepLinkFrom
        // Keeps the come-from value set before this call, because it is overwritten just below.
        this.oldComeFrom = comeFrom
        this.isFromPush = intent.getBooleanExtra("from_app_push", false)
        this.deepUri = intent.getStringExtra("uri_data") ?: ""
        // The push extra wins: a push that also arrives as a deeplink is recorded as push.
        comeFrom = if (isFromPush) ComeFromType.COME_FROM_TYPE_PUSH else ComeFromType.COME_FROM_TYPE_DEEPLINK
        val videoInfo = UnifiedVideoArticleEntity()
        videoInfo.videoArticle.deeplink = deepUri
        // An entity created with the empty style type is switched to the video style.
        if (videoInfo.styleType == StyleServerType.EMPTY.type) {
            videoInfo.styleType = StyleServerType.VIDEO.type
        }

        videoInfo.fromId = entity.channelId
        val id = entity.id
        val source = entity.source
        videoInfo.authorId = entity.authorId
        videoInfo.articleId = id
        videoInfo.source = source
        videoInfo.continuePosition = entity.duration
        videoInfo.videoImage = entity.coverUrl
        videoInfo.videoUrl = entity.videoUrl
        videoInfo.isPushVideoInfo = true
        videoInfo.reportInfo.transparent = if (isFromPush) "push" else "redirect"
        videoInfo.fromId = entity.channelId
        // A restored video is kept over the one built from the deeplink, though the log below
        // still prints the built one.
        this.videoInfo = if (isFromSavedBundle) this.videoInfo else videoInfo
        isPlaying = false
        mode = PlaybackMode.PLAYBACK_MODE_NORMAL
        // Push uses "8003" for all three page fields, while a deeplink uses "8001" with the
        // entity's own spage id and detail.
        this.sourcePageInfo = SourcePageInfo(
            if (isFromPush) "8003" else "8001",
            if (isFromPush) "8003" else entity.spageID,
            if (isFromPush) "8003" else entity.spageDetail,
            0,
            "-1",
            -1,
            0
        )
        YoliLog.info(TAG, "dealIntent push  videoInfo = %s", JsonUnified.toJson(videoInfo))
    }

    fun initNormal(intent: Intent) {
        playModeWhenBack = intent.getIntExtra("playModeWhenBack", 0)
        val comeFromIntent = intent.getIntExtra("from", 0)
        this.comeFrom = ComeFromType.getTypeFromInt(comeFromIntent)
        val videoInfo = intent.getSerializableExtra("video_info") as? DrareVanContentEntity
        val fromId = videoInfo?.fromId
        // A blank or missing fromId on a received video defaults to "video".
        if (fromId.isNullOrBlank() && videoInfo != null) {
            videoInfo?.fromId = "video"
        }
        this.videoInfo = if (isFromSavedBundle) this.videoInfo else videoInfo
        // Records the intent's video even when a restored videoInfo was kept above.
        this.firstInVideo = videoInfo
        this.url = intent.getStringExtra("url")
        this.extention = intent.getStringExtra("extension")
        val videoArticleEntity = this.videoInfo.asVideoArticle()
        // The intent's extension is preferred; only when absent is it taken from the current
        // video's type.
        if (extention == null && videoArticleEntity != null) {
            this.extention = videoArticleEntity.videoType.toString()
        }
        mode = PlaybackMode.PLAYBACK_MODE_NORMAL
        isPlaying = intent.getBooleanExtra("isplaying", false)
        isReverse = intent.getBooleanExtra("inverse", false)
        sourcePageInfo =
            intent.getSerializableExtra("source_pageinfo") as? SourcePageInfo
    }

    fun isVideoValidAutoPLayNextOne(): Boolean {
        // Returns false whenever no open entity was set, which is the case after initNormal alone.
        return openEntity != null && openEntity?.saftyplan != 0
    }
}
