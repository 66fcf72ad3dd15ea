/*
 * Wraps a LongVideoBean as a content entity that plays as a film and carries a comment count. Most
 * accessors read straight through to the bean or its videos object, and articleId, filmUrl and
 * commentCount also write back to it. Title, sidName and publisherInfo are fixed from the bean at
 * construction, and equality and hashing rest only on articleId.
 */
package com.heytap.video.unified.biz.entity

import app.common3.BuildFlags
import app.entity.CommentCountable
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedLongVideoEntity(val longVideo: LongVideoBean = LongVideoBean(),
                                  fromId: String = "longVideo",
                                  cardDisplayStyle: Int =StyleServerType.LONG_VIDEO.type) : DrareVanContentEntity(fromId,
    cardDisplayStyle), IFilmPlayable, CommentCountable {
    /**
     * Delegates to longVideo.id, so assigning articleId rewrites the bean's id and changes equals
     * and hashCode.
     */
    override var articleId: String by longVideo::id

    override fun getTitle(): String? = title

    /**
     * Renamed on the JVM so the property getter does not clash with the getTitle override above.
     */
    @get:JvmName("titleValue")
    val title: String? =
            if (longVideo.isUgcType || longVideo.isFengxingShortType) {
                longVideo.title
            } else {
                longVideo.videos.title ?: ""
            }
    /**
     * Swaps roles with title: recommendInfo for UGC and short types, the bean title otherwise.
     */
    val sidName: String? =
            if (longVideo.isUgcType || longVideo.isFengxingShortType) {
                longVideo.recommendInfo
            } else {
                longVideo.title
            }

    val category = "longVideo"

    var issuedReason: String = "operator_insert"

    var isShowFilmCard = false

    override fun getContentId(): String = BuildFlags.MANGO_CONTENT_ID

    override fun getItemID(): String =  longVideo.genChannelListItemId()

    /**
     * Identity for this interface is the source video id, not articleId.
     */
    override fun getId(): String = getFilmSourceVideoId()

    override fun getFilmUrl(): String = filmUrl

    /**
     * Renamed for the same clash as title; reads and writes go to longVideo.videos.url, and a null
     * url reads as empty.
     */
    @get:JvmName("filmUrlValue") @set:JvmName("filmUrlValue")
    var filmUrl: String
        get() = longVideo.videos.url ?: ""
        set(value) {
            longVideo.videos.url = value
        }
    override fun getFilmRelateStart(): Long = longVideo.videos.relateStart
    override fun getFilmRelateEnd(): Long = longVideo.videos.relateEnd
    override fun getFilmVid(): String = longVideo.videos.vid
    override fun getFilmSource(): String? = longVideo.videos.source
    override fun getFilmSourceVideoId(): String = longVideo.videos.sourceVideoId
    override fun getFilmSourceAlbumId(): String = longVideo.videos.sourceAlbumId
    override fun getFilmSourceVideoType(): Int = longVideo.videos.sourceVideoType
    override fun getFilmSourceSite(): String? = longVideo.videos.sourceSite

    /**
     * 片段默认播放参数
     */
    fun addFilmPassagePlayParams(extra: MutableMap<String, String>) {
        extra["docID"] = longVideo.videos.vid
        extra["title"] = longVideo.videoTitle
        extra["inserted"] = "1"
        // A sourceVideoType of 1 gives "11"; any other value, such as 2, gives "12".
        extra["clipFrom"] =
            if (longVideo.videos.sourceVideoType == 1) {
                "11"
            } else {
                "12"
            }
        extra["seriesID"] = longVideo.sid
        // A null episode id is sent as "-1".
        extra["episodeID"] = longVideo.eid ?: "-1"
        extra["contentProvider"] = longVideo.videos.source
    }

    override fun getPlayUrl(): String = getFilmPlayUrl() ?: ""

    override var commentCount: Int
        get() = longVideo.cmtCnt
        set(value) {
            longVideo.cmtCnt = value
        }

    val publisherInfo: PublisherInfo

    init {
        // Filled from the bean once here, so later changes to the bean's sid, title or source do
        // not reach it.
        publisherInfo = PublisherInfo().apply {
            id = longVideo.sid
            name = longVideo.title
            mediaSource = longVideo.videos.source
        }

        reportInfo.moduleType = "search_lv_result"
        reportInfo.category = "longVideo"
    }

    /**
     * Any DrareVanContentEntity with the same articleId counts as equal, including other
     * subclasses.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is DrareVanContentEntity) {
            articleId == other.articleId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Uses the same key as equals, so an entity whose articleId changes while in a hashed
        // collection can no longer be found there.
        return articleId.hashCode()
    }

    public override fun clone(): UnifiedLongVideoEntity {
        return super.clone() as UnifiedLongVideoEntity
    }

    override fun getCanPreloadImageUrl(): String? = longVideo.coverImage
}
