/*
 * Builds a VideoDetailBean for local playback of a downloaded film. The data comes from the
 * download entity and the detail-page state held in the converter context. The entity fills the
 * series metadata, one video entry with its media file and metadata, and the attachment info. The
 * detail-page state supplies only the resume position.
 */
package app.convert

import converter.Converter2
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean
import com.heytap.longvideo.detail.viewmodel.bean.FilmDownloadConverterContext
import com.heytap.longvideo.protocols.convert.ConvertExec
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import app.log4.YoliLog
import java.util.concurrent.TimeUnit

class FilmDownloadToVideoDetailConverter : Converter2<FilmDownloadConverterContext, VideoDetailBean> {
    @ConvertExec
    override fun apply(context: FilmDownloadConverterContext): VideoDetailBean {
        val filmDownloadEntity: FilmDownloadEntity = context.filmDownloadEntity
        val filmDetailDpBean: FilmDetailDpBean = context.filmDetailDpBean
        val detailBean = VideoDetailBean()
        detailBean.setLocalPlay(true)
        // targetPos is in seconds and is stored in milliseconds; for example, 90 becomes 90000.
        detailBean.startPosition = TimeUnit.SECONDS.toMillis(filmDetailDpBean.targetPos.toLong())
        // The download task id stands in as the content id for this local play.
        detailBean.contentId = filmDownloadEntity.taskId
        YoliLog.debug(
            "FilmDetailDownloadConverter",
            "resolution:" + filmDownloadEntity.filmDownloadTaskInfo.resolution
        )
        detailBean.resolution = filmDownloadEntity.filmDownloadTaskInfo.resolution
        val metadataSeries = VideoDetailBean.MetadataBean()
        metadataSeries.sid = filmDownloadEntity.sid
        metadataSeries.setEid(filmDownloadEntity.eid)
        metadataSeries.setVirtualSid(filmDownloadEntity.virtualSid)
        metadataSeries.episode = filmDownloadEntity.episode
        metadataSeries.title = filmDownloadEntity.title
        metadataSeries.episodeTitle = filmDownloadEntity.episodeTitle
        metadataSeries.horizontalIcon = filmDownloadEntity.horizontalImage
        // Feature type is fixed at 1, the value that TormeFenTipConverter matches when it looks up
        // episode titles.
        metadataSeries.featureType = 1
        detailBean.metadata = metadataSeries
        // The detail gets exactly one video entry, built from this entity alone.
        val videosBean = VideoDetailBean.VideosBean()
        // Each nested bean is created here before its fields are assigned.
        videosBean.mediaFile = VideoDetailBean.VideosBean.MediaFileBean()
        videosBean.mediaFile.sourceSite = filmDownloadEntity.sourceSite
        videosBean.mediaFile.sourceVideoId = filmDownloadEntity.sourceVideoId
        videosBean.mediaFile.sourceAlbumId = filmDownloadEntity.sourceAlbumId
        videosBean.mediaFile.duration = filmDownloadEntity.duration
        videosBean.metadata = VideoDetailBean.VideosBean.MetadataBeanX()
        videosBean.metadata.source = filmDownloadEntity.source
        videosBean.metadata.vid = filmDownloadEntity.vid
        videosBean.metadata.contentType = filmDownloadEntity.contentType
        videosBean.metadata.horizontalIcon = filmDownloadEntity.horizontalImage
        videosBean.metadata.supply = filmDownloadEntity.supply
        videosBean.metadata.payStatus = filmDownloadEntity.payStatus
        videosBean.metadata.title = filmDownloadEntity.title
        // A mutable list is passed, so later code can add entries to or replace entries in the
        // videos list.
        detailBean.setVideos(mutableListOf(videosBean))
        // attachmentBean is read without a null check, so VideoDetailBean must already hold one.
        detailBean.attachmentBean.programInfo = filmDownloadEntity.programInfo
        detailBean.attachmentBean.sidTitle = filmDownloadEntity.sidTitle
        return detailBean
    }
}
