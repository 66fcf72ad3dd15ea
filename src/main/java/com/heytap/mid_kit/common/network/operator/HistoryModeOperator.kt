/*
 * Converts watch-history data between the database row HistoryDataEntity, the business object
 * HistoryMode, and the feed, detail and article entities used for short videos, short dramas
 * (TellaTo) and long videos. Rows are built from a HistoryMode, a TellaToHistoryInfo, a
 * LongVideoHistoryBean or a UnifiedLongVideoEntity, and convertHistoryMode turns a stored row back
 * into a HistoryMode. The remaining functions map HistoryMode to and from UnifiedTellaToFeedEntity
 * and UnifiedVideoArticleEntity, and build a HistoryMode from RemotePlaybackInfo. The object holds
 * no mutable state, so its functions can be called in any order. Positions change units at the row
 * boundary: HistoryDataEntity.second holds whole seconds, while HistoryMode.currentPosition and
 * episode play positions hold milliseconds.
 */
package com.heytap.mid_kit.common.network.operator

import android.text.TextUtils
import app.feed.entity.asVideoArticle
import app.log4.YoliLog
import com.heytap.browser.iflow_list.remote.RemotePlaybackInfo
import com.oplus.base.utils.toJson
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.mid_kit.common.R
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToHistoryInfo
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.common.VideoPlayInfoBean
import com.heytap.video.pb.pojo.history.LongVideoHistoryBean
import com.heytap.video.pb.pojo.shortvideo.MediumBean
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.pb.pojo.shortvideo.VideoBean
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToFeedEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.selectPlayUrl
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.utils.ResourceUtils

object HistoryModeOperator {
    private const val TAG = "HistoryModeOperator"
    /**
     * Compared with TellaToInfo.updateStatus to choose between the "still updating" and "finished"
     * episode summaries.
     */
    private const val STATUS_UPDATING: String = "updating"

    /**
     * Stores the play URL in sid and the video id in both eid and vid. convertHistoryMode reads
     * sid back into videoPlayUrl and picks vid or eid by featureType, so the id survives the round
     * trip on either branch.
     */
    @JvmStatic
    fun convertHistoryDataEntity(mode: HistoryMode): HistoryDataEntity {
        val historyBean = HistoryDataEntity()
        historyBean.sid = mode.videoPlayUrl
        historyBean.eid = mode.videoId
        historyBean.vid = mode.videoId
        historyBean.cpSource = mode.source
        historyBean.title = mode.title
        historyBean.horizontalIcon = mode.url
        historyBean.duration = mode.videoDuration
        // Integer division truncates the milliseconds. For example, 125400 ms is stored as 125 s,
        // and convertHistoryMode later restores it as 125000 ms, losing 400 ms.
        historyBean.second = (mode.currentPosition / 1000L).toInt()
        historyBean.historyTime = mode.date
        // Only a positive episode index gets a formatted episode label. An index of 0 or less
        // falls back to the plain title, so the row still has a non-empty episode title when the
        // title is set.
        if (mode.episodeIndex > 0) {
            historyBean.episodeTitle = ResourceUtils.getFormattedString(
                R.string.episode_with_index,
                mode.episodeIndex
            )
        } else {
            historyBean.episodeTitle = mode.title
        }
        historyBean.featureType = mode.featureType
        // Keeps the source HistoryMode on the row so callers can reach fields the row has no
        // column for.
        historyBean.shortSmallHistoryMode = mode
        return historyBean
    }

