/*
 * Plays a muted promotional video on an intro page. If the video fails to load, it shows a
 * 15-second countdown slideshow of playbill images instead. The activity-scoped view model drives
 * the page: onCreate asks it to load the video, and the fragment collects three streams from it.
 * videoState picks video or playbill, playState steps through caption pages 0 to 2 with their
 * animations, and effects handles replay and end of playback. Progress from either the player view
 * or the countdown timer goes back to the view model through onPlayProgress.
 */
package com.heytap.yoli.ui.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garberex.responsiveui.config.UIConfig
import com.heytap.browser.player.ui.SimplePlayerView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.setMarginTop
import com.heytap.common.utils.setOnApplyWindowInset
import com.heytap.common.utils.updateLayoutParams
import com.heytap.common.utils.updateMargin
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.FragmentSelectedFilmAdvocacyVideoBinding
import com.heytap.yoli.utils.MultiAnimationHelper
import com.heytap.yoli.utils.PlaybillCountDownTimer
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.viewmodel.SelectedFilmCommonViewModel
import com.heytap.yoli.viewmodel.ViewModelStates.ControlState
import com.heytap.yoli.viewmodel.ViewModelStates.LoadVideoState
import com.heytap.yoli.viewmodel.ViewModelStates.EffectState.PlayEndEffect
import com.heytap.yoli.viewmodel.ViewModelStates.EffectState.ReplayEffect
import app.log4.YoliLog
import app.common3.BuildFlags
import app.video.util.ChannelSwitchManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import player.api.Playable
import kotlin.LazyThreadSafetyMode

class AdvocacyVideoFragment : BaseFragment() {

    /**
     * Only set between onCreateView and onDestroyView, so every access is null-safe and callbacks
     * that arrive after the view is gone do nothing.
     */
    private var binding: FragmentSelectedFilmAdvocacyVideoBinding? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * factory is picked by the "openMode" intent extra, falling back to "default" when the
     * activity or the extra is missing.
     */
    private val viewModel: SelectedFilmCommonViewModel by activityViewModels {
        val openMode = activity?.intent?.getStringExtra("openMode") ?: "default"
        SelectedFilmCommonViewModel.getFactory(openMode)
    }
    // Set when playback has ended; the next resume seeks back to the start
    private var needRestart = false

