/*
 * Declares the download dialog's side operations, registered under a service route path. It covers
 * starting the download flow for one episode, building the download fragment and showing a dialog,
 * exposing episode data as LiveData, and reporting named events with string key-value data.
 */
package com.heytap.longvideo.protocols.download

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.heytap.longvideo.protocols.download.bean.DownloadDialogArgs
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean
import com.heytap.longvideo.protocols.framework.IService
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.component.app.service.Service

import film.episode.EpisodeRepository

import java.util.HashMap

/**
 * 下载弹窗所需的其他业务。
 */
@Service(path = "/offline_video/service/download_business")
interface IDownloadBusinessService : IService {

    /**
     * Takes both the single EpisodesBean entry and its enclosing EpisodeBean, plus a
     * LifecycleOwner and an EpisodeRepository passed under the name onDataListener.
     */
    fun startDownloadFlow(
        appScene: String,
        episodesBean: EpisodeBean.EpisodesBean,
        episodeBean: EpisodeBean,
        lifecycleOwner: LifecycleOwner,
        onDataListener: EpisodeRepository,
    )

    /**
     * The theme may be null.
     */
    fun createDownloadFragment(downloadDialogArgs: DownloadDialogArgs, theme: DesignThemeRes?): Fragment

    fun showDialog(designMode: Int, dialog: DialogFragment)

    /**
     * Returned as LiveData, so observers bound to a lifecycle receive the latest
     * DownloadEpisodeBean and later updates only while that lifecycle is active.
     */
    fun getDownloadEpisodeData(): LiveData<DownloadEpisodeBean>

    fun reportEvent(eventName: String, data: HashMap<String, String>)
}