    /**
     * Flattens a short-drama history record: series-level fields come from tellaToInfo, and
     * per-episode fields (eid, duration, position, episode label) come from its currentEpisode.
     */
    @JvmStatic
    fun convertHistoryDataEntity(info: TellaToHistoryInfo): HistoryDataEntity {

        val tellaToInfo = info.tellaToInfo
        val tellaToEpisode = tellaToInfo.currentEpisode

        val historyBean = HistoryDataEntity()
        historyBean.sid = tellaToInfo.id
        historyBean.eid = tellaToEpisode.id
        historyBean.cpSource = tellaToInfo.source
        historyBean.title = tellaToInfo.title
        historyBean.horizontalIcon = tellaToInfo.getRealCoverImageUrl()
        // videoDuration is a Float here, and toInt() drops its fraction.
        historyBean.duration = tellaToEpisode.videoDuration.toInt()
        // playPosition is treated as milliseconds, the same unit that
        // tellaToFeedEntityToHistoryMode copies into HistoryMode.currentPosition unchanged.
        historyBean.second = (tellaToEpisode.playPosition / 1000L).toInt()
        historyBean.historyTime = info.historyTime
        historyBean.episodeTitle = ResourceUtils.getFormattedString(
            R.string.episode_with_index,
            tellaToEpisode.index
        )
        historyBean.episode = tellaToInfo.playIndex
        historyBean.tags = tellaToInfo.tag
        historyBean.playUrl = tellaToInfo.getRealPlayUrl()

        // Matching is an exact string comparison. Any other status, including an empty one, takes
        // the finished branch with isUpdate 0.
        if (tellaToInfo.updateStatus == STATUS_UPDATING) {
            // 剧更新的状态
            historyBean.isUpdate = 1
            // 更新
            historyBean.programInfo = ResourceUtils.getFormattedString(
                R.string.tellato_update_status,
                tellaToInfo.totalSize
            )
        } else {
            // 不更新，完结的状态
            historyBean.isUpdate = 0
            // 共total集
            historyBean.programInfo = ResourceUtils.getFormattedString(
                R.string.tellato_total_episodes,
                tellaToInfo.totalSize
            )
        }
        // Keeps the full source record on the row alongside the flattened columns.
        historyBean.tellaToHistoryInfo = info
        return historyBean
    }

    /**
     * Copies fields one to one with no unit conversion, because LongVideoHistoryBean already holds
     * second and duration in the row's units. Row fields not listed here, such as cpSourceList,
     * keep HistoryDataEntity's defaults.
     */
    @JvmStatic
    fun convertHistoryDataEntity(bean: LongVideoHistoryBean): HistoryDataEntity {
        val historyBean = HistoryDataEntity()
        historyBean.sid = bean.sid
        historyBean.eid = bean.eid
        historyBean.vid = bean.vid
        historyBean.cpSource = bean.cpSource
        historyBean.contentType = bean.contentType
        historyBean.title = bean.title
        historyBean.horizontalIcon = bean.horizontalIcon
        historyBean.duration = bean.duration
        historyBean.second = bean.second
        historyBean.linkType = bean.linkType
        historyBean.linkValue = bean.linkValue
        historyBean.parentSid = bean.parentSid
        historyBean.markCode = bean.markCode
        historyBean.programInfo = bean.programInfo
        historyBean.historyTime = bean.historyTime
        historyBean.episodeTitle = bean.episodeTitle
        historyBean.featureType = bean.featureType
        historyBean.payStatus = bean.payStatus
        historyBean.supply = bean.supply
        historyBean.keyStart = bean.keyStart
        historyBean.sourceSidList = bean.sourceSidList
        historyBean.episode = bean.episode
        historyBean.sourceAlbumId = bean.sourceAlbumId
        historyBean.sourceVideoId = bean.sourceVideoId
        historyBean.sourceSite = bean.sourceSite
        historyBean.isUpdate = bean.isUpdate
        historyBean.verticalIcon = bean.verticalIcon
        historyBean.tags = bean.tags
        historyBean.playUrl = bean.playUrl
        historyBean.deepLink = bean.deepLink
        return historyBean
    }

