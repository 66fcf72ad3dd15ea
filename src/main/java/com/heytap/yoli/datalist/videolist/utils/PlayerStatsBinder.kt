/*
 * Feeds a PlayerStatisticsImpl with report fields for the content shown in a PlayerView, using
 * anonymous BusinessInfo, ContentInfo and ModuleInfo callbacks. The callbacks read this binder's
 * mutable fields each time they are called, so with* setters and setEntity called after binding
 * still change later reports. bindPlayerView is the step that links everything: it makes a fresh
 * statistics instance, gives it the view, the entity, all callbacks and the report switch, and
 * then registers it for player state notifications. Calling setEntity before binding lets the new
 * instance receive the playable at once; after binding, setEntity pushes only entities whose id
 * differs.
 */
package com.heytap.yoli.datalist.videolist.utils

import com.heytap.browser.player.ui.PlayerView
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.stat_impl.CategoryUtil
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.PlayerStatisticsImpl.ReportSwitch
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.StatisticsPlay
import app.feed.entity.castTo
import app.feed.entity.issuedReason2
import app.feed.entity.source3
import app.feed.entity.toVideoArticleEntity
import app.service.ServiceRouter

/**
 * 播放器统计绑定
 */
class PlayerStatsBinder {

    /**
     * Replaced on each bindPlayerView with a non-null view, or set directly by setStatistics; null
     * until then.
     */
    private var statistics: PlayerStatisticsImpl? = null
    /**
     * The view the current statistics was registered on, kept so it can be unregistered before
     * being replaced.
     */
    private var boundView: PlayerView? = null
    /**
     * The string fields start at "-1" and are reported unchanged until a setter replaces them;
     * setters accept null, which the callbacks then return as null.
     */
    private var moduleType: String? = "-1"
    private var channel: String? = "-1"
    private var sourceId: String? = "-1"
    private var pageId: String? = "-1"
    private var tagId: String? = "-1"
    private var categoryId: String? = "-1"
    private var refreshId: String? = "-1"
    private var entity: DrareVanContentEntity? = null
    private var position: Int? = -1
    private var environment: String? = "formal" // 环境
    /**
     * Until replaced, reporting uses a switch whose isReportReport returns false.
     */
    private var reportSwitch: ReportSwitch = DefaultReportSwitch()
    private var playScene: String? = "-1"

    /**
     * 解析 moduleType
     */
    private fun resolveModuleType(entity: DrareVanContentEntity?): String {
        // Only the untouched "-1" falls back to the entity. For example, withModuleType("3")
        // reports "3", while withModuleType(null) passes this check and reports "-1" without
        // consulting reportInfo.
        if (moduleType != "-1") {
            return moduleType ?: "-1"
        }

        return entity?.reportInfo?.moduleType ?: "-1"
    }

    private fun findVideoArticle(): UnifiedVideoArticleEntity? {
        // Gives null for any entity that is not a UnifiedVideoArticleEntity, and the article-based
        // callbacks below then return their fallback.
        return entity as? UnifiedVideoArticleEntity
    }

    /**
     * Each getter reads the binder's fields when called rather than at bind time.
     */
    private fun bindCommonCallbacks(impl: PlayerStatisticsImpl) {
        impl.setBusinessInfo(object : PlayerStatisticsImpl.BusinessInfo {
            override fun getChannel(): String? {
                // Channel is filled from environment ("formal" by default); the channel field goes
                // to ModuleInfo.getModuleTag instead.
                return environment
            }

            override fun getPageType(): String? {
                return categoryId
            }

            override fun getRefreshTime(): Int? {
                return entity?.reportInfo?.refreshCount
            }

            override fun getRequestId(): String? {
                // RequestId carries the play mode value, and getAlgorithm below carries
                // reportInfo.requestId.
                return entity?.multiPlayerTrackerParams?.playMode?.value
            }

            override fun getAlgorithm(): String? {
                return entity?.reportInfo?.requestId
            }

            override fun getSourceId(): String {
                // The picture-in-picture service is looked up on every call, so the value follows
                // the current window mode.
                return if (ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()) {
                    "1" // 小窗模式
                } else {
                    "0" // 大窗模式
                }
            }

            override fun getPauseType(): String {
                // A null entity, null reason or any unlisted reason maps to "else".
                return when (entity?.multiPlayerTrackerParams?.pauseReason?.value) {
                    PauseReason.BUTTON_CLICK.value -> "button_click"
                    PauseReason.CLICK.value -> "one_click"
                    PauseReason.DOUBLE_CLICK.value -> "two_click"
                    PauseReason.NETWORK.value -> "network"
                    else -> "else"
                }
            }

            override fun getDuration6(): Long {
                // Duration comes from the shared PlayControlPanel player, not from the bound view.
                return PlayControlPanel.getInstance().getPlayer().duration.toLong()
            }

            override fun getScene(): String {
                val entity = findVideoArticle()
                val videoPlayUrls = entity?.videoPlayUrls
                if (videoPlayUrls != null) {
                    // The highest index among 0..2 that holds a non-null URL wins. For example,
                    // [a, b, null] gives "1". With no article, no URL list or no URL set, the
                    // result is "-1".
                    val videoPlayUrl: String? = when {
                        videoPlayUrls[2] != null -> "2"
                        videoPlayUrls[1] != null -> "1"
                        videoPlayUrls[0] != null -> "0"
                        else -> null
                    }
                    if (videoPlayUrl != null) return videoPlayUrl
                }
                return "-1"
            }

            override fun getPlayScene(): String? = playScene
        })
    }

