/*
 * Binds four seek bars to stored danmu settings in DanMuSettingsHelper: transparency, show region,
 * speed and font size. Each bar starts from the stored value, clamped to its range, and its label
 * follows every progress change. Only when the user releases a bar is the value saved and sent to
 * the DanmuActionListener, through onSelect, onShow, onDismiss and onHide respectively. The two
 * percentage bars map progress to a value by a fixed offset, and the show-region value is also
 * rounded to a step of 5.
 */
package com.heytap.yoli.danmu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garberex.appcompat.seekbar.COUISeekBar
import com.heytap.yoli.danmu.utils.DanMuSettingsHelper
import danmu.listener.DanmuActionListener
import kotlin.math.roundToInt

/**
 * Labels are built by appending a percent sign to a number, which this lint suppression covers.
 */
@SuppressLint("SetTextI18n")
class DanMuSettingsPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "DanMuSettingPanelView"
    }

    private var sizeText: AppCompatTextView? = null
    private var sizeSeekBar: COUISeekBar? = null
    private var densityText: AppCompatTextView? = null
    private var densitySeekBar: COUISeekBar? = null
    private var styleText: AppCompatTextView? = null
    private var styleSeekBar: COUISeekBar? = null
    private var areaText: AppCompatTextView? = null
    private var areaSeekBar: COUISeekBar? = null

    /**
     * Callbacks go out only if a listener has been set before the user releases a bar; the helper
     * saves the value either way.
     */
    private var settingListener: DanmuActionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.dan_mu_settings_panel_layout, this, true)

        initView()
    }

    private fun initView() {
        sizeText = findViewById(R.id.size_text)
        // Despite the size ids, this bar reads and writes transparency.
        sizeSeekBar = findViewById<COUISeekBar>(R.id.size_seek_bar).apply {
            setOnSeekBarChangeListener(object : COUISeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: COUISeekBar?, progress: Int, fromUser: Boolean) {
                    // Reads the bar's own progress rather than the callback argument; both give
                    // the shown value minus 20.
                    sizeText?.text = "${this@apply.progress + 20}%"
                }

                override fun onStartTrackingTouch(seekBar: COUISeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: COUISeekBar?) {
                    val transparency = this@apply.progress + 20
                    // Saving and reporting wait for release, so dragging changes only the label.
                    DanMuSettingsHelper.setTransparency(transparency)
                    settingListener?.onSelect(transparency)
                }
            })
            // Progress is offset by 20, covering 20..100
            max = 80
            // Example: a stored 150 is clamped to 100 and shown at progress 80 as 100%; a stored
            // 10 becomes 20, at progress 0.
            progress = clamp(DanMuSettingsHelper.transparency, 20, 100) - 20
            // Set directly so the label matches the initial progress without relying on the
            // listener firing for programmatic changes.
            sizeText?.text = "${this@apply.progress + 20}%"
        }

        densityText = findViewById(R.id.density_text)
        densitySeekBar = findViewById<COUISeekBar>(R.id.density_seek_bar).apply {
            setOnSeekBarChangeListener(object : COUISeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: COUISeekBar?, progress: Int, fromUser: Boolean) {
                    densityText?.text = "${roundToStep(this@apply.progress + 15)}%"
                }

                override fun onStartTrackingTouch(seekBar: COUISeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: COUISeekBar?) {
                    // The saved value is rounded while the bar keeps its raw position: progress 22
                    // gives 37, saved as 35, and on the next load the bar sits at 35 - 15 = 20. A
                    // raw 98 rounds to 100 and a raw 32 to 30.
                    val showRegion = roundToStep(this@apply.progress + 15)
                    DanMuSettingsHelper.setShowRegion(showRegion)
                    settingListener?.onShow(showRegion)
                }
            })
            // Progress is offset by 15, covering 15..100
            max = 85
            progress = clamp(DanMuSettingsHelper.showRegion, 15, 100) - 15
            densityText?.text = "${roundToStep(this@apply.progress+15)}%"
        }

        styleText = findViewById(R.id.style_text)
        styleSeekBar = findViewById<COUISeekBar>(R.id.style_seek_bar).apply {
            setOnSeekBarChangeListener(object : COUISeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: COUISeekBar?, progress: Int, fromUser: Boolean) {
                    styleText?.text = DanMuSettingsHelper.getSpeedDesc(this@apply.progress)
                }

                override fun onStartTrackingTouch(seekBar: COUISeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: COUISeekBar?) {
                    DanMuSettingsHelper.setSpeed(this@apply.progress)
                    settingListener?.onDismiss(this@apply.progress)
                }
            })
            // Progress 0..4 is stored directly as the speed, and the helper supplies the label
            // text for it.
            max = 4
            progress = clamp(DanMuSettingsHelper.speed, 0, 4)
            styleText?.text = DanMuSettingsHelper.getSpeedDesc(this@apply.progress)
        }

        areaText = findViewById(R.id.area_text)
        areaSeekBar = findViewById<COUISeekBar>(R.id.area_seek_bar).apply {
            setOnSeekBarChangeListener(object : COUISeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: COUISeekBar?, progress: Int, fromUser: Boolean) {
                    areaText?.text = DanMuSettingsHelper.getFontSizeDesc(this@apply.progress)
                }

                override fun onStartTrackingTouch(seekBar: COUISeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: COUISeekBar?) {
                    DanMuSettingsHelper.setFontSize(this@apply.progress)
                    settingListener?.onHide(this@apply.progress)
                }
            })
            max = 4
            // Same 0..4 mapping as speed, but stored as font size and reported through onHide.
            progress = clamp(DanMuSettingsHelper.fontSize, 0, 4)
            areaText?.text = DanMuSettingsHelper.getFontSizeDesc(this@apply.progress)
        }
    }

    // Rounds to the nearest multiple of 5
    private fun roundToStep(n: Int): Int =
        n / 10 * 10 + ((n % 10) / 5f).roundToInt() * 5

    /**
     * Caps value at upper, then raises it to lower, so clamp(7, 0, 4) = 4 and clamp(-1, 0, 4) = 0;
     * if lower exceeded upper, the result would be lower.
     */
    private fun clamp(value: Int, lower: Int, upper: Int): Int = lower.coerceAtLeast(value.coerceAtMost(upper))

    /**
     * Replaces any earlier listener; only the latest one receives callbacks.
     */
    fun setSettingChangedListener(listener: DanmuActionListener) {
        settingListener = listener
    }

}