    /**
     * 将长视频业务对象转换为数据库实体类
     * @param info 长视频业务对象
     * @param currentPosition 播放进度
     * @param totalDuration 视频总时长
     * @return 数据库实体类，sid 为空时返回 null
     */
    @JvmStatic
    fun convertHistoryDataEntity(
        info: UnifiedLongVideoEntity,
        currentPosition: Long,
        totalDuration: Long
    ): HistoryDataEntity? {
        // Mutable copy so that a non-positive totalDuration can be replaced inside the videos
        // block before the final conversion to seconds.
        var localTotalDuration = totalDuration
        val historyBean = HistoryDataEntity()

        /** sid 字段规则：virtualSid 不为空时优先使用 virtualSid，否则使用 sid */
        var historyKeyStart = info.longVideo.sid
        // Example: with sid "a" and virtualSid "b", keyStart becomes "b", while the sid column
        // below still gets "a".
        if (!TextUtils.isEmpty(info.longVideo.virtualSid)) {
            historyKeyStart = info.longVideo.virtualSid
        }
        YoliLog.info(TAG, "saveVideoHistoryInfo getHistoryInfo: mHistoryKeyStart $historyKeyStart")
        // Callers must handle null: it is returned only when both sid and virtualSid are empty.
        if (TextUtils.isEmpty(historyKeyStart)) {
            YoliLog.error(TAG, "saveVideoHistoryInfo getHistoryInfo: mHistoryKeyStart is null")
            return null
        } else {
            historyBean.keyStart = historyKeyStart
        }
        historyBean.sid = info.longVideo.sid
        historyBean.eid = info.longVideo.eid
        historyBean.contentType = info.longVideo.contentType
        historyBean.episodeTitle = info.longVideo.videoTitle
        // These fields are set only when longVideo.videos is non-null. Otherwise vid, payStatus,
        // supply, the source fields and sourceAlbumId/sourceVideoId/sourceSite keep the row's
        // defaults.
        info.longVideo.videos?.let {
            historyBean.vid = it.vid
            historyBean.payStatus = it.payStatus
            historyBean.supply = it.supply
            historyBean.cpSource = it.source
            historyBean.cpSourceList = it.source
            // The content type of longVideo wins; the videos entry only fills it in when the first
            // is empty.
            if (TextUtils.isEmpty(historyBean.contentType)) {
                historyBean.contentType = it.contentType
            }
            historyBean.sourceAlbumId = it.sourceAlbumId
            historyBean.sourceVideoId = it.sourceVideoId
            // sourceSite is stored as its string form.
            historyBean.sourceSite = it.sourceSite.toString()
            if (localTotalDuration <= 0) {
                YoliLog.info(
                    TAG,
                    "saveVideoHistoryInfo getHistoryInfo: totalPosition <= 0, totalPosition: " +
                            "$localTotalDuration , currentPosition : $currentPosition"
                )
                localTotalDuration = historyBean.duration * 1000L
            }
        }
        historyBean.horizontalIcon = info.longVideo.coverImage
        // Both inputs are milliseconds and are stored as truncated whole seconds, e.g. 90500 ms
        // becomes 90.
        historyBean.second = (currentPosition / 1000L).toInt()
        historyBean.duration = (localTotalDuration / 1000L).toInt()
        // Cleared explicitly, so no update or episode-count text is stored for these rows.
        historyBean.programInfo = ""
        // Either branch overwrites the episodeTitle set above. Non-UGC rows get the fixed
        // featureType 9.
        if (info.longVideo.isUgcType) {
            // 播单是UGC大结点情况
            historyBean.featureType = info.longVideo.albumFeatureType
            historyBean.episodeTitle = info.longVideo.title
            historyBean.title = info.longVideo.recommendInfo
        } else {
            historyBean.featureType = 9
            historyBean.episodeTitle = info.longVideo.videoTitle
            historyBean.title = info.longVideo.title
        }
        // The history time is the moment of conversion, not a time supplied by the caller.
        historyBean.historyTime = System.currentTimeMillis()
        historyBean.tags = info.longVideo.tags
        historyBean.verticalIcon = info.longVideo.verticalIcon
        YoliLog.info(
            TAG,
            "saveVideoHistoryInfo getHistoryInfo: currentPosition: $currentPosition ,totalPosition : $localTotalDuration"
        )
        return historyBean
    }


