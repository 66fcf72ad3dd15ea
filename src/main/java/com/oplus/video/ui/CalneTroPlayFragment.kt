package com.oplus.video.ui

import adapteritem.ItemContext
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.heytap.mid_kit.common.hover.HoverModeModel
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.yoli.component.utils.ScreenUtils3
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SelectedVideoBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.bean.VideoSelectType
import com.oplus.localvideo.share.VideoShareManager
import com.oplus.localvideo.utils.LocalVideoDataManager
import com.oplus.sysvideoplayer.databinding.CalneTroPlayFragmentBinding
import com.oplus.video.ControllerViewModel
import com.oplus.video.PlayerControlListener
import com.oplus.video.cast.CastCallback
import com.oplus.video.cast.CastManager
import com.oplus.video.cast.HeyCastDeviceListActivity
import com.oplus.video.network.viewmodel.RecommendViewModel
import com.oplus.video.utils.SafeIntentUtils
import com.oplus.video.utils.VideoUtils
import com.oplus.video.utils.WindowBrightnessUtils
import com.oplus.video.view.SysPlayerView
import com.heytap.longvideo.list.pb.PbLocalVideoListV2

/**
 * The local player page that [CalneTroPlayActivity] hosts: it plays the video selected in
 * [LocalVideoDataManager] in the player view, steps through the list it was opened from, and
 * answers the controller's buttons as [SysPlayerView] hands them on.
 */
class CalneTroPlayFragment : Fragment(), PlayerControlListener {

    lateinit var mBinding: CalneTroPlayFragmentBinding

    private lateinit var controllerViewModel: ControllerViewModel
    private lateinit var recommendViewModel: RecommendViewModel
    private var hoverModeModel: HoverModeModel? = null
    private var isFromList = false
    private var recommendPaddingBottom = 0