    /**
     * NONE mode skips locking, so the timer must first be touched from a single thread. It runs
     * 15000 ms with a 1000 ms tick, giving 15 progress updates.
     */
    private val playbillTimer by lazy(LazyThreadSafetyMode.NONE) {
        PlaybillCountDownTimer(this, COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading is requested once per fragment instance here, so recreating only the view
        // re-collects the existing state instead of loading again.
        viewModel.loadVideo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSelectedFilmAdvocacyVideoBinding.inflate(inflater, container, false)
        // In home-and-video mode the swipe-up tip is shown and the arrow icon hidden. Otherwise
        // the tip gets the click-next text but starts hidden, and playState fades it in later.
        binding?.arrowNext?.tvArrowTip?.visibility = if (viewModel.isHomeAndVideo) View.VISIBLE else View.GONE
        binding?.arrowNext?.tvArrowTip?.setText(if (viewModel.isHomeAndVideo) {
            R.string.tv_swipe_up_tip
        } else {
            R.string.tv_click_next_tip
        })
        binding?.arrowNext?.ivArrowNext?.visibility  = if (viewModel.isHomeAndVideo) View.GONE else View.VISIBLE
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.lottieView?.clearAnimation()
    }

    override fun onDestroyView() {
        // Clears the Lottie animation before the view is released, because the binding is nulled
        // right after super.
        binding?.lottieView?.clearAnimation()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // A null binding counts as visible here, so the shared player is still paused. Only a view
        // whose Lottie was hidden, after a failed load, skips pausing.
        if (binding?.lottieView?.isVisible != false) {
            PlayControlPanel.getInstance().pause()
            binding?.lottieView?.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // needRestart is set by PlayEndEffect, so a page resumed after the video ended plays from
        // position 0 rather than from the end.
        if (needRestart) {
            PlayControlPanel.getInstance().playerManager.seekTo(0)
            needRestart = false
        }
        if (binding?.lottieView?.isVisible != false) {
            binding?.apply {
                // Resumes through the shared control panel with the playable already attached to
                // the player view.
                PlayControlPanel.getInstance().play(
                    "bus_short_video",
                    playerView.playable, 0L,
                    playerView
                )
                lottieView.resumeAnimation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YoliLog.debug(TAG, "onViewCreated")
        initListeners()
        bindObservers()
        initWindowTypeObserver()
        binding?.arrowNext?.root?.setOnApplyWindowInset()
    }

    override fun trackPageID(): String {
        return "cinema_introduction"
    }

    override fun trackPageType(): String {
        return "1"
    }

    override fun trackPageValue(): String {
        return "page_1"
    }

    override fun trackPageExtras(): MutableMap<String, String>? {
        return null
    }

    /**
     * Resizes the background, the player and the caption margins per window class. For example,
     * LARGE gives a 540 dp square player 60 dp from the top with 268 dp side margins. MEDIUM uses
     * 540 dp on tablets and 360 dp otherwise, and any other class uses 360 dp with 36 dp margins.
     */
    override fun onWindowTypeChange(
        isFoldingStateChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onWindowTypeChange: isFoldingStateChanged=$isFoldingStateChanged, windowType=$windowType," +
                    " windowSplitType=$windowSplitType, isTabletDevice=${isTabletDevice()}, " +
                    "columnCount=${getResponsiveUIModel()?.columnCount()}"
            )
        }
        when (windowType) {
            UIConfig.WindowType.LARGE -> {
                binding?.apply {
                    ivBg.setImageResource(R.drawable.bg_advocacy_expanded)
                    playerView.setMarginTop(60.getDp())
                    playerView.updateLayoutParams(540.getDp(), 540.getDp())
                    groups.root.updateMargin(268.getDp(), bottom = 113.getDp(), end = 268.getDp())
                }
            }
            UIConfig.WindowType.MEDIUM -> {
                if (isTabletDevice()) {
                    binding?.apply {
                        ivBg.setImageResource(R.drawable.bg_advocacy_medium)
                        playerView.setMarginTop(188.getDp())
                        playerView.updateLayoutParams(540.getDp(), 540.getDp())
                        groups.root.updateMargin(154.getDp(), bottom = 152.getDp(), end = 154.getDp())
                    }
                } else {
                    binding?.apply {
                        ivBg.setImageResource(R.drawable.bg_advocacy_mid)
                        playerView.setMarginTop(85.getDp())
                        playerView.updateLayoutParams(360.getDp(), 360.getDp())
                        groups.root.updateMargin(154.getDp(), bottom = 108.getDp(), end = 154.getDp())
                    }
                }
            }
            else -> {
                binding?.apply {
                    ivBg.setImageResource(R.drawable.bg_advocacy_small)
                    playerView.setMarginTop(102.getDp())
                    playerView.updateLayoutParams(360.getDp(), 360.getDp())
                    groups.root.updateMargin(36.getDp(), bottom = 127.getDp(), end = 36.getDp())
                }
            }
        }
    }

    private fun initListeners() {
        binding?.arrowNext?.root?.setOnClickListener {
            onArrowNextClick(it)
        }
        binding?.lottieView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // Drops the finished Lottie animation so it does not stay on its last frame.
            override fun onAnimationEnd(animation: Animator) {
                binding?.lottieView?.clearAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        binding?.playerView?.setPlayerViewListener(object : SimplePlayerView.SimplePlayerViewListener {
            override fun onPrepared() {
                super.onPrepared()
                // Once the player is prepared, the playbill fallback group is hidden in case it
                // was showing.
                binding?.groupPlaybill?.root?.visibility = View.GONE
            }

            override fun onComplete() {
                YoliLog.debug(TAG, "onComplete: Real Completed")
            }

            override fun onPlaying() {
                super.onPlaying()
            }

            override fun onPositionUpdateInternal(
                currentPosition: Long,
                duration: Long
            ) {
                // Video progress takes the same path into the view model as the countdown timer's
                // progress, so the view model sees one progress source whichever mode is active.
                viewModel.onPlayProgress(currentPosition, duration)
            }
        })
    }

    private fun onArrowNextClick(it: View) {
        // Home-and-video mode only pauses. Otherwise it sends a stop event and reports a "goto"
        // click on page_3.
        if (viewModel.isHomeAndVideo) {
            viewModel.sendEvent(ControlState.ControlPause)
        } else {
            viewModel.sendEvent(ControlState.ControlStop)
            reportArrowClick()
        }
    }

    private fun bindObservers() {
        // Launched on the fragment scope but bound to the view lifecycle captured in
        // onViewCreated. Collection stops when that view is destroyed and starts again with the
        // next onViewCreated.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.videoState.collect {
                    when (it) {
                        is LoadVideoState.LoadVideoSuccess -> {
                            if (BuildFlags.isDebug) {
                                YoliLog.debug(TAG, "playState: LoadVideoSuccess = ${it.video}")
                            }
                            // Making the Lottie view visible also lets onPause and onResume drive
                            // the player for this view.
                            binding?.lottieView?.isVisible = true
                            playVideo(it.video)
                        }
                        is LoadVideoState.LoadVideoFailed -> {
                            if (BuildFlags.isDebug) {
                                YoliLog.debug(TAG, "playState: LoadVideoFailed")
                            }
                            binding?.groupPlaybill?.root?.visibility = View.VISIBLE
                            // On failure the playbill group is shown and the Lottie view hidden,
                            // which makes onPause and onResume leave the player alone. The
                            // countdown then stands in for the video.
                            binding?.lottieView?.isVisible = false
                            startPrePlaybill()
                        }
                        is LoadVideoState.LoadVideoLoading -> {
                        }
                    }
                }
            }

        }
        // Suspends while the fragment is not resumed. collectLatest cancels handling of an older
        // state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.playState.collectLatest {
                YoliLog.info(TAG, "playState: ${it.position}, lastReplay=${it.lastReplay}, playbill = ${it.isPlayBill} ")
                // A negative position means no caption page is active yet, so nothing is animated
                // or reported.
                if (it.position < 0) {
                    return@collectLatest
                }
                val position = it.position
                // On the third page outside card mode, the tip fades from 0 to 1 alpha over 2000
                // ms. Its visibility becomes VISIBLE when the fade starts, so later emissions skip
                // the fade.
                if (position == 2 && !viewModel.isCardMode) {
                    val tvArrowTip = binding?.arrowNext?.tvArrowTip
                    if (tvArrowTip != null && tvArrowTip.visibility != View.VISIBLE) {
                        ObjectAnimator.ofFloat(tvArrowTip, "alpha", 0f, 1f).apply {
                            duration = 2000
                            addListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                    tvArrowTip.visibility = View.VISIBLE
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            })
                            start()
                        }
                    }
                }
                // The caption group animates unless this state is flagged lastReplay. The middle
                // PlayParam value is 4000 in playbill mode and 7100 in video mode.
                if (!it.lastReplay) {
                    val params = if (it.isPlayBill) {
                        MultiAnimationHelper.PlayParam(500L, 4000, 500L)
                    } else {
                        MultiAnimationHelper.PlayParam(500L, 7100, 500)
                    }
                    showGroupAnimation(position, params)
                }
                // Playbill mode also animates the image for the same page.
                if (it.isPlayBill) {
                    showPlaybillAnimation(position)
                }
                reportPage(position)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.effects.collect {
                when (it) {
                    is ReplayEffect -> {
                        // Replay restarts the countdown in playbill mode. In video mode it replays
                        // the attached playable, and does nothing if the player view or playable
                        // is null.
                        if (it.isPlayBill) {
                            playbillTimer.reStart()
                        } else {
                            binding?.playerView?.let { playerView ->
                                playerView.playable?.let { playable ->
                                    PlayControlPanel.getInstance().replay(playable, playerView)
                                }
                            }
                        }
                    }
                    is PlayEndEffect -> {
                        // Marks the video to restart from 0 on the next resume. Home-and-video
                        // mode pauses the shared player, and other modes send a stop event.
                        needRestart = true
                        if (viewModel.isHomeAndVideo) {
                            PlayControlPanel.getInstance().pause(true)
                        } else {
                            viewModel.sendEvent(ControlState.ControlStop)
                        }
                    }
                }
            }
        }
    }

    private fun playVideo(playable: Playable) {
        binding?.playerView?.let {
            PlayControlPanel.getInstance().play(
                "bus_short_video",
                playable, 0L,
                it
            )
            // The channel is muted right after play starts, so the promotional video always runs
            // silent here.
            ChannelSwitchManager.getInstance().setChannelMuted("bus_short_video", true)
            playLottieAnimation()
        }
    }

    private fun reportPage(position: Int) {
        // Maps position 0 to page_1, 1 to page_2 and 2 to page_3. Any other value also reports
        // page_1.
        SelectedFilmReportManager.reportAdvocacyContent(if (position == 1) {
            "page_2"
        } else if (position == 2) {
            "page_3"
        } else {
            "page_1"
        })
    }

    private fun reportArrowClick() {
        SelectedFilmReportManager.reportAdvocacyClick("page_3", "goto")
    }

    private fun showPlaybillAnimation(position: Int) {
        // When the cycle returns to page 0, the third image from the previous round is hidden
        // first.
        if (position == 0) {
            binding?.groupPlaybill?.ivPlaybill3?.visibility = View.GONE
        }
        binding?.let {
            val img = when (position) {
                1 -> {
                    it.groupPlaybill.ivPlaybill2
                }
                2 -> {
                    it.groupPlaybill.ivPlaybill3
                }
                else -> {
                    it.groupPlaybill.ivPlaybill1
                }
            }
            // Pages 0 and 1 show images 1 and 2, and any other value falls back to image 1. The
            // last argument is true for every position except 2.
            MultiAnimationHelper(this, img, MultiAnimationHelper.PlayParam(500L, 4000, 500L),
                position != 2).showAnimation()
        }
    }

    private fun showGroupAnimation(position: Int, pram: MultiAnimationHelper.PlayParam) {
        binding?.let {
            val group = when (position) {
                1 -> {
                    it.groups.group2
                }
                2 -> {
                    it.groups.group3
                }
                else -> {
                    it.groups.group1
                }
            }
            // Uses the caption group for the page, falling back to group 1. The last argument is
            // true only for positions 0 and 1.
            MultiAnimationHelper(this, group, pram,
                position < 2).showAnimation()
        }
    }

    private fun startPrePlaybill() {
        // Defers the countdown until the fragment is resumed. The callback is assigned before
        // start so the first tick already reaches the view model.
        lifecycleScope.launchWhenResumed {
            playbillTimer.playCallback = object : PlaybillCountDownTimer.TimerCallback {
                override fun onComplete() {
                    // The end of the countdown is reported to the view model as completion of the
                    // page.
                    viewModel.handleComplete()
                }

                override fun onPositionUpdateInternal(currentPosition: Long, duration: Long) {
                    viewModel.onPlayProgress(currentPosition, duration)
                }

            }
            playbillTimer.start()
        }
    }

    private fun playLottieAnimation() {
        binding?.lottieView?.playAnimation()
    }

    companion object {
        const val TAG = "AdvocacyVideoFragment"
        /**
         * 15000 ms total with a 1000 ms tick.
         */
        const val COUNT_DOWN_MILLIS = 15000L
        const val COUNT_DOWN_INTERVAL = 1000L
    }

}
