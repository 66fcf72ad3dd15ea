/*
 * Prepares data for offline playback on the film detail page from finished downloads.
 * loadOfflineData fetches two things in parallel on IO: the finished tasks for a sid, and the
 * entity for the sid plus vid. refreshFakeEpisodeBeanFromDownLoadList then turns each finished
 * task into an episode item on Default and posts one EpisodeBean, whose metadata comes from the
 * target entity. fillDetailDpBean is used separately to point a FilmDetailDpBean at a downloaded
 * episode and its resume position.
 */
package com.heytap.longvideo.detail.utils

import androidx.lifecycle.viewModelScope
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.NetworkUtil2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingleOrNull

object OffLinePlayUtils {

    /**
     * 当前进度位置大于等于总时长的98.0%则重新开始播放
     */
    const val FINISH_RATIO = 0.98


    /**
     * 将[filmDownloadEntity]转换成[EpisodeBean.EpisodesBean]
     */
    private fun toEpisodesBean(filmDownloadEntity: FilmDownloadEntity): EpisodeBean.EpisodesBean {
        // Each item is marked cached and gets featureType 1, and its identifiers and titles are
        // copied from the entity.
        return EpisodeBean.EpisodesBean().apply {
            sid = filmDownloadEntity.sid
            eid = filmDownloadEntity.eid
            vid = filmDownloadEntity.vid
            isCached = true
            episode = filmDownloadEntity.episode
            episodeTitle = filmDownloadEntity.episodeTitle
            title = filmDownloadEntity.title
            sourceVideoId = filmDownloadEntity.sourceVideoId
            sourceAlbumId = filmDownloadEntity.sourceAlbumId
            featureType = 1
            duration = filmDownloadEntity.duration
            // The style is read from the network state at the moment of conversion, so the same
            // entity can give a different style online and offline.
            episodeStyle = if (NetworkUtil2.isNetworkConnected()) {
                filmDownloadEntity.episodeStyle
            } else {
                //无网络时使用数字样式显示剧集
                ListItemType.NUMBER.value
            }
            // The saved progress in seconds becomes the episode's watch time, as a string.
            watchTime = filmDownloadEntity.second.toString()
            // Pay types 0, 1 and 2 are kept. Any other value becomes 0.
            payStatus = when (filmDownloadEntity.payType.toInt()) {
                0 -> {
                    0
                }
                1 -> {
                    1
                }
                2 -> {
                    2
                }
                else -> {
                    0
                }
            }
        }
    }

    /**
     * 填充[FilmDetailDpBean]
     * @return FilmDetailDpBean
     */
    @JvmStatic
    fun FilmDetailDpBean.fillDetailDpBean(
        filmDownloadEntity: FilmDownloadEntity,
        model: FilmDetailViewModel
    ): FilmDetailDpBean {
        //当播放离线视频时，需要修改DetailDpBean的数据
        //修改DetailDpBean的title,eid,vid和targetPos以支持播放离线数据
        title = filmDownloadEntity.title
        // The target video id comes from sourceVideoId, not from the entity's vid.
        targetEid = filmDownloadEntity.eid
        targetVideoId = filmDownloadEntity.sourceVideoId
        // For example, second 590 and duration 600 give 0.983, which is at least 0.98, so playback
        // restarts at "0". Second 500 gives 0.833, so playback resumes at "500".
        targetPos = if (filmDownloadEntity.second.toFloat() / filmDownloadEntity.duration >= FINISH_RATIO) {
            //从头播放
            "0"
        } else {
            filmDownloadEntity.second.toString()
        }
        return this
    }

    /**
     * 加载离线数据
     */
    @JvmStatic
    fun loadOfflineData(sid: String, vid: String, viewModel: FilmDetailViewModel) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // supervisorScope keeps a failure in one async from cancelling the other or the
            // launch. The error is rethrown at await and caught below.
            supervisorScope {
                //只查询状态为已完成的下载任务
                val downloadTaskListTask = async {
                    ServiceRouter.getService(IVideoDownloadService::class.java)
                        .getTasksByStatus(sid, FilmDownloadTaskStatus.FINISHED).await()
                }
                // awaitSingleOrNull gives null when the source completes without emitting a value.
                val downloadEntityTask = async {
                    ServiceRouter.getService(IVideoDownloadService::class.java)
                        .getDownloadEntity(sid, vid).awaitSingleOrNull()
                }
                try {
                    // Both queries are already running before either is awaited. Any error from
                    // either one is logged, and nothing is posted.
                    val downloadEntity = downloadEntityTask.await()
                    val downloadTaskList = downloadTaskListTask.await()
                    refreshFakeEpisodeBeanFromDownLoadList(downloadEntity, downloadTaskList, viewModel)
                } catch (e: Throwable) {
                    YoliLog.error("AdPluginExtends", "loadOfflineData failed, e:$e")
                }
            }
        }
    }

    /**
     * 用已下载完成的剧集更新[EpisodeBean]
     */
    @JvmStatic
    fun refreshFakeEpisodeBeanFromDownLoadList(targetDownloadEntity: FilmDownloadEntity?, downloadEntities: List<FilmDownloadEntity>?, viewModel: FilmDetailViewModel) {
        // The work is handed to a new coroutine on Default, so this call returns at once.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            // With a null target entity, nothing is posted, even if finished downloads exist.
            targetDownloadEntity?.let { filmDownloadEntity ->
                val sid: String = filmDownloadEntity.sid
                val episodesList = ArrayList<EpisodeBean.EpisodesBean>()
                // A null list gives an EpisodeBean with no episodes.
                downloadEntities?.forEach { downloadEntity ->
                    episodesList.add(toEpisodesBean(downloadEntity))
                }
                viewModel.postEpisodeBean(buildEpisodeBean(viewModel, episodesList, sid, filmDownloadEntity))
            }
        }
    }

    /**
     * 生成[EpisodeBean]， 用于当前播放的[FilmDownloadEntity]
     * 注意：[EpisodeBean.MetadataBean]使用传入的currentDownloadEntity的对应字段进行赋值
     * @param currentDownloadEntity 当前播放的离线视频信息
     */
    private fun buildEpisodeBean(filmDetailViewModel: FilmDetailViewModel, episodesList: ArrayList<EpisodeBean.EpisodesBean>, currentSid: String, currentDownloadEntity: FilmDownloadEntity) : EpisodeBean {
        return EpisodeBean().apply {
            episodes = episodesList
            // This is 1 only when there are two or more cached episodes, and 0 for zero or one.
            moreEpisode = if (episodesList.size > 1) 1 else 0
            // The metadata is filled only from the current entity, never from the items in the
            // list.
            metadata = EpisodeBean.MetadataBean().apply {
                sid = currentSid
                title = currentDownloadEntity.title
                payStatus = currentDownloadEntity.payStatus
                contentType = currentDownloadEntity.contentType
                source = currentDownloadEntity.source
                sourceAlbumId = currentDownloadEntity.sourceAlbumId
                virtualSid = currentDownloadEntity.virtualSid
                featureType = 1
            }
            reportContent = FilmChannelReportContext().apply {
                sourcePageInfoEntity = filmDetailViewModel.sourcePageInfo.sourcePageInfo
            }
        }
    }
}