    private val castCallback = object : CastCallback {
        override fun onConnected(device: Any?) {
            controllerViewModel.setSleepMode(true)
        }

        override fun onDisconnected(device: Any?) {
            controllerViewModel.setSleepMode(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = CalneTroPlayFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        controllerViewModel = HeytapViewModelProviders.of(activity).get(ControllerViewModel::class.java)
        recommendViewModel = HeytapViewModelProviders.of(activity).get(RecommendViewModel::class.java)
        controllerViewModel.mediaInfo = ItemContext(this)
        isFromList = SafeIntentUtils.getBooleanExtra(activity.intent, "com.oplus.video.IS_FROM_LIST", false)
        controllerViewModel.setMuted(isFromList)
        recommendPaddingBottom = mBinding.sysHorizontalRecommendView.paddingBottom

        mBinding.sysPlayerView.setLifecycleOwner(viewLifecycleOwner)
        mBinding.sysPlayerView.setControllerView(mBinding.sysPlayerControllerView)
        mBinding.sysPlayerView.setSysPlayerViewListener(this)

        // A video that another app hands over (ACTION_VIEW) comes as the intent's data; a list
        // hands its choice through LocalVideoDataManager.
        val video = activity.intent.data?.let { videoOf(it) } ?: LocalVideoDataManager.getInstance().selectedVideo
        if (video == null) {
            activity.finish()
            return
        }
        CastManager.init(video.uri?.let { Uri.parse(it) })
        CastManager.setCastControlView(mBinding.sysCastView)
        CastManager.registerCastConnectListener(castCallback)
        registerHoverMode()

        recommendViewModel.updatePlaybackState(!isFromList, isFromList)
        recommendViewModel.loadPlayingRecommend().observe(viewLifecycleOwner) { bindPlayingRecommend(it) }
        play(video)
    }

    /** The video at a file or media store uri, named after its file. */
    private fun videoOf(uri: Uri): LocalVideoInfoBean {
        val path = VideoUtils.getFilePath(requireContext(), uri)
        return LocalVideoInfoBean().apply {
            this.uri = uri.toString()
            localPath = path
            displayName = VideoUtils.getFileName(path, true) ?: path
            title = VideoUtils.getFileName(path, false) ?: displayName
        }
    }

    private fun registerHoverMode() {
        if (!HoverModeUtils.isHoverModeEnable()) return
        val model = HoverModeModel()
        hoverModeModel = model
        model.registerHoverModeForFragment(this, mBinding.sysPlayZone, FragmentHoverModeCallback(this, mBinding.sysHorizFoldGuide))
    }

    private fun play(video: LocalVideoInfoBean) {
        LocalVideoDataManager.getInstance().selectedVideo = video
        CastManager.setPlayUri(video.uri?.let { Uri.parse(it) })
        controllerViewModel.setVideoName(video.title ?: video.displayName.orEmpty())
        updateNeighbours()
        controllerViewModel.setSpeed(1f)
        PlayControlPanel.globalSysPlayControlPanel?.getPlayer()
            ?.playWithView(SysPlayerView.SOURCE_KEY, video, 0L, true, mBinding.sysPlayerView)
    }

    /** Previous and next video of the list this page was opened from. */
    private fun neighbour(step: Int): LocalVideoInfoBean? {
        if (!isFromList) return null
        val list = LocalVideoDataManager.getInstance().videoList ?: return null
        val index = list.indexOf(LocalVideoDataManager.getInstance().selectedVideo)
        return if (index < 0) null else list.getOrNull(index + step)
    }

    private fun updateNeighbours() {
        controllerViewModel.setLockVisible(neighbour(-1) != null)
        controllerViewModel.setTipsVisible(neighbour(1) != null)
    }

    private fun playNeighbour(step: Int) {
        neighbour(step)?.let { play(it) }
    }

    private fun bindPlayingRecommend(data: PbLocalVideoListV2.LocalVideoPageResponseV2?) {
        val element = data?.elementsList?.firstOrNull { it.dataType == VideoDrawerDataType.TWO_N.code } ?: return
        val items = element.contentsList.mapIndexed { index, item ->
            SysAdapterItemInfo().apply {
                viewType = 1
                templateID = element.contentTemplateCode
                recommendInfo = item
                position = index
            }
        }
        if (items.isEmpty()) return
        mBinding.sysHorizontalRecommendView.bindData(element.title, items)
        mBinding.sysVerticalRecommendView.bindData(element.title, items)
    }

    /** While hovering the recommend list sits on the fold without its bottom padding. */
    fun applyRecommendPadding(enable: Boolean) {
        val view = mBinding.sysHorizontalRecommendView
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, if (enable) recommendPaddingBottom else 0)
    }

    /** Back leaves the page unless the screen is locked: then it only brings the controls back. */
    fun checkFinishActivity() {
        if (controllerViewModel.isFullscreen()) {
            mBinding.sysPlayerControllerView.show()
            return
        }
        activity?.finish()
    }

    override fun onResume() {
        super.onResume()
        mBinding.sysPlayerView.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        mBinding.sysPlayerView.setPlayable3(LocalVideoDataManager.getInstance().selectedVideo)
    }

    override fun onDestroyView() {
        CastManager.unregisterCastConnectListener(castCallback)
        CastManager.release()
        PlayControlPanel.globalSysPlayControlPanel?.stop()
        super.onDestroyView()
    }

    // Player events from SysPlayerView.
    override fun onPlayReady() {}

    override fun onPlayStart() {}

    override fun onPlayCompleted() {}

    override fun onPlayError(code: Int, errorMessage: String?, errorException: Any?) {}

    override fun onBackPressed() {}

    override fun onNextVideo() {}

    // Controller buttons, named as SysPlayerControllerView dispatches them.
    override fun onBackClick2(view: View?) {
        checkFinishActivity()
    }

    /** The full-screen button: turns the page between portrait and landscape. */
    override fun onPlayPauseClick(view: View?) {
        val activity = activity ?: return
        activity.requestedOrientation = if (ScreenUtils3.isContextPortrait(activity)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /** The lock button. */
    override fun onForwardClick(view: View?) {
        controllerViewModel.setFullscreen(!controllerViewModel.isFullscreen())
    }

    override fun onNextClick(view: View?) {
        playNeighbour(1)
    }

    override fun onSettingClick(view: View?) {
        val dialog = LocalVideoSettingDialog()
        dialog.setListener(settingListener)
        dialog.show(childFragmentManager, LocalVideoSettingDialog.TAG)
    }

    /** The settings panel's brightness and volume bars, its share button and its recommend switch. */
    private val settingListener = object : LocalVideoSettingDialog.VideoSettingListener {
        override fun onProgressChanged(type: Int, value: Int) {
            val activity = activity ?: return
            if (type == LocalVideoSettingDialog.BRIGHTNESS_TYPE) {
                WindowBrightnessUtils.setWindowBrightness(activity.window, value)
            } else if (type == LocalVideoSettingDialog.VOLUME_TYPE) {
                (activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                    .setStreamVolume(AudioManager.STREAM_MUSIC, value, 0)
            }
        }

        override fun onVideoShareClick(view: View) {
            val video = LocalVideoDataManager.getInstance().selectedVideo ?: return
            VideoShareManager(requireActivity()).shareVideo(SelectedVideoBean(arrayListOf(video), true, VideoSelectType.USER_PICK))
        }

        override fun onRecommendChanged(isRecommend: Boolean) {
            val visibility = if (isRecommend) View.VISIBLE else View.GONE
            mBinding.sysHorizontalRecommendView.visibility = visibility
            mBinding.sysVerticalRecommendView.visibility = visibility
        }
    }

    /** The backward button. */
    override fun onFullscreenClick(view: View?) {
        playNeighbour(-1)
    }

    override fun onCastScreenClick(view: View?) {
        startActivity(Intent(requireContext(), HeyCastDeviceListActivity::class.java))
    }

    override fun onCastOffClick(view: View?) {
        CastManager.castHelper?.stop()
    }

    /** The play/pause button: SysPlayerView has already toggled the player. */
    override fun onPlayEndLayoutClick(view: View?) {}

    /** Replay at play end. */
    override fun onPlayEndMoreClick(view: View?) {
        LocalVideoDataManager.getInstance().selectedVideo?.let { play(it) }
    }

    override fun onPlayEndRecommendClick(view: View?) {
        playNeighbour(1)
    }

    /** The play-end lock item. */
    override fun onPlayEndItemClick(view: View?) {
        onForwardClick(view)
    }

    override fun onSpeedClick(view: View?) {
        val dialog = SysSpeedDialog()
        dialog.setSpeeds(SysSpeedDialog.getSpeedOptions().toFloatArray())
        dialog.setCurrentSpeed(controllerViewModel.speed.value ?: 1f)
        dialog.setOnItemClickListener { speed ->
            mBinding.sysPlayerView.setPlaySpeed(speed, "click")
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "SysSpeedDialog")
    }
}
