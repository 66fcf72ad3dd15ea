/*
 * Builds statistics parameter maps for the video detail page and passes them to reporting
 * services. The click reporters share one field layout taken from episode metadata and differ only
 * in positionType. The exposure reporter and the common-data reporter push module and playback
 * context to other statistics services.
 */
@file:JvmName("DetailStatUtils")

package com.heytap.longvideo.detail.utils

import app.log4.YoliLog
import app.service.ServiceRouter
import app.stat.ClipParams
import app.statreport.FilmEventReportUtil
import report.ErrorReporter
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.stat.ModuleExposureStat
import com.heytap.yoli.component.utils.ChannelCodeMapper

private const val TAG = "DetailStatUtils"

fun reportAppointmentClick(
    type: Int,
    metadata: EpisodeBean.MetadataBean,
    sourcePageInfoEntity: SourcePageInfoEntity
) {
    val item = HashMap<String, String?>()
    item["sid"] = metadata.sid
    item["sidName"] = metadata.title
    item["clipFrom"] = ChannelCodeMapper.mapCode(metadata.featureType)
    item["classID"] = metadata.contentType
    item["source"] = metadata.source
    item["category"] = "button_option"
    // Type 2 reports the appointment icon; every other value reports the pursuit icon.
    item["positionType"] = if (2 == type) "icon_appointment" else "icon_pursuit"
    FilmEventReportUtil.reportNonContentClick(null, sourcePageInfoEntity, item, false)
}

fun reportDownloadClick(
    metadata: EpisodeBean.MetadataBean,
    sourcePageInfoEntity: SourcePageInfoEntity
) {
    val item = HashMap<String, String?>()
    item["sid"] = metadata.sid
    item["sidName"] = metadata.title
    item["clipFrom"] = ChannelCodeMapper.mapCode(metadata.featureType)
    item["classID"] = metadata.contentType
    item["source"] = metadata.source
    item["category"] = "button_option"
    item["positionType"] = "icon_download"
    FilmEventReportUtil.reportNonContentClick(null, sourcePageInfoEntity, item, false)
}

fun reportInteractionColumn(sourcePageInfoEntity: SourcePageInfoEntity) {
    ModuleExposureStat()
        .setModuleInfo("interaction_column",
            sourcePageInfoEntity.modulePos,
            sourcePageInfoEntity.moduleID,
            sourcePageInfoEntity.moduleTitle)
        .castTo(ModuleExposureStat::class.java)
        .reportModuleExposure()
}

/**
 * 上报点播统计参数
 *
 * @param title   名称
 * @param videoId 关联视频id
 */
fun reportCommonData(bean: VideoDetailBean?, title: String, videoId: String?) {
    if (null == bean) {
        YoliLog.warn(TAG, "setCommonData with null parameter")
        return
    }
    // A missing metadata or videos list ends the call silently, without the warning logged for a
    // null bean and without touching the statistics config.
    val dataMetdata: VideoDetailBean.MetadataBean = bean.metadata ?: return
    val videosBeans: List<VideoDetailBean.VideosBean?> = bean.videos ?: return
    val itemParams = HashMap<String, String>()
    // Only the first video is read. An empty list or a null first entry still continues, and the
    // map then holds only the part, related-video and VIP fields added below.
    if (!videosBeans.isEmpty()) {
        val videos: VideoDetailBean.VideosBean? = videosBeans[0]
        if (videos != null) {
            // Null metadata on the first video returns here, before anything is reported.
            val videoMeta: VideoDetailBean.VideosBean.MetadataBeanX = videos.metadata ?: return
            // The duration is read from the shared player instance at call time, so it reflects
            // whatever that player has loaded when this runs.
            ClipParams.setClipParams(
                dataMetdata.sid,
                dataMetdata.episodeTitle,
                videoMeta.vid,
                title,
                "longVideo",
                dataMetdata.featureType.toString(),
                videoMeta.contentType,
                PlayControlPanel.getInstance().getPlayer().duration.toString(),
                videoMeta.source,
                videoMeta.payStatus.toString()
            )
            itemParams["videoType"] = "0"
            itemParams["source"] = videoMeta.source
            itemParams["videoID"] = dataMetdata.parentSid
            itemParams["name"] = title
            itemParams["classID"] = videoMeta.contentType
            itemParams["payType"] = videoMeta.payStatus.toString()
            itemParams["supply"] = videoMeta.supply
        }
    }
    val iStatisticService =
        ARouter.getInstance().build("/statistic/service/base_event").navigation() as
                IStatisticService
    val filmVipService: IFilmVipService = ServiceRouter.getService(IFilmVipService::class.java)
    itemParams["partVideoID"] = dataMetdata.eid
    itemParams["partName"] = dataMetdata.title
    val sourceType = bean.sourceType
    // Play type is "trial" only when vipType is 1, the source is a listed partner and that
    // partner's VIP check is false. For example, vipType 1 with source mgmobile and not paying
    // gives trial. Every other case is formal.
    if (1 == dataMetdata.vipType) {
        if ("huashi" == sourceType || "senyu" == sourceType || "obrilor_lv" == sourceType || "weidiou" == sourceType) {
            iStatisticService.statisticConfig.setPlayType(if (!filmVipService.isFilmPreviewing()) "trial" else "formal")
        } else if ("mgmobile" == sourceType) {
            iStatisticService.statisticConfig.setPlayType(if (!filmVipService.isPaying()) "trial" else "formal")
        } else {
            iStatisticService.statisticConfig.setPlayType("formal")
        }
    } else {
        iStatisticService.statisticConfig.setPlayType("formal")
    }
    // With a null videoId the key is left out of the map rather than set to null.
    if (videoId != null) {
        itemParams["relatedVideoID"] = videoId
    }
    itemParams["vipType"] = filmVipService.vipType
    // The same map goes to the error reporter and to the play parameters, so both carry identical
    // fields.
    ErrorReporter.getInstance().setCommonParams(itemParams, false)
    iStatisticService.statisticConfig.updatePlayParams(itemParams, false)
}

fun reportScreencastClick(
    metadata: EpisodeBean.MetadataBean,
    sourcePageInfoEntity: SourcePageInfoEntity
) {
    val item = HashMap<String, String?>()
    item["sid"] = metadata.sid
    item["sidName"] = metadata.title
    item["clipFrom"] = ChannelCodeMapper.mapCode(metadata.featureType)
    item["classID"] = metadata.contentType
    item["source"] = metadata.source
    item["category"] = "button_option"
    item["positionType"] = "icon_screencast"
    FilmEventReportUtil.reportNonContentClick(null, sourcePageInfoEntity, item, false)
}