    /**
     * 数据库实体类转换为短视频业务对象
     */
    @JvmStatic
    fun convertHistoryMode(historyDataEntity: HistoryDataEntity): HistoryMode {
        var title: String? = "";
        // 1. 标题
        if (historyDataEntity.featureType == 1 ||
            historyDataEntity.historyType == HistoryType.SHORT_DRAMA
        ) {
            if (!TextUtils.isEmpty(historyDataEntity.title)) {
                title = historyDataEntity.title;
            }
            if (!TextUtils.isEmpty(historyDataEntity.episodeTitle)) {
                title = if(!TextUtils.isEmpty(title)) {
                    "$title ${historyDataEntity.episodeTitle}";
                } else {
                    historyDataEntity.episodeTitle
                };
            }
        } else {
            // 剧集没有剧名，只是剧集名称
            title = historyDataEntity.episodeTitle;
        }
        // 2. 构造业务对象
        val historyMode = HistoryMode(
            title,
            historyDataEntity.cpSource,
            historyDataEntity.linkValue,
            historyDataEntity.duration,  // 单位秒
            historyDataEntity.historyTime
        )
        // The third constructor argument here is linkValue, so the cover image is set separately
        // from horizontalIcon.
        historyMode.url = historyDataEntity.horizontalIcon
        // 3. channelId
        if (historyDataEntity.historyType == HistoryType.SHORT_DRAMA) {
            historyMode.channelId = "ellatiaSDK"
        } else {
            historyMode.channelId = "longVideo"
        }

        // 4. videoPlayUrl
        historyMode.videoPlayUrl = historyDataEntity.sid

        // 5. currentPosition
        historyMode.currentPosition = historyDataEntity.second * 1000L // 单位毫秒

        // 6. episodesInfo
        historyMode.episodesInfo = historyDataEntity.itemDynamicInfo

        // 7. featureType
        historyMode.featureType = historyDataEntity.featureType

        // 8. videoId
        if(historyMode.featureType != 1) {
            historyMode.videoId = historyDataEntity.vid;
        } else {
            historyMode.videoId = historyDataEntity.eid;
        }
        historyMode.videoDuration = historyDataEntity.duration // 单位秒
        // Keeps the source row on the business object.
        historyMode.tormeFenData = historyDataEntity
        return historyMode
    }


    /**
     * 短剧首页视频流数据对象转换为短视频业务对象
     */
    @JvmStatic
    fun tellaToFeedEntityToHistoryMode(
        feedEntity: UnifiedTellaToFeedEntity?
    ): HistoryMode? {
        // A null feed entity yields null instead of throwing.
        feedEntity?: return null
        // Per-episode fields (id, duration, position, index, size) come from realEpisode.
        // Series-level fields come from tellaToInfo.
        val episode: TellaToEpisode = feedEntity.realEpisode
        // The date is the conversion time, so each call stamps a new history time.
        val historyMode = HistoryMode(
            feedEntity.tellaToInfo.title,
            feedEntity.tellaToInfo.source,
            feedEntity.getCanPreloadImageUrl(),
            episode.videoDuration.toInt(),  // 单位秒
            System.currentTimeMillis()
        )
        historyMode.videoId = episode.id
        historyMode.videoDesc = feedEntity.tellaToInfo.desc
        historyMode.videoPlayUrl = feedEntity.playUrl
        historyMode.articleId = feedEntity.articleId
        historyMode.channelId = feedEntity.fromId
        historyMode.publisherInfo = feedEntity.publisherInfoJsonString
        historyMode.category = feedEntity.reportInfo.category
        historyMode.transparent = feedEntity.tellaToInfo.transparentAlgorithm
        historyMode.styleType = feedEntity.styleType
        // mediaNo carries the publisher id. historyModeToTellaToFeedEntity reads it back as the
        // drama's id.
        historyMode.mediaNo = feedEntity.publisherInfo.id
        historyMode.typeCode = feedEntity.tellaToInfo.type
        // Copied without unit conversion, so currentPosition stays in the episode's millisecond
        // units.
        historyMode.currentPosition = episode.playPosition
        // A positive index here later makes the HistoryMode-to-row overload store an episode label
        // instead of the title.
        historyMode.episodeIndex = episode.index
        historyMode.vWidth = episode.videoWidth
        historyMode.vHeight = episode.videoHeight
        return historyMode
    }


