/*
 * Attaches short-drama playback statistics to a detail-feed video holder and sends episode play
 * and progress events. setStatisticsValues runs after the base class has prepared its statistics
 * object. It fills that object with a report switch and with business, module and content
 * callbacks, which read the current item, context and player pool only when the statistics code
 * calls them. PlayStatsTracker, one per holder through statsTracker, keeps the sampled position,
 * duration, percentage and furthest position reached. Forwarded player callbacks drive it: a start
 * sends the play event, and a stop sends the progress event and then clears the furthest position.
 */
package com.heytap.yoli.tellaTo.widget

import adapteritem.InflatedView
import app.entity.TellaToEntity
import com.heytap.video.unified.biz.utils.getSource3
import com.heytap.yoli.tellaTo.utils.getPageName
import com.heytap.common.utils.doNotNullOrEmpty
import com.heytap.config.business.TellaToConfigManager
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.tellaTo.statistics.TellaToEventTracker
import com.heytap.yoli.tellaTo.utils.getActiveName
import com.heytap.yoli.tellaTo.utils.getBuriedCategory
import com.heytap.yoli.tellaTo.utils.getPageName
import com.heytap.yoli.tellaTo.utils.getSmoduleType
import com.heytap.yoli.tellaTo.utils.getSposition

/**
 * 短剧详情流视频 Holder 公共部分
 */
