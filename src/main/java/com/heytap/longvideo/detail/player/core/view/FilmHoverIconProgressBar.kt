/*
 * A horizontal bar with an icon that, once bound to a FilmDetailPlayModel, either shows and seeks
 * playback progress or shows and sets system volume, depending on its mode. setupProgress has to
 * run before bindModel, because bindModel picks which LiveData to observe from the current mode
 * and maxValue is needed to turn values into a ratio. Model updates come in through setProgress,
 * which moves the bar and resyncs progressRatio. Touch drags add the finger's horizontal movement,
 * as a fraction of the view width, to progressRatio and push progressRatio * maxValue back to the
 * model on every event.
 */
package com.heytap.longvideo.detail.player.core.view

import com.heytap.longvideo.detail.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import app.model2.VolumeBean
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import kotlin.math.roundToInt

class FilmHoverIconProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * mode 模式: 作为播放器进度条
         */
        const val MODE_PLAYER = 1

        /**
         * mode 模式: 作为音量进度条
         */
        const val MODE_VOLUME = 2

        const val MAX_ALPHA = 255
        const val TAG = "FilmHoverIconProgressBar"
    }

    private lateinit var progressIcon: DrawableView
    private lateinit var progressBar: ProgressBar
    /**
     * Read from SystemVolumeManager on every access rather than stored.
     */
    val volumeProgressMaxValue: Int
        get() = SystemVolumeManager.getMaxVolume()

    private lateinit var filmPlayModel: FilmDetailPlayModel
    private lateinit var lifeCycleOwner: LifecycleOwner

    private var touchX = 0f
    private var touchDeltaX: Float = 0f
    private var progressRatio: Float = 0f // 指进度条移动的比例
    private var maxValue: Int = 0 //进度条最大值
    private var mode: Int = 1 //进度条的模式 1 - MODE_PLAYER 作为播放器进度条 2- MODE_VOLUME 作为音量进度条

    init {
        initViews()
        // init runs after the field initializers, so mode stays MODE_PLAYER until setupProgress
        // changes it.
        this.mode = MODE_PLAYER
    }

    /**
     * 滑动的时候，进度值增加量在总进度值中所占的比例
     */
    private fun accumulateProgressRatio() {
        // Example: width 400 and a 100 px move to the right add 0.25; the sum is then clamped to
        // the range 0 to 1.
        progressRatio += touchDeltaX / width
        if (progressRatio >= 1) {
            progressRatio = 1.toFloat()
        } else if (progressRatio <= 0) {
            progressRatio = 0.toFloat()
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.film_hover_icon_progress_bar, this, true)
        progressIcon = findViewById(R.id.progress_icon)
        progressBar = findViewById(R.id.icon_progress_bar)

    }

    private fun observePlayModel(){
        if (mode == MODE_PLAYER) {
            // In player mode the emitted progress value is also used as the icon's rotation in
            // degrees.
            filmPlayModel.videoDetailHolder.getProgressLiveData().observe(lifeCycleOwner) { progress: Float ->
                progressIcon.rotation = progress
                setProgress(progress)
            }
        } else if(mode == MODE_VOLUME){
            // The bar takes the system's current volume, while the icon choice below uses the
            // event's own volume.
            filmPlayModel.videoDetailHolder.getPlayerEvent().observe(lifeCycleOwner) {
                setProgress(SystemVolumeManager.getCurrentVolume().toFloat())
                // Rounded volume 0 or less shows mute, up to half of maxValue shows low, and above
                // that shows high; with maxValue 15, 7.4 rounds to 7 (low) and 7.6 rounds to 8
                // (high).
                if (it.volume.roundToInt() <= 0) {
                    progressIcon?.setImageDrawable(
                        ResourceUtils.getDrawableById(
                            R.drawable.control_detail_brightness_icon_mute
                        )
                    )
                } else if (it.volume.roundToInt() <= maxValue / 2) {
                    progressIcon?.setImageDrawable(
                        ResourceUtils.getDrawableById(
                            R.drawable.control_detail_brightness_icon_low
                        )
                    )
                } else {
                    progressIcon?.setImageDrawable(
                        ResourceUtils.getDrawableById(
                            R.drawable.control_detail_brightness_icon_hight
                        )
                    )
                }
            }
        }
    }

    /**
     * VL刷新播放器UI的进度值
     */
    private fun refreshProgress() {
        if (mode == MODE_PLAYER) {
            filmPlayModel.videoDetailHolder.updatePlayProgress(
                progressRatio * maxValue
            )
        } else if(mode == MODE_VOLUME){
            // Example: ratio 0.5 with maxValue 15 sends a volume of 7.5.
            val currentVolume = progressRatio * maxValue
            YoliLog.info(TAG, "refreshProgress currentVolume = $currentVolume")
            filmPlayModel.videoDetailHolder.setPlayerEvent(
                VolumeBean(currentVolume, true)
            )
        }
    }

    /**
     * VLC刷新进度条的进度值
     * @value 进度值
     */
    private fun setProgress(value: Float) {
        progressBar.progress = value.roundToInt()
        if (maxValue != 0) {
            // Keeps the next drag starting from the shown position, e.g. 30 of 120 gives 0.25;
            // with maxValue 0 the old ratio is kept.
            progressRatio = value / maxValue
        }
    }

    /**
     * 初始化时，传递ViewModel对象
     * @filmPlayModel ViewModel对象
     * @lifeCycleOwner 当前LifecycleOwner对象
     */
    fun bindModel(filmPlayModel: FilmDetailPlayModel, lifeCycleOwner: LifecycleOwner) {
        this.filmPlayModel = filmPlayModel
        this.lifeCycleOwner = lifeCycleOwner
        observePlayModel()
    }

    /**
     * 配置进度
     * @iconDrawable 控件icon
     * @max 最大进度值
     * @mode 进度条的模式 1 - MODE_PLAYER 作为播放器进度条 2- MODE_VOLUME 作为音量进度条
     */
    fun setupProgress(iconDrawable: Int?, max: Int, mode: Int) {
        // The same max scales both the bar and the ratio conversions.
        progressBar.max = max
        this.maxValue = max
        this.mode = mode
        iconDrawable?.let {
            progressIcon.setImageDrawable(this.resources.getDrawable(it))
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // UP, CANCEL, any other action and a null event all fall to the else branch and end
        // dragging.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                filmPlayModel.videoDetailHolder.setProgressDragging(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The delta is measured from the previous event, not from DOWN, because touchX
                // moves forward after each MOVE.
                touchDeltaX = event.x - touchX
                accumulateProgressRatio()
                touchX = event.x
            }
            else -> {

                filmPlayModel.videoDetailHolder.setProgressDragging(false)
            }
        }

        // Runs for DOWN and UP too, so a tap re-sends the current ratio to the model.
        refreshProgress()
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true
    }
}