    /**
     * 短视频业务对象转换为短剧首页视频流数据对象
     */
    @JvmStatic
    fun historyModeToTellaToFeedEntity(
        mode: HistoryMode,
    ): UnifiedTellaToFeedEntity {
        val sdInfo = TellaToInfo()
        val episode = TellaToEpisode()

        // 底层对象赋值
        sdInfo.id = mode.mediaNo
        // A null HistoryMode title becomes "" on both the drama and the episode.
        sdInfo.title = mode.title ?: ""
        sdInfo.coverImageUrl = mode.url
        sdInfo.desc = mode.videoDesc
        sdInfo.source = mode.source
        sdInfo.currentEpisode = episode

        episode.id = mode.videoId
        episode.title = mode.title ?: ""
        episode.coverImageUrl = mode.url
        episode.playUrl = mode.videoPlayUrl
        // HistoryMode stores the duration as an Int, and the episode expects a Float.
        episode.videoDuration = mode.videoDuration.toFloat()
        episode.videoWidth = mode.vWidth
        episode.videoHeight = mode.vHeight
        episode.playPosition = mode.currentPosition
        episode.index = mode.episodeIndex

        val sdEntity = UnifiedTellaToFeedEntity(sdInfo)
        // The resume position is set on the entity as well as on the episode's playPosition, using
        // the same millisecond value.
        sdEntity.continuePosition = mode.currentPosition
        return sdEntity
    }

    /**
     * 短剧信息转换为短剧详情页数据对象
     */
    @JvmStatic
    fun historyModeToTellaToDetailEntity(
        info: TellaToInfo,
        fromId: String,
    ): UnifiedTellaToDetailEntity {
        // Pairs the drama with its current episode and the URL from getRealPlayUrl, tagged with
        // the caller's fromId.
        val sdEntity = UnifiedTellaToDetailEntity(
            info,
            info.currentEpisode,
            info.getRealPlayUrl(),
            fromId
        )
        return sdEntity
    }

    /**
     * 短视频业务对象转换为短视频数据对象
     */
    @JvmStatic
    fun historyModeToVideoArticleEntity(
        mode: HistoryMode
    ): UnifiedVideoArticleEntity {
        // Never null: an unparsable or missing publisher JSON gives an empty PublisherInfo, whose
        // fields then fill the author bean.
        val publisherInfo = getPublisherInfo(mode)
        // Arguments are positional and must stay in the bean's constructor order; the trailing
        // comments name each slot. Fields that HistoryMode does not carry are passed as null, 0 or
        // 0L.
        val sdArticleBean = VideoArticleBean(
            mode.articleId ?: "", // articleId
            mode.statisticid, // statisticsid
            mode.title, // title
            mode.shareUrl, // shareUrl
            listOf(mode.url), // imageUrls
            listOf(mode.category), // categorys
            mode.sourcename, // sourceName
            mode.contentType, // contentType
            mode.publishTime, // publishTime
            mode.commentCnt, // cmtCnt
            mode.likes, // likes
            mode.playedCnt, // viewCnt
            mode.commentUrl, // cmtUrl
            mode.styleType, // styleType
            VideoBean(
                mode.videoPlayUrl, // url
                mode.videoDuration, // length
                mode.url, // coverUrl
                mode.playedCnt, // viewCnt
                listOf(
                    VideoPlayInfoBean(
                        mode.articleId,// rid
                        mode.videoId,// vid
                        mode.videoPlayUrl, // playUrl
                        null, //playUrl_h264
                        mode.videoSize.toInt(), // videoSize
                        1, // videoFormat
                        mode.videoType, // videoType
                        mode.typeCode, // videoSegType
                        mode.codecType, // codecType
                        mode.vWidth, // vWidth
                        mode.vHeight, // vHeight
                        null, // backupPlayUrl1
                        null, // backupPlayUrl2
                        null, // backupPlayUrl3
                        0, // updateStatus
                        0, // originalFps
                        0, // codeRate
                    ),
                ), // videoInfos
                0, // videoFormat
                null, // backupPlayUrl2
            ), //video
            mode.transparent, // transparent
            mode.commentShowType, // cmtNumShowType
            mode.source, // source
            null, // keyword
            null, // tabKey
            mode.isLike, // isLike
            mode.statisticName, // statisticsName
            null, // playTimes
            null, // viewRate
            null, // fullScreenCnt
            null, // fullViewRate
            null, // finishCnt
            MediumBean(
                publisherInfo.mediaSource, // mediaSource
                publisherInfo.avatarUrl, // avatarUrl
                publisherInfo.name, // mediaName
                publisherInfo.desc, // description
                null, // slogan
                null, // tag
                publisherInfo.hasSubscribed, // hasSubscribed
                publisherInfo.id, // mediaNo
                mode.relationType, // relationType
            ), // author
            mode.isFavorite, // isFavorite
            0L, // favoriteTime
            null, // posId
            null, // personalizeData
            mode.trackParam, // trackParam
            listOf(mode.relationInfo), // relationInfoList
            null, // abTag
            null, // abVersion
            null, // isPraised
            mode.favoriteCount,// favoriteCount
            aiRid = mode.aiRid ?: "", // aiRid (this bean has no faceRelationList; videoSourceStatus keeps its default)
        )
        // The bean id prefers articleId and falls back to videoId. When both are null, the id
        // stays as the constructor set it.
        if (mode.articleId != null) {
            sdArticleBean.id = mode.articleId
        } else if (mode.videoId != null) {
            sdArticleBean.id = mode.videoId
        }
        val sdEntity = UnifiedVideoArticleEntity(
            sdArticleBean,
            mode.channelId?: "",
            mode.styleType)
        // The resume position and request time are copied from the business object, so playback
        // can continue where the history entry left off.
        sdEntity.continuePosition = mode.currentPosition
        sdEntity.clientRequestTime = mode.clientRequestTime
        return sdEntity
    }

