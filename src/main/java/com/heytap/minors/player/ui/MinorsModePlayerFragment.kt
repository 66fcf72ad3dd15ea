package com.heytap.minors.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.log4.YoliLog
import com.heytap.longvideo.detail.databinding.MinorsDetailPlayerviewBinding
import com.heytap.longvideo.detail.player.core.FilmPlayerPluginService
import com.heytap.longvideo.detail.player.plugin.LongPressPlugin
import com.heytap.longvideo.detail.player.plugin.PlaySpeedPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerMidAdPlugin
import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin
import com.heytap.longvideo.detail.player.plugin.ResolutionPlugin
import com.heytap.longvideo.detail.player.plugin.SettingPlugin
import com.heytap.longvideo.detail.player.plugin.VipBusinessPlugin
import com.heytap.longvideo.detail.player.plugin.playplugin.PlayStatisticPlugin
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.FilmDetailDpBean
import com.heytap.longvideo.detail.viewmodel.selector.FilmPlayEntitySelector
import com.heytap.longvideo.framework.player.plugins.IPlayerPlugin
import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.minors.player.plugin.MinorsPlayErrorPlugin
import com.heytap.minors.player.plugin.MinorsPlayNextVideoPlugin
import com.heytap.minors.player.plugin.MinorsPlayPluginImpl
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import player.api.PlayerContainer
import player.extras.SourcePageWrapper
import playerevent.PlayVideoListener
import plugin.Player2
import plugin.PluginContext

/**
 * The player of the minors page (MinorsModeFilmActivity): the minors player view of
 * minors_detail_playerview with the minors play plug-ins and the shared ones they reach by name.
 * It loads the minors play detail of the link the activity was opened with, picks the entity to
 * play as the film detail page does, and hands it to the plug-ins.
 */
class MinorsModePlayerFragment : Fragment(), PluginContext {

    private var binding: MinorsDetailPlayerviewBinding? = null
    private val pluginService = FilmPlayerPluginService()
    private lateinit var viewModel: FilmDetailViewModel
    private lateinit var playModel: FilmDetailPlayModel
    private lateinit var entitySelector: FilmPlayEntitySelector

    private val entityCallback = object : FilmPlayEntitySelector.PlayEntityCallback {
        override fun onPlayEntitySelected(videoDetailBean: VideoDetailBean, episodeBean: SelectEpisodeItemBean) {
            YoliLog.info(TAG, "onPlayEntitySelected startPos:" + videoDetailBean.startPosition)
            playModel.videoDetailHolder.setVideoDetail(videoDetailBean)
        }
    }

    private val mediaDetailObserver = Observer<EpisodeBean?> { bean ->
        bean ?: return@Observer
        entitySelector.selectPlayEntity(viewModel.dpBean, bean, viewModel.historyEntity, entityCallback)
    }

    private val videoDetailObserver = Observer<VideoDetailBean?> { detail ->
        detail ?: return@Observer
        val plugins = pluginService.getPlugin(PlayVideoListener::class.java)
        plugins.onPrepareVideo(detail)
        plugins.playVideo(detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FilmDetailViewModel::class.java]
        playModel = ViewModelProvider(this)[FilmDetailPlayModel::class.java]
        entitySelector = FilmPlayEntitySelector(viewModel, playModel)
        PLUGINS.forEach { pluginService.registerPlugin(it) }
        lifecycle.addObserver(pluginService)
        pluginService.setPluginListener(object : Player2 {
            override fun replay() {
                playModel.videoDetailHolder.videoDetail.value?.let { videoDetailObserver.onChanged(it) }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = MinorsDetailPlayerviewBinding.inflate(inflater, container, false)
        binding = viewBinding
        viewBinding.minorsPlayerView.lifecycleOwner = viewLifecycleOwner
        viewBinding.minorsPlayerView.setViewModelStoreOwner(this)
        viewBinding.minorsPlayerView.observeData()
        pluginService.setPluginContext(this)
        viewModel.mediaDetailData.observe(viewLifecycleOwner, mediaDetailObserver)
        playModel.videoDetailHolder.videoDetail.observe(viewLifecycleOwner, videoDetailObserver)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshPlayerView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.minorsPlayerView?.onDestroy()
        binding = null
    }

    /**
     * Loads the minors play detail of the link in the activity's current intent; a new intent
     * brings a new link.
     */
    fun refreshPlayerView() {
        val linkValue = activity?.intent?.getStringExtra("linkValue")
        YoliLog.info(TAG, "refreshPlayerView linkValue:$linkValue")
        // the page's report info, which the loaded detail carries, as the film detail page sets it
        viewModel.sourcePageInfo = SourcePageWrapper(SourcePageInfoEntity("minorsModePlay"), hashCode())
        viewModel.bindDpBean(FilmDetailDpBean().apply { setLinkValue(linkValue) })
        viewModel.loadMinorsPlayDetail()
    }

    fun resetFullScreen() {
        playModel.videoDetailHolder.setPlayerFullScreen(false)
    }

    /**
     * The page is finishing: the shared film player stops playing for it.
     */
    fun finish() {
        PlayControlPanel.getInstance().release()
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun getFragment(): Fragment = this

    override fun getPlayerView(): PlayerContainer? = binding?.minorsPlayerView

    override fun getPlaybackInfo(): HoverModeHelper? = null

    override fun getControlPanel(): ControlPanel = PlayControlPanel.getInstance()

    override fun getPluginContainer(): ViewGroup? = binding?.pluginContainer

    companion object {
        private const val TAG = "MinorsModePlayerFragment"

        private val PLUGINS = listOf<Class<out IPlayerPlugin>>(
            MinorsPlayPluginImpl::class.java,
            PlayerAdPlugin::class.java,
            PlayerMidAdPlugin::class.java,
            VipBusinessPlugin::class.java,
            MinorsPlayErrorPlugin::class.java,
            MinorsPlayNextVideoPlugin::class.java,
            PlayStatisticPlugin::class.java,
            SettingPlugin::class.java,
            PlaySpeedPlugin::class.java,
            ResolutionPlugin::class.java,
            PopTipsPlugin::class.java,
            LongPressPlugin::class.java,
        )
    }
}