    private fun bindContentCallbacks(impl: PlayerStatisticsImpl) {
        impl.setContentInfo(object : PlayerStatisticsImpl.ContentInfo {
            override fun getTitle(): String? {
                return entity?.title
            }

            override fun getTagList(): String? {
                // The tag list field is filled with the article's deeplink.
                return entity.toVideoArticleEntity()?.videoArticle?.deeplink
            }

            override fun getOwnerName(): String? {
                return entity?.source3
            }

            override fun getAlbumId(): String? {
                // Long videos report sidName; article entities report the publisher name; any
                // other entity reports null.
                return when (entity) {
                    is UnifiedLongVideoEntity -> (entity as UnifiedLongVideoEntity).sidName
                    else -> findVideoArticle()?.publisherInfo?.name
                }
            }

            override fun getVideoDuration(): Long {
                // length is multiplied by 1000, so 15 becomes 15000; -1 is reported when the
                // entity is not an article.
                return findVideoArticle()?.let { it.videoArticle.video.length * 1000L }
                    ?: -1L
            }

            override fun getDefinition(): String? {
                return when (entity) {
                    is UnifiedLongVideoEntity -> (entity as UnifiedLongVideoEntity).longVideo.contentType
                    else -> findVideoArticle()?.category0
                }
            }

            override fun getFollowing(): String {
                // let is used without ?., so a null article (null hasRelation result) also reports
                // "0".
                return findVideoArticle()?.hasRelation().let {
                    if (it == true) {
                        "1"
                    } else {
                        "0"
                    }
                }
            }

            override fun getCodecType(): String? {
                return findVideoArticle()?.videoCodecType
            }

            override fun getIssuedReason(): String? {
                return entity?.issuedReason2
            }

            override fun getRecommendId(): String {
                // The recommend id is filled with the feed style from the A/B config.
                return AbTestConfigManager.getFeedStyle()
            }

            override fun getSource(): String? {
                return entity?.reportInfo?.poolCode
            }

            override fun getResolution(): String? {
                // The first matching case wins. A null entity gives null. A long video with film
                // source type 1 gives "11" even if it is also UGC; otherwise UGC gives "60", the
                // short-type flag gives "70", and the rest give "12". Every other entity gives
                // "0".
                return when (entity) {
                    null -> null

                    is UnifiedLongVideoEntity -> (entity as UnifiedLongVideoEntity).run {
                        when {
                            getFilmSourceVideoType() == 1 -> "11"
                            longVideo.isUgcType -> "60"
                            longVideo.isFengxingShortType -> "70"
                            else -> "12"
                        }
                    }

                    else -> "0"
                }
            }

            override fun getCategory(): String {
                // "-1" when there is no entity or when the lookup yields null.
                return entity?.let {
                    CategoryUtil.getCategoryByStyleType(it.styleType)
                } ?: "-1"
            }

            override fun getSid(): String? {
                return when (entity) {
                    is UnifiedLongVideoEntity -> (entity as UnifiedLongVideoEntity).longVideo.sid
                    else -> findVideoArticle()?.publisherInfo?.id
                }
            }

            override fun getSeriesId(): String? {
                // The series id field is filled with refreshId.
                return refreshId
            }

            override fun getSeriesName(): String? {
                // The series name field carries an id: longVideo.id for long videos, otherwise the
                // entity id.
                return when (entity) {
                    is UnifiedLongVideoEntity -> (entity as UnifiedLongVideoEntity).longVideo.id
                    else -> entity?.id
                }
            }
        })
    }