abstract class AbsTellaToDetailFeedVideoHolder<T : DrareVanContentEntity>(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<T, out AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<T>>
) : AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<T>(root, adapter) {

    // 播放统计相关
    val statsTracker = PlayStatsTracker()

    override fun setStatisticsValues(position: Int) {
        super.setStatisticsValues(position)
        // The base call must run first so the statistics object exists; without one nothing below
        // is configured.
        val impl = statisticsHelper.getStatistics() ?: return

        // Turns on the end, pause-start, play-start, report and immediate reports, and leaves the
        // report-all flag off.
        val reportSwitch = object : PlayerStatisticsImpl.ReportSwitch {
            override fun isEndReport(): Boolean {
                return true
            }

            override fun isReportPauseStart(): Boolean {
                return true
            }

            override fun isReportPlayStart(): Boolean {
                return true
            }

            override fun isReportReport(): Boolean {
                return true
            }

            override fun isReportImmediately(): Boolean {
                return true
            }

            override fun isReportAll(): Boolean {
                return false
            }
        }

        // Items that are not TellaToEntity leave the statistics without the switch and every
        // callback, because nothing has been applied yet.
        val tellaToInfo = itemInfo as? TellaToEntity ?: return

        // The episode and drama are captured once here, so every callback below reports this bound
        // item, even if it is called later.
        val realEpisode = tellaToInfo.realEpisode
        val realTellaTo = tellaToInfo.realTellaTo
        impl.setReportSwitch(reportSwitch)
        impl.setBusinessInfo(object : PlayerStatisticsImpl.BusinessInfo {
            override fun getRequestId(): String? {
                // Gives the current play mode's value from the global player tracker, or null when
                // any link in that chain is missing.
                return PlayerTrackerHelper.getPlayerTracker()?.playState?.businessData?.playMode?.value
            }

            override fun getPageType(): String {
                // Falls back to "-1" when the context has no page name.
                return itemContext.getPageName() ?: "-1"
            }

            override fun getDuration6(): Long? {
                // Null when there is no player strategy or pool yet.
                return playerStrategy?.playerPool?.duration
            }

            // A new map is built on each call, so it reflects the context and config at the time
            // of the report.
            override fun getExtras(): Map<String, String> {
                //字典统计特殊参数策略
                return mutableMapOf<String, String>().also {
                    it["pageProvider"] = realTellaTo.source
                    // Optional keys are added only when their value is non-null and non-empty, so
                    // absent data leaves the key out rather than writing an empty string.
                    itemContext.getSposition()
                        .doNotNullOrEmpty { spositionValue -> it["sposition"] = spositionValue }
                    itemContext.getPageName()
                        .doNotNullOrEmpty { pageNameValue -> it["pageName"] = pageNameValue }
                    // A smoduleType of "-1" is dropped by takeIf, so the key is only written with
                    // a real module type.
                    itemContext.getSmoduleType().takeIf {
                        it != "-1"
                    }.doNotNullOrEmpty { smoduleTypeValue -> it["smoduleType"] = smoduleTypeValue }

                    val source = realTellaTo.contentRankID
                    source.doNotNullOrEmpty { contentRankIDValue ->
                        it["contentRankID"] = contentRankIDValue
                    }

                    val source1 = realTellaTo.contentRankPos
                    source1.doNotNullOrEmpty { contentRankIDValue ->
                        it["contentRankPos"] = contentRankIDValue
                    }

                    val source2 = realTellaTo.currentMaterial.materialId
                    source2.doNotNullOrEmpty { contentRankIDValue ->
                        it["mid"] = contentRankIDValue
                    }

                    // Always present, written as the config's default speed turned into text.
                    it["defaultPlaySpeed"] =
                        TellaToConfigManager.getDefaultPlaySpeed().toString()
                }
            }
        })

        //模块统计相关
        impl.setModuleInfo(object : PlayerStatisticsImpl.ModuleInfo {
            override fun getModuleType(): String {
                return tellaToInfo.entityModuleType
            }

            override fun getPosition(): Int {
                // This is the adapter position passed into setStatisticsValues, captured at bind
                // time.
                return position
            }
        })

        // 短剧公共统计参数
        impl.setContentInfo(object : PlayerStatisticsImpl.ContentInfo {
            override fun getSid(): String {
                return realTellaTo.id
            }

            override fun getTitle(): String {
                return realEpisode.getTrackTitle()
            }

            override fun getAlias(): String? {
                return realTellaTo.transparentAlgorithm
            }

            override fun getResolution(): String {
                // The material flag picks which of the two resolution codes is reported.
                return if (realTellaTo.isMaterialType) "51" else "50"
            }

            override fun getOwnerName(): String? {
                return videoInfo.getSource3()
            }

            override fun getTagList(): String? {
                return itemContext.getActiveName()
            }

            override fun getEpisodeCount(): Int? {
                return realTellaTo.dramaUuid
            }

            override fun getVideoDuration(): Long {
                return realEpisode.getVideoDurationMs()
            }

            override fun getSeriesName(): String {
                return realEpisode.getTrackDocId()
            }

            override fun getAlbumId(): String {
                return realTellaTo.title
            }

            override fun getCategory(): String {
                return "tellaTo"
            }

            override fun getContentRankID(): String? {
                return realTellaTo.contentRankID
            }

            override fun getContentRankPos(): String? {
                return realTellaTo.contentRankPos
            }

        })
    }

    // 播放统计追踪器
    inner class PlayStatsTracker {
        /**
         * The last sampled player position, refreshed by updateProgress.
         */
        private var lastPosition: Long = 0
        /**
         * The last sampled position as a whole percentage of duration; it keeps its old value when
         * the duration is not positive.
         */
        private var progressPercent: Int = 0
        /**
         * The furthest position seen in this play, reset to 0 by onStopPlay after the progress
         * report.
         */
        private var maxPosition: Long = 0
        /**
         * The duration from the last sample; reportEpisodeProgress reads this copy, not the live
         * pool.
         */
        private var duration: Long = 0

        // 埋点分类：优先取短剧自身的分类，否则取页面的分类
        private val buriedCategory: String
            get() {
                // The drama's own non-empty category wins; otherwise the page category is used, or
                // an empty string if the page has none.
                val stats = itemContext.getBuriedCategory() ?: ""
                val realTellaTo = (videoInfo as? TellaToEntity)?.realTellaTo
                val drama = realTellaTo?.buriedCategory
                return if (drama.isNullOrEmpty().not()) {
                    drama!!
                } else {
                    stats
                }
            }

        // 记录最大播放进度
        fun updateMaxPosition(position: Long, duration: Long) {
            // Only moves forward, so seeking back does not lower the furthest point; the duration
            // argument is not used.
            if (position > maxPosition) {
                maxPosition = position
            }
        }

        fun updateProgress() {
            // Without a player pool, all three samples keep their previous values.
            playerStrategy?.playerPool?.also {
                // 更新时长
                val duration = it.duration
                // 更新当前时间
                lastPosition = playerStrategy?.playerPool?.lastPosition ?: 0
                if (duration > 0) {
                    // Integer division rounds down: 45000 ms of 90000 ms gives 50, and 89999 of
                    // 90000 gives 99.
                    progressPercent = (lastPosition * 100 / duration).toInt()
                }
                this.duration = duration
            }
        }

        // Player events that the holders forward: a start sends the play event, progress and
        // playing keep the sampled position, a stop sends the progress event.
        fun onStartPlay() {
            // Sampling first means the tracker holds this play's position and duration before the
            // play event goes out.
            updateProgress()
            reportEpisodeEvent()
        }

        fun onPlaying() {
            updateProgress()
        }

        fun onProgressUpdate(position: Long, duration: Long) {
            // Records the reported position for the furthest mark, then resamples the pool.
            updateMaxPosition(position, duration)
            updateProgress()
        }

        fun onStopPlay() {
            // Resampling before the report makes the last position, percentage and duration match
            // the moment of stopping.
            updateProgress()
            reportEpisodeProgress()
            // Only the furthest position is cleared; the other samples are overwritten by the next
            // updateProgress.
            maxPosition = 0
        }

        /**
         * 上报 剧集事件
         */
        fun reportEpisodeEvent() {
            val playMode =
                PlayerTrackerHelper.getPlayerTracker()?.playState?.businessData?.playMode
            // Counts as a click when the play mode is click-to-play or the holder's toggleFromUser
            // flag is true.
            val isClick =
                playMode == PlayMode.CLICK_TO_PLAY || this@AbsTellaToDetailFeedVideoHolder.toggleFromUser == true
            val drama = videoInfo as? TellaToEntity ?: return
            val realTellaTo = drama.realTellaTo
            val realEpisode = drama.realEpisode
            // Only items whose source equals "zijieduanju" send the play event; others return
            // silently.
            if (realTellaTo?.source.equals("zijieduanju")) {
                // 上报剧集通用播放（进入播放）埋点
                TellaToEventTracker.trackVideoPlay(
                    isClick,
                    buriedCategory,
                    realTellaTo?.id.orEmpty(),
                    realEpisode.id,
                    realEpisode.index,
                    realEpisode.unlock,
                )
            }
        }

        /**
         * 上报 剧集事件-播放完成
         */
        fun reportEpisodeProgress() {
            // 上报剧集通用播放进度埋点
            val drama = videoInfo as? TellaToEntity ?: return
            // A missing drama or a different source ends the report with no event.
            val realTellaTo = drama.realTellaTo ?: return
            if (!realTellaTo.source.equals("zijieduanju")) {
                return
            }
            // With no positive duration sampled, no progress event is sent, which also keeps the
            // division below away from zero.
            val tempDuration = duration
            if (tempDuration > 0) {
                // The live current position is read here, beside the last sampled position, and
                // falls back to 0 without a pool.
                val currentPosition =
                    playerStrategy?.playerPool?.currentPosition ?: 0
                // Uses the furthest point, not the last one: with a maximum of 60000 ms and a
                // duration of 120000 ms this gives 50, even if playback was sought back to 10000
                // ms.
                val maxProgressPercent =
                    (maxPosition * 100 / tempDuration).toInt()
                val playMode =
                    PlayerTrackerHelper.getPlayerTracker()?.playState?.businessData?.playMode
                val isClick =
                    playMode == PlayMode.CLICK_TO_PLAY || this@AbsTellaToDetailFeedVideoHolder.toggleFromUser == true
                val realEpisode = drama.realEpisode
                // Sends the live and sampled positions, the sampled duration, the furthest-point
                // percentage and the last-sample percentage together.
                TellaToEventTracker.trackVideoOver(
                    isClick,
                    buriedCategory,
                    realTellaTo.id,
                    realEpisode.id,
                    realEpisode.index,
                    realEpisode.unlock,
                    currentPosition,
                    lastPosition,
                    duration,
                    maxProgressPercent,
                    progressPercent,
                )
            }
        }

    }
}
