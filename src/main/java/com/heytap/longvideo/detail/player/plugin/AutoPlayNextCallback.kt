/*
 * Handles the result of loading the next episode's detail while casting. On failure it stops the
 * cast service. On success it switches local playback to that episode through the play-next
 * plugin, then restarts casting with the loaded detail, the service's current cast type, episode
 * data and resolution list, and the index given at construction.
 */
package com.heytap.longvideo.detail.player.plugin

import com.heytap.longvideo.detail.castscreen.viewmodel.VideoDetailLoadListener
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayNextVideoPlugin
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import logging.AppLog

internal class AutoPlayNextCallback(
    private val bean: EpisodeBean.EpisodesBean,
    private val plugin: ScreenCastPlugin,
    private val index: Int
) : VideoDetailLoadListener {

    override fun onGetVideoDetailBeanFail() {
        AppLog.info("ScreenCastPlugin", "onGetVideoDetailBeanFail: selectedEpisode:${bean.eid} ${bean.episodeTitle}")
        plugin.getCastServiceOf().stop()
    }

    override fun onGetVideoDetailBeanSuccess(videoDetailBean: VideoDetailBean) {
        AppLog.info("ScreenCastPlugin", "onGetVideoDetailBeanSuccess: selectedEpisode:${bean.eid} ${bean.episodeTitle}")
        // The plugin registered under "playNextVideoPlugin" must be a PlayNextVideoPlugin, or this
        // cast throws.
        val playNextVideoPlugin =
            (plugin.getPluginManagerOf()
                .getPlugin("playNextVideoPlugin") as PlayNextVideoPlugin)
        playNextVideoPlugin.playEpisode(bean, true)
        // The service's episodeData must be a VideoCastDataBean at this point, or the cast throws
        // before casting restarts.
        plugin.getCastServiceOf().startCastService(
            0, "Detail.AutoPlayNext", plugin.getCastServiceOf().currentScreenCastType,
            plugin.getCastServiceOf().episodeData as VideoCastDataBean, videoDetailBean,
            plugin.getCastServiceOf().resolutionList,
            index, 0
        )
    }
}
