/*
 * Finds the episode after the current one in the cast service's episode data, then loads its video
 * detail and reports the outcome through a caller's callback. The object is its own
 * ViewModelStoreOwner, so a single FilmCastViewModel, built lazily with the application context,
 * lives in a store held by this object. fetchNextEpisode checks the ID, finds the next episode and
 * asks the callback whether to go on. It then loads the detail, and the callback's isActive gates
 * both the success and the failure result of that load.
 */
package com.heytap.longvideo.detail.castscreen.util

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.AppContextHolder
import com.heytap.longvideo.detail.castscreen.viewmodel.FilmCastViewModel
import com.heytap.longvideo.detail.castscreen.viewmodel.VideoDetailLoadListener
import com.heytap.longvideo.framework.player.bean.VideoCastDataBean
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import app.log4.YoliLog
import app.service.ServiceRouter

/**
 * 投屏时获取下一集及其视频详情
 */
object NextEpisodesUtils : ViewModelStoreOwner {

    private const val TAG = "NextEpisodesUtils"

    /**
     * The store is never cleared in this object, so the view model it holds stays for as long as
     * the object lives.
     */
    private val store = ViewModelStore()

    /**
     * The default isValid accepts any non-null episode, and implementations may override it to add
     * conditions. isActive is checked only when the detail load reports back, not before it
     * starts.
     */
    interface NextEpisodeCallback {
        /** 检查并继续执行下一步 */
        fun isValid(episode: EpisodeBean.EpisodesBean?): Boolean = episode != null
        /** 检查是否还活跃（未被取消） */
        fun isActive(): Boolean
        /** 获取下一集成功，携带下一集信息与对应的视频详情 */
        fun onNextEpisode(episodesBean: EpisodeBean.EpisodesBean, videoDetailBean: VideoDetailBean)
        /** 获取下一集失败 */
        fun onError(reason: String)
    }

    private val castService: ICastService by lazy {
        ServiceRouter.getService(ICastService::class.java)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val viewModel: FilmCastViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(
            AppContextHolder.instance.context as Application
        )).get(FilmCastViewModel::class.java)
    }

    /**
     * A null or empty ID and a failed isValid check are reported directly to onError, without
     * checking isActive.
     */
    fun fetchNextEpisode(currentEid: String?, callback: NextEpisodeCallback) {
        if (currentEid.isNullOrEmpty()) {
            callback.onError("currentEid is null")
            return
        }
        val episodeData = castService.episodeData
        // If episodeData is not a VideoCastDataBean, the safe cast yields null and getNextEpisode
        // receives null for both data arguments.
        val episodeDataBean = episodeData as? VideoCastDataBean
        // 当且仅当条件满足继续执行
        val nextEpisodesBean = ScreenCastUtils.getNextEpisode(currentEid, episodeDataBean, episodeDataBean?.castEpisodeData)
        if (callback.isValid(nextEpisodesBean).not()) {
            callback.onError("不满足继续运行的条件$nextEpisodesBean")
            return
        }
        viewModel.loadVideoDetail(nextEpisodesBean, object : VideoDetailLoadListener {
            override fun onGetVideoDetailBeanSuccess(videoDetailBean: VideoDetailBean) {
                YoliLog.info(TAG, "onGetVideoDetailBeanSuccess videoDetailBean$videoDetailBean")
                // 当且仅当条件满足继续执行
                if (callback.isActive()) {
                    // The non-null assertion relies on isValid having accepted nextEpisodesBean.
                    // With the default isValid, that means it is not null.
                    callback.onNextEpisode(nextEpisodesBean!!, videoDetailBean)
                }
            }

            override fun onGetVideoDetailBeanFail() {
                YoliLog.info(TAG, "onGetVideoDetailBeanFail")
                if (callback.isActive()) {
                    callback.onError("onGetVideoDetailBeanFail")
                }
            }
        })
    }

    override val viewModelStore: ViewModelStore get() = store

}