    /**
     * 短视频数据对象转换为短视频业务对象
     */
    @JvmStatic
    fun videoArticleEntityToHistoryMode(
        sdEntity: UnifiedVideoArticleEntity?
    ): HistoryMode? {
        // A null entity yields null instead of throwing.
        sdEntity?: return null

        val historyMode = HistoryMode(
            sdEntity.title,
            sdEntity.source,
            sdEntity.getCanPreloadImageUrl(),
            sdEntity.videoArticle.video.length,// 播放原始时长
            System.currentTimeMillis()
        )

        historyMode.relationInfo = sdEntity.relationInfo0;
        historyMode.likes = sdEntity.likeCnt
        historyMode.playedCnt = sdEntity.videoArticle.video.viewCnt
        // articleId is used for both videoId and articleId, so historyModeToVideoArticleEntity
        // picks the same id whichever one it checks first.
        historyMode.videoId = sdEntity.articleId

        historyMode.videoDesc = sdEntity.title;

        // selectPlayUrl chooses from the entity's play-URL list using the literal 1. The raw
        // video.url is passed as the fallback.
        historyMode.videoPlayUrl = selectPlayUrl(
            sdEntity.videoPlayUrls,
            1,
            sdEntity.videoArticle.video.url
        ) //视频原始播放地址

        historyMode.commentUrl = sdEntity.videoArticle.cmtUrl
        historyMode.statisticid = sdEntity.videoArticle.statisticsid
        historyMode.commentCnt = sdEntity.commentCount
        historyMode.articleId = sdEntity.articleId
        historyMode.channelId = sdEntity.fromId
        // videoSize is widened to the Long that HistoryMode stores.
        // historyModeToVideoArticleEntity narrows it back with toInt().
        historyMode.videoSize = sdEntity.videoSize.toLong()
        historyMode.shareUrl = sdEntity.videoArticle.url
        historyMode.statisticName = sdEntity.videoArticle.statisticsName
        historyMode.videoDuration = sdEntity.videoArticle.video.length
        historyMode.sourcename = sdEntity.videoArticle.sourceName
        historyMode.isLike = sdEntity.isLike
        historyMode.publisherInfo = sdEntity.publisherInfoJsonString
        historyMode.category = sdEntity.category0
        historyMode.videoType = sdEntity.videoFormat
        historyMode.isFavorite = sdEntity.isFavorite
        historyMode.transparent = sdEntity.reportInfo.transparent
        historyMode.styleType = sdEntity.styleType
        historyMode.mediaNo = sdEntity.publisherInfo.id
        historyMode.trackParam = sdEntity.videoArticle.trackParam
        historyMode.typeCode = sdEntity.videoType
        historyMode.codecType = sdEntity.videoCodecType
        historyMode.contentType = sdEntity.videoArticle.contentType
        historyMode.currentPosition = sdEntity.continuePosition
        historyMode.relationType = sdEntity.relationType
        historyMode.vWidth = sdEntity.videoWidth0
        historyMode.vHeight = sdEntity.videoHeight0
        historyMode.commentShowType = sdEntity.videoArticle.cmtNumShowType
        historyMode.publishTime = sdEntity.videoArticle.publishTime
        historyMode.favoriteCount = sdEntity.videoArticle.favoriteCount
        // asVideoArticle() can return null. In that case aiRid becomes "" and clientRequestTime
        // becomes 0L.
        historyMode.aiRid = sdEntity.asVideoArticle()?.aiRid ?: ""
        historyMode.clientRequestTime =
            sdEntity.asVideoArticle()?.clientRequestTime ?: 0L
        return historyMode
    }