    private fun bindModuleCallbacks(impl: PlayerStatisticsImpl) {
        impl.setModuleInfo(object : PlayerStatisticsImpl.ModuleInfo {
            override fun getPosition(): Int? {
                return position
            }

            override fun getModuleType(): String {
                return resolveModuleType(entity)
            }

            override fun getModuleSubType(): String? {
                return pageId
            }

            override fun getModuleName(): String? {
                return sourceId
            }

            override fun getModuleTag(): String? {
                return channel
            }

            override fun getModuleSource(): String? {
                // UGC long videos always report "-1" here, whatever tagId holds.
                return if (entity.castTo(UnifiedLongVideoEntity::class.java)?.longVideo?.isUgcType == true) {
                    "-1"
                } else {
                    tagId
                }
            }
        })
    }

    fun stopTracking() {
        // Does nothing when no statistics exists. Binder fields and the view registration are left
        // as they are.
        statistics?.switchToDefaultPlayer()
    }

    fun bindPlayerView(view: PlayerView?) {
        // A null view is ignored, and the current statistics stays bound.
        if (view != null) {
            // If no view was bound yet, for example after setStatistics, the unregister call goes
            // to the incoming view.
            statistics?.let {
                // The old statistics object is unregistered from its view before being replaced so
                // no view keeps notifying a stale instance.
                (boundView ?: view).unRegisterPlayerStateNotify(it)
            }
            // A new instance on every bind, so nothing collected by the previous one carries over.
            statistics = PlayerStatisticsImpl()
            statistics?.let { stats ->
                stats.setPlayerView(view)
                // Skipped when no entity is set yet; setEntity supplies the playable later.
                entity?.let { stats.setPlayable(it) }

                // Callbacks and the switch are attached before registerPlayerStateNotify, so the
                // instance is complete when it is registered.
                bindCommonCallbacks(stats)
                bindModuleCallbacks(stats)
                bindContentCallbacks(stats)
                stats.setReportSwitch(reportSwitch)

                view.registerPlayerStateNotify(stats)
                boundView = view
            }
        }
    }

    fun setStatistics(statistics: PlayerStatisticsImpl?) {
        // Stores the instance without registering it on a view or attaching this binder's
        // callbacks; a later bindPlayerView unregisters it and replaces it.
        this.statistics = statistics
    }

    /**
     * 设置开关
     */
    fun withReportSwitch(reportSwitch: ReportSwitch): PlayerStatsBinder {
        // Unlike setReportSwitch, this also applies the switch to the current statistics
        // immediately.
        this.reportSwitch = reportSwitch
        statistics?.setReportSwitch(reportSwitch)
        return this
    }

    fun getStatistics(): PlayerStatisticsImpl? {
        return statistics
    }

    fun setReportSwitch(reportSwitch: ReportSwitch) {
        // Only stored; it reaches a statistics instance on the next bindPlayerView.
        this.reportSwitch = reportSwitch
    }

    fun getPlayStatistics(): StatisticsPlay? {
        // Null when nothing has been bound or set.
        return statistics?.getStatisticsPlay()
    }

    fun getReportSwitch(): ReportSwitch {
        return reportSwitch
    }

    fun setEntity(newEntity: DrareVanContentEntity?) {
        if (newEntity != null) {
            // The playable is pushed only when the id changes, so setting the same content again
            // does not reset it. A null entity clears the field without notifying statistics.
            if (newEntity.id != entity?.id) {
                statistics?.setPlayable(newEntity)
            }
        }
        this.entity = newEntity
    }

    /** The scene the plays are reported under (playScene of the play report); "-1" until set. */
    fun setPlayScene(scene: String?) {
        playScene = scene
    }

    fun withChannel(channel: String?): PlayerStatsBinder {
        this.channel = channel
        return this
    }

    fun withSourceId(sourceId: String?): PlayerStatsBinder {
        this.sourceId = sourceId
        return this
    }

    fun withPageId(pageId: String?): PlayerStatsBinder {
        this.pageId = pageId
        return this
    }

    fun withTagId(tagId: String?): PlayerStatsBinder {
        this.tagId = tagId
        return this
    }

    fun withModuleType(moduleType: String?): PlayerStatsBinder {
        // Passing null makes resolveModuleType report "-1" rather than the entity's module type.
        this.moduleType = moduleType
        return this
    }

    fun withCategoryId(categoryId: String?): PlayerStatsBinder {
        this.categoryId = categoryId
        return this
    }

    fun withPosition(position: Int?): PlayerStatsBinder {
        this.position = position
        return this
    }

    fun withRefreshId(refreshId: String?): PlayerStatsBinder {
        this.refreshId = refreshId
        return this
    }

    fun withEnvironment(environment: String?): PlayerStatsBinder {
        this.environment = environment
        return this
    }

    class DefaultReportSwitch : ReportSwitch {
        override fun isReportReport(): Boolean {
            return false
        }
    }
}
