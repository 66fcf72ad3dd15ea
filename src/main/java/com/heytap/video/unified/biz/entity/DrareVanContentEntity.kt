/*
 * Abstract base for feed list items that keeps channel id, article id and style type and answers
 * the video, data item, preload, report and clone interfaces with defaults built from them. Report
 * info, tracker data and a player id are created once per instance and returned as the same
 * objects on every call; subclasses must supply articleId.
 */
package com.heytap.video.unified.biz.entity

import app.ad2.DataItem
import app.ad2.VideoInfo2
import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity
import app.common3.isVideoStyle
import app.entity.ReportInfoProvider
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator
import com.heytap.video.unified.biz.inf.UnifiedReportInfo
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData
import com.heytap.yoli.component.constants.StyleServerType
import java.io.Serializable

/**
 * 列表数据基类
 */
abstract class DrareVanContentEntity constructor(
        fromId: String, styleType: Int
) : BaseEntity(), Serializable, VideoInfo2, DataItem, IFilmPreloadable, ReportInfoProvider, Cloneable {

    //订阅项频道id
    open var fromId: String = fromId

    //文章id
    abstract var articleId: String

    //数据样式
    var styleType: Int

    var prevVideoInfo: DrareVanContentEntity? = null

    var recType: String = ""

    var listTransparent: String? = null

    @Transient
    var parameter: Any? = null

    var strategyId: String? = null

    var continuePosition: Long = 0
        set(value) {
            field = value
        }

    private var hasCacheData: Boolean = false

    /**
     * Reflects only the last value passed to setHasCacheData; starts false.
     */
    fun hasCacheData(): Boolean = hasCacheData

    override fun setHasCacheData(hasCacheData: Boolean) {
        this.hasCacheData = hasCacheData
    }

    /**
     * Always returns the same UnifiedReportInfo object, so callers such as subclass init blocks
     * change it in place.
     */
    override val reportInfo: UnifiedReportInfo
        get() = unifiedReportInfo


    override fun getMultiPlayerTrackerParams(): MultiPlayerTrackerBusinessData {
        return trackerBusinessData
    }

    // video info interface
    override fun getPlayUrl(): String {
        return ""
    }

    /**
     * Delegates to getPlayUrl, so a subclass that overrides the play URL changes the preload URL
     * too.
     */
    override fun getCanPreloadPlayUrl(): String? {
        return playUrl
    }

    override fun getTitle(): String? = null

    override fun getId(): String {
        return articleId
    }


    /**
     * Empty article ids are reported as unknown; for example an empty id gives unknown while 123
     * gives 123.
     */
    override fun getItemID(): String {
        return if (articleId.isEmpty()) "unknown" else articleId
    }

    override fun getType(): String {
        return "unknown"
    }

    /**
     * 是否有图片
     */
    override fun hasImage(): Boolean {
        return !getCanPreloadImageUrl().isNullOrEmpty()
    }

    override fun isPlayable(): Boolean {
        return isPlayable
    }

    /**
     * 是否可播放
     */
    override fun hasPlayable(): Boolean {
        // Reads styleType at call time, so a later change of styleType changes the result.
        return styleType.isVideoStyle()
    }

    /**
     * 获取样式
     */
    override fun getViewType(): Int = resolveCardType()

    // 基于不同类型的卡片进行数据上报
    private val unifiedReportInfo: UnifiedReportInfo = UnifiedReportInfo()

    private val isPlayable: Boolean = (styleType.isVideoStyle())

    // 播放器唯一Id，每个实例的唯一标识
    private val playerId = IdGenerator.generateId()

    /**
     * Checks styleType at call time against a fixed set of video, ad video and short drama styles.
     */
    fun isVideoPlayable(): Boolean {
        return (styleType == StyleServerType.VIDEO.type ||
                styleType == StyleServerType.SMALL_VIDEO.type ||
                styleType == StyleServerType.AD_VIDEO_BIG_IMAGE.type ||
                styleType == StyleServerType.AD_VERTICAL_VIDEO.type ||
                styleType == StyleServerType.LONG_VIDEO.type ||
                styleType == StyleServerType.ELLATIA.type ||
                styleType == StyleServerType.AD_TRANSPARENT.type ||
                styleType == StyleServerType.SHORT_VIDEO_PLAYABLE.type ||
                styleType == StyleServerType.SHORT_DRAMA_FEED.type ||
                styleType == StyleServerType.SHORT_DRAMA_DETAIL.type ||
                styleType == StyleServerType.AD_TRANSPARENT.type)
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares report info, tracker data and the
     * player id with the original.
     */
    public override fun clone(): DrareVanContentEntity {
        return super.clone() as DrareVanContentEntity
    }

    private val trackerBusinessData = MultiPlayerTrackerBusinessData()

    init {
        this.fromId = fromId
        this.styleType = styleType
    }

    /**
     * Generated once at construction; a clone keeps the same id.
     */
    override fun getPlayerId(): String = playerId

}
