/*
 * Wraps a VideoArticleBean as a feed entity. Values derived from the bean are copied or computed
 * once at construction, while the many `by videoArticle::` properties read and write straight
 * through to the bean. Property initializers and the two init blocks run in declaration order. The
 * first init builds quality-keyed URL, main-URL and size maps from the bean's play infos. The
 * second fills the report info's module type and category from styleType and fromId. Equality and
 * hashing depend on articleId alone.
 */
@file:JvmName("UnifiedVideoArticleEntityKt")
@file:JvmMultifileClass

package com.heytap.video.unified.biz.entity

import app.ad2.SectionListener
import com.heytap.browser.common.log.Log
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.oplus.base.utils.toJson
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.video.pb.pojo.common.VideoPlayInfoBean
import com.heytap.video.pb.pojo.shortvideo.LabelObjBean
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.unified.biz.inf.UnifiedReportInfo
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Item
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.extendskt.lastNonEmptyValue
import com.heytap.yoli.component.utils.FormatUtils
import app.common3.BuildFlags
import app.common3.StyleTypeCheck
import app.entity.CommentCountable
import app.feed.entity.FeedEntityUtil
import app.log4.YoliLog

private const val TAG = "UnifiedVideoArticleEntityKt"

@Suppress("LeakingThis")
open class UnifiedVideoArticleEntity(
    val videoArticle: VideoArticleBean = VideoArticleBean(),
    fromId: String = "video",
    styleType: Int = StyleServerType.EMPTY.type
) : DrareVanContentEntity(fromId, styleType), CommentCountable, SectionListener,
    IFilmPlayable {

    var authorId: String? = null

    /**
     * Snapshots taken at construction; each is null when the bean's list is null or empty, and
     * later edits to the bean do not change them.
     */
    var image0: String? = videoArticle.images?.firstOrNull()
    var category0: String? = videoArticle.category?.firstOrNull()
    /**
     * Joins all categories, for example ["a","b"] gives "a,b"; stays null when the bean has no
     * category list.
     */
    val categoryListStr = videoArticle.category?.joinToString(",")
    val leftLabel0: LabelObjBean? = videoArticle.leftLabels?.firstOrNull()
    val words: List<ReasonObjBean> = videoArticle.multiLevelFilterWords ?: listOf()
    /**
     * Publisher fields are copied only when mediaNo is non-empty; otherwise a default
     * PublisherInfo is kept.
     */
    open val publisherInfo: PublisherInfo = videoArticle.medium.let {
        PublisherInfo().apply {
            if (!it.mediaNo.isNullOrEmpty()) {
                this.hasSubscribed = it.followStatus
                this.avatarUrl = it.avatar ?: ""
                this.name = it.name ?: ""
                this.desc = it.summary ?: ""
                this.mediaSource = it.mediaSource ?: ""
                this.id = it.mediaNo ?: ""
            }
        }
    }

    val publisherInfoJsonString: String
        get() = publisherInfo.toJson() ?: ""

    val relationInfo0 = videoArticle.relationList?.firstOrNull()

    var realTimeData: Item? = null

    var h5ContentProvider: String? = ""
    var h5Category: String? = ""

    var clientRequestTime: Long = 0


    val commentCountFormat: String
        get() = FormatUtils.formatCount(commentCount.toLong(), true)

    val likeCountFormat: String
        get() = FormatUtils.formatCount(
            likeCnt.toLong(), true
        )

    var isExpandSummary = false

    /**
     * -1 means not yet computed; the first read derives and caches a value, so later count changes
     * are not reflected. For example, likeCnt 10 and commentCount 4 give 10*0.2 + 4*0.5 = 4, or 5
     * if isFavorite.
     */
    var favoriteCount = -1
        get() {
            if (field < 0) {
                field = (likeCnt * 0.2f + commentCount * 0.5f).toInt()
                if (isFavorite) {
                    field += 1
                }
            }
            return field
        }

    /**
     * Copied once from the bean, unlike the delegated properties further down.
     */
    var videoUrl: String = videoArticle.video.url ?: ""
    var videoImage: String = videoArticle.video.image ?: ""
    /**
     * LinkedHashMap keeps the play-info order; a repeated quality overwrites the value but keeps
     * its first position.
     */
    val videoPlayUrls: MutableMap<Int, String> = LinkedHashMap()
    val videoPlayMainUrls: MutableMap<Int, String> = LinkedHashMap()

    /**
     * 视频资源，单位byte
     */
    val videoSizeByte = videoPlayInfos?.firstOrNull { it.quality == 0 }?.size?.takeIf {
        // Uses the quality-0 entry's size unless it is 0, then the first entry's size, then 0. For
        // example, entries [quality 1 size 500, quality 0 size 0] give 500.
        it != 0
    } ?: (videoPlayInfos?.firstOrNull()?.size ?: 0)

    /**
     * 视频资源，单位MB
     */
    val videoSize = videoSizeByte / (1024 * 1024)

    val videoSizes = LinkedHashMap<Int, Int>()

    /**
     * Reads the quality-keyed URL map through lastNonEmptyValue and falls back to an empty string.
     */
    override fun getPlayUrl(): String = videoPlayUrls.lastNonEmptyValue() ?: ""

    /**
     * Takes the last play info with a non-empty format; getType reports "unknown" when there is
     * none.
     */
    val videoFormat: String? = videoPlayInfos?.lastOrNull {
        !it.format.isNullOrEmpty()
    }?.format
    /**
     * Last entry with a non-negative type, else 0.
     */
    val videoType: Int = videoPlayInfos?.lastOrNull { it.type >= 0 }?.type ?: 0
    val videoCodecType: String? = videoPlayInfos?.lastOrNull {
        !it.codecType.isNullOrEmpty()
    }?.codecType
    /**
     * Dimensions come from the first entry, whatever its quality.
     */
    val videoWidth0: Int = videoPlayInfos?.firstOrNull()?.width ?: 0
    val videoHeight0: Int = videoPlayInfos?.firstOrNull()?.height ?: 0

    init {
        videoPlayInfos?.forEach { videoPlayInfo ->
            videoPlayUrls[videoPlayInfo.quality] = videoPlayInfo.url ?: ""
            // Every quality gets a URL entry, even an empty one, but a main URL is stored only
            // when it has text; otherwise a warning is logged and that quality is absent from the
            // main-URL map.
            if (videoPlayInfo.mainUrl.hasText()) {
                videoPlayMainUrls[videoPlayInfo.quality] = videoPlayInfo.mainUrl ?: ""
            } else {
                YoliLog.warn(
                    TAG,
                    "init: videoPlayInfo.mainUrl is null or empty, source = ${videoArticle.source}, videoId = ${videoArticle.id}"
                )
            }
            videoSizes[videoPlayInfo.quality] = videoPlayInfo.size
        }
    }

    override var articleId: String by videoArticle::id

    var source: String? by videoArticle::source
    @get:JvmName("titleValue") @set:JvmName("setTitle")
    var title: String? by videoArticle::title

    override fun getTitle(): String? = title

    override fun getId(): String = articleId
    override fun getType(): String = videoFormat ?: "unknown"

    var issuedReason: String? by videoArticle::issuedReason

    /**
     * This is a getter with no backing field, so the initializers above can read it before this
     * declaration is reached.
     */
    private val videoPlayInfos: List<VideoPlayInfoBean>?
        get() = videoArticle.video.videoPlayInfos

    /**
     * Narrows the return type by casting the result of super.clone().
     */
    override fun clone(): UnifiedVideoArticleEntity = super.clone() as UnifiedVideoArticleEntity

    /**
     * ad
     */
    var yoliBaseAdInfo: YoliHeytapAdInfo? = null

    /**
     * need show ad card
     */
    var needShowAdCard: Boolean = false

    var hasShowGameCard = false

    /**
     * Any DrareVanContentEntity with the same articleId counts as equal, even if it is not a
     * video entity; hashCode uses only articleId to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other is DrareVanContentEntity) {
            articleId == other.articleId
        } else {
            false
        }
    }

    override fun getCanPreloadImageUrl(): String? {
            // Fallback order: the first-frame poster, then the video image, then the generic image
            // URL.
            var firstFramePoster: String? = videoArticle.video.firstFramePoster
            // Small-video styles prefer the video cover unless the first frame is to be shown
            val smallVideoPoster =
                ((!showFirstFramePoster && StyleTypeCheck.isSmallVideoStyle(styleType) &&
                        !FeedEntityUtil.getVideoImage(this).isNullOrEmpty()))
            // The video image replaces the poster when the poster is empty, or when a small-video
            // style has a non-empty video image and showFirstFramePoster is false.
            if (firstFramePoster.isNullOrEmpty() || smallVideoPoster) {
                firstFramePoster = FeedEntityUtil.getVideoImage(this)
                if (BuildFlags.isDebug) {
                    Log.d(TAG, "Not has firstFramePoster, id=%s", id)
                }
            }

            if (firstFramePoster.isNullOrEmpty()) {
                firstFramePoster = FeedEntityUtil.getImageUrl(this)
            }
            return firstFramePoster
        }

    var showFirstFramePoster = false

    override val reportInfo: UnifiedReportInfo
        get() {
        val info = super.reportInfo
        // Only fills transparent when it is empty, so a value already set on the report info wins.
        if (info.transparent.isNullOrEmpty()) {
            info.transparent = videoArticle.transparent
        }
        return info
    }

    override fun getVideoSourceForDebug(): String {
        // Non-debug builds always get an empty string.
        return if (BuildFlags.isDebug) {
            source ?: ""
        } else ""
    }

    var url: String? by videoArticle::url

    var isHorizontalFlowVideo = false

    init {
        // Runs after all property initializers above, so it sees isHorizontalFlowVideo at its
        // declared default.
        val info = reportInfo
        // Module type: EMPTY or VIDEO styles give "related_recommend_list" or "list_video_card"
        // depending on the horizontal-flow flag. SMALL_VIDEO gives "list_video_card", and every
        // other style gives "-1".
        info.moduleType = when {
            styleType == StyleServerType.EMPTY.type || styleType == StyleServerType.VIDEO.type -> {
                if (this.isHorizontalFlowVideo) {
                    "related_recommend_list"
                } else "list_video_card"
            }
            styleType == StyleServerType.SMALL_VIDEO.type -> {
                "list_video_card"
            }
            else -> {
                "-1"
            }
        }
        // Category: EMPTY or VIDEO styles give "longVideo" only when the constructor's fromId is
        // "longVideo", else "shortVideo". SMALL_VIDEO gives "smallVideo", and other styles give
        // "-1".
        info.category = when {
            styleType == StyleServerType.EMPTY.type || styleType == StyleServerType.VIDEO.type -> {
                if (fromId == "longVideo") {
                    "longVideo"
                } else "shortVideo"
            }
            styleType == StyleServerType.SMALL_VIDEO.type -> {
                "smallVideo"
            }
            else -> {
                "-1"
            }
        }
    }

    override fun hashCode(): Int {
        return articleId.hashCode()
    }

    var isPushVideoInfo = false

    // Plain accessors: in the whole build, the delegate form's synthetic getRelationType$delegate
    // was generated twice (a platform declaration clash).
    var relationType: Int
        get() = videoArticle.medium.relationType
        set(value) { videoArticle.medium.relationType = value }

    var isFavorite: Boolean by videoArticle::isFavorite

    var isLike: Boolean by videoArticle::isLike

    /** [isLike] under the name the like/favorite updaters use. */
    var like: Boolean
        @JvmName("likeOf")
        get() = isLike
        @JvmName("updateLikeValue")
        set(value) {
            isLike = value
        }

    /** [isFavorite] under the name the like/favorite updaters use. */
    var favorite: Boolean
        @JvmName("favoriteOf")
        get() = isFavorite
        @JvmName("updateFavoriteValue")
        set(value) {
            isFavorite = value
        }

    /**
     * Delegates to the bean's cmtCnt, so commentCountFormat and the first favoriteCount read use
     * the live value.
     */
    override var commentCount: Int by videoArticle::cmtCnt

    /**
     * Writes go to the bean; favoriteCount only picks them up if it has not been read yet.
     */
    var likeCnt: Int by videoArticle::likeCnt

    var aiRid: String by videoArticle::aiRid

    var trackParam: String? by videoArticle::trackParam

    companion object {
        const val CONTENT_TYPE_HORIZONTAL_SHORT_VIDEO = 2
        const val CONTENT_TYPE_VERTICAL_SMALL_VIDEO = 5
        const val CONTENT_TYPE_VIDEO_ADVERT_FULL_H5 = 941
    }
}