    /**
     * 视频跨端播放数据转换为短视频业务对象
     */
    @JvmStatic
    fun remotePlaybackInfoToHistoryMode(
        playbackInfo: RemotePlaybackInfo,
    ): HistoryMode {
        val historyMode = HistoryMode(
            playbackInfo.title,
            playbackInfo.source,
            playbackInfo.imageUrl,
            playbackInfo.length.toInt(),// 播放原始时长
            System.currentTimeMillis()
        )

        historyMode.articleId = playbackInfo.docId
        historyMode.videoId = playbackInfo.docId
        historyMode.sourcename = playbackInfo.publishName
        historyMode.videoPlayUrl = playbackInfo.url // 视频原始播放地址
        historyMode.contentType = if (playbackInfo.isSmallVideo) {
            // 小视频内容类型
            5
        } else {
            // 长视频内容类型
            2
        }

        // Each nullable publisher field falls back to "", and the publisher is always marked as
        // subscribed.
        val publisherInfo = PublisherInfo().apply {
            hasSubscribed = true
            avatarUrl = playbackInfo.publisherAvatarUrl ?: ""
            name = playbackInfo.publishName ?: ""
            desc = playbackInfo.publisherSummary ?: ""
            mediaSource = playbackInfo.publisherMediaSource ?: ""
            id = playbackInfo.publisherMediaNo ?: ""
        }
        historyMode.publisherInfo = publisherInfo.toJson()

        historyMode.commentCnt = playbackInfo.cmtCnt
        historyMode.commentUrl = playbackInfo.cmtUrl
        // Every remote record gets the same fixed comment display type, 2.
        historyMode.commentShowType = 2
        historyMode.playedCnt = playbackInfo.viewCount
        historyMode.likes = playbackInfo.likeCnt
        // Integer flags become booleans: only 1 counts as true, so 0, 2 or any other value is
        // false.
        historyMode.isFavorite = playbackInfo.isFavorite == 1
        historyMode.isLike = playbackInfo.isLike == 1
        // Only a follow status of 1 maps to relationType 1; every other status maps to 0.
        historyMode.relationType =
            if (playbackInfo.publisherFollowStatus == 1) 1 else 0

        return historyMode
    }

    /**
     * 解析业务对象中的发布者信息，解析失败时返回空的发布者信息
     */
    @JvmStatic
    fun getPublisherInfo(mode: HistoryMode): PublisherInfo {
        // Parsing is done by PublisherInfoOperator. A null result is replaced with an empty
        // PublisherInfo, so callers never receive null.
        return PublisherInfoOperator.getPublisherInfo(mode.publisherInfo) ?: PublisherInfo()
    }

}
