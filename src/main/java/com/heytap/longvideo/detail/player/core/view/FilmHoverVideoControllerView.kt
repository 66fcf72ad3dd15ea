/*
 * Builds the multi-panel controller shown in hover mode on the film detail player, and keeps its
 * play, lock, seek bar and time labels in sync with LiveData on the shared play model. The view is
 * constructed, usually through create, and then needs setControllerListener and setupViewModels
 * before it can be used. User clicks and scrubs go out through the controller listener. Model
 * updates come back in through observers that redraw icons, move the seek bar and enable or
 * disable the panel. The isSeeking flag decides which position stream drives the seek bar.
 */
package com.heytap.longvideo.detail.player.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getPx
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailPlayerviewBinding
import com.heytap.longvideo.detail.utils.DurationFormatter
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.mid_kit.common.hover.HoverModeModel
import com.heytap.mid_kit.common.hover.view.HoverVideoControllerView
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

class FilmHoverVideoControllerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HoverVideoControllerView(context, attrs, defStyleAttr) {

    /**
     * Set only through setControllerListener; a play click, scrub or retry click before that call
     * throws, because the property is lateinit.
     */
    private lateinit var controlListener: FilmPlayerControllerUI.ControllerListener
    private lateinit var filmPlayModel: FilmDetailPlayModel
    private lateinit var filmViewModel: FilmDetailViewModel
    private lateinit var lifeCycleOwner: LifecycleOwner

    /**
     * Optional; when it is null, updatePanelEnabled never disables the panel.
     */
    private var hoverModel: HoverModeModel? = null

    private var brightnessBar: FilmHoverIconProgressBar? = null
    private var volumeBar: FilmHoverIconProgressBar? = null
    private var playButton: DrawableView? = null
    private var lockButton: DrawableView? = null
    private var controlsContainer: LinearLayout? = null
    private var positionText: TextView? = null
    private var durationText: TextView? = null
    private var seekBar: TimeSeekBar? = null

    /**
     * Only the autoPlay observer writes this flag. While it is true, currentPosition updates are
     * ignored and bufferedPosition moves the seek bar and position label instead.
     */
    private var isSeeking = false

    init {
        initView()
    }

    /**
     * setMultiPanelView must run before bindViews, because bindViews looks up its views inside
     * basePanel.multiPanelContainer.
     */
    private fun initView() {
        setMultiPanelView(R.layout.film_hover_player_view)
        setNoviceGuideMode(HoverVideoControllerView.NoviceGuideMode.LONG_VIDEO_MODE)
        showPanelMode(true)
        isOpenLongClick = true
        enablePanelModeClick = true

        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        val panel = basePanel.multiPanelContainer
        brightnessBar = panel.findViewById(R.id.brightness_bar)
        volumeBar = panel.findViewById(R.id.volume_bar)
        playButton = panel.findViewById(R.id.play_button)
        lockButton = panel.findViewById(R.id.lock_button)
        controlsContainer = panel.findViewById(R.id.control_horizon)
        positionText = panel.findViewById(R.id.timeline_play_time)
        durationText = panel.findViewById(R.id.timeline_length)
        seekBar = panel.findViewById(R.id.player_seek_bar)
        setViewScale()
    }

    private fun setViewScale() {
        // The !! makes construction throw if the panel layout lacks the play or lock button.
        StViewScaleUtils.attachScaleTouchListener(playButton!!, false)
        StViewScaleUtils.attachScaleTouchListener(lockButton!!, false)
    }

    private fun setupListeners() {
        // The seek bar listener below passes each scrub event straight to controlListener without
        // reading isSeeking.
        playButton?.setOnClickListener {
            controlListener.onPlayClick()
        }

        seekBar?.addListener(object : TimeSeekBar.OnScrubListener {
            override fun onScrubMove(bar: TimeSeekBar?, position: Long, fromUser: Boolean) {
                controlListener.onScrubMove(bar, position, fromUser)
            }

            override fun onScrubStart(bar: TimeSeekBar?, position: Long) {
                controlListener.onScrubStart(bar, position)
            }

            override fun onScrubStop(bar: TimeSeekBar?, position: Long, fromUser: Boolean) {
                controlListener.onScrubStop(bar, position, fromUser)
            }
        })
    }

    /**
     * This method dereferences the lateinit filmPlayModel and lifeCycleOwner, so it is called only
     * at the end of setupViewModels, after both are assigned.
     */
    private fun observePlayModel() {
        filmPlayModel.apply {
            detailInfoHolder.apply {

                playerState.observe(lifeCycleOwner) { state ->
                    // Player states 2 and 5 show the pause icon
                    updatePlayIcon(state == 2 || state == 5)
                }

                currentPosition.observe(lifeCycleOwner) { position ->
                    if (!this@FilmHoverVideoControllerView.isSeeking) {
                        seekBar?.setPosition(position)
                        positionText?.text =
                            DurationFormatter.formatDuration(position)
                    }
                }
            }

            videoDetailHolder.apply {

                // firstFrame and interactive each pass their own new value and read the other's
                // current value, so a change to either one recomputes the panel state. A value
                // that is still unset counts as false.
                firstFrame.observe(lifeCycleOwner) { isFirstFrame ->
                    applyHoverState(isFirstFrame, interactive.value == true, hoverMode.value?.isHoverMode == true)
                }

                videoDetail.observe(lifeCycleOwner) { videoBean ->
                    val duration = (videoBean.totalTime * 1000)
                    seekBar?.setDuration(duration)
                    durationText?.text =
                        DurationFormatter.formatDuration(duration)
                }

                bufferedPosition.observe(lifeCycleOwner) { position ->
                    if (this@FilmHoverVideoControllerView.isSeeking) {
                        seekBar?.setPosition(position)
                        positionText?.text =
                            DurationFormatter.formatDuration(position)
                    }
                }

                autoPlay.observe(lifeCycleOwner) { isAutoPlay ->
                    isSeeking = isAutoPlay
                }

                interactive.observe(lifeCycleOwner) { interactive ->
                    applyHoverState(firstFrame.value == true, interactive, hoverMode.value?.isHoverMode == true)
                }

                playbackStarted.observe(lifeCycleOwner) { isStarted ->
                    updateLockButton(isStarted)
                }
            }
        }
    }

    /**
     * First frame or hover mode forces the disabled path; only otherwise does interactive decide.
     * For example, firstFrame=false, interactive=true, hover=false gives enablePanel(true), while
     * firstFrame=true always takes the false branch.
     */
    private fun applyHoverState(firstFrame: Boolean, interactive: Boolean, isHoverMode: Boolean) {
        if (firstFrame || isHoverMode) {
            updatePanelEnabled(false)
        } else {
            updatePanelEnabled(interactive)
        }
    }

    /**
     * Once playback has started, the button shows the lock icon and its click listener is removed.
     * Before that, it shows the unlock icon and a click calls controlListener.onRetry.
     */
    private fun updateLockButton(isStarted: Boolean) {
        if (isStarted) {
            lockButton?.apply {
                setImageDrawable(ResourceUtils.getDrawableById(R.drawable.ic_long_detail_video_lock))
                setOnClickListener(null)
            }
        } else {
            lockButton?.apply {
                setImageDrawable(ResourceUtils.getDrawableById(R.drawable.ic_long_detail_video_unlock))
                setOnClickListener { controlListener.onRetry() }
            }
        }
    }

    private fun updatePlayIcon(isPlaying: Boolean) {
        if (isPlaying) {
            playButton?.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.ic_long_detail_pause))
        } else {
            playButton?.setImageDrawable(ResourceUtils.getDrawableById(R.drawable.ic_long_detail_play))
        }
    }

    /**
     * With enable=false, enablePanel(false) is called only when hoverModel is set and reports
     * hover mode; otherwise the method returns without touching the panel. With enable=true, the
     * panel is always enabled.
     */
    private fun updatePanelEnabled(enable: Boolean) {
        if (!enable) {
            hoverModel?.apply {
                if (isHoverMode) {
                    enablePanel(false)
                    return
                }
            }
            return
        }
        enablePanel(true)
    }

    /**
     * Both view models come from the same owner, so this view shares their instances with any
     * other component that uses that owner.
     */
    fun setupViewModels(viewModelOwner: ViewModelStoreOwner, viewLifecycleOwner: LifecycleOwner) {
        filmPlayModel = ViewModelProvider(viewModelOwner).get(FilmDetailPlayModel::class.java)
        filmViewModel = ViewModelProvider(viewModelOwner).get(FilmDetailViewModel::class.java)
        lifeCycleOwner = viewLifecycleOwner

        brightnessBar?.apply {
            // Brightness is given 255 as its second argument, while volume is given
            // volumeProgressMaxValue.
            setupProgress(R.drawable.ic_long_brightness, 255, 1)
            bindModel(filmPlayModel, lifeCycleOwner)
        }

        volumeBar?.apply {
            setupProgress(R.drawable.ic_long_volume, volumeProgressMaxValue, 2)
            bindModel(filmPlayModel, lifeCycleOwner)
        }
        observePlayModel()
    }

    fun setControllerListener(listener: FilmPlayerControllerUI.ControllerListener) {
        controlListener = listener
    }

    fun setHoverModel(hoverModel: HoverModeModel?) {
        this.hoverModel = hoverModel
    }

    companion object {
        /**
         * Adds the new controller to the player root view and returns it; the caller still has to
         * set the listener, the hover model and the view models.
         */
        fun create(viewBinding: FilmDetailPlayerviewBinding): FilmHoverVideoControllerView {
            val rootView = viewBinding.filmPlayerContainerRootView
            val hoverController = FilmHoverVideoControllerView(rootView.context).apply {
                id = 2131363290
                // In ConstraintLayout, a size of 0 means match constraints, so the view spans the
                // root's width and runs from below filmHorizFoldGuide down to the root's bottom
                // edge.
                layoutParams = ConstraintLayout.LayoutParams(0, 0).apply {
                    endToEnd = rootView.id
                    startToStart = rootView.id
                    bottomToBottom = rootView.id
                    topToBottom = viewBinding.filmHorizFoldGuide.id
                }
                setPadding(0, 30.getPx(), 0, 0)
            }

            rootView.addView(hoverController)
            // onFinishInflate is called by hand here, because the view is built in code rather
            // than by a layout inflater, which would otherwise make this call.
            hoverController.onFinishInflate()
            return hoverController
        }
    }

}
