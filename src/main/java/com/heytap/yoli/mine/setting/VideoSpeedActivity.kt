/*
 * Lets the user choose separate playback speeds for long and short videos with two four-step seek
 * bars, and shows a demo image and two animations that illustrate the setting. The seek bars read
 * and write speeds through PrefsHelper, converting between bar position and speed with the
 * indexToSpeed and speedToIndex pair. onCreate builds the view and posts hintTask to start the
 * animations 800 ms later. onDestroy removes that task and cancels the animations. The seek bars
 * are bound and the demo is laid out only from onWindowTypeChange. onConfigurationChanged repeats
 * the layout step only on tablets where isFlexibleSuitable holds.
 */
package com.heytap.yoli.mine.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.Surface
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.task3.NamedTask
import com.garberex.appcompat.seekbar.COUISeekBar
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.getDp
import com.heytap.mid_kit.common.base.BaseFlexibleActivity
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.component.utils.VibratorHelper
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityPlayerSpeedBinding
import almetia.isFlexibleSuitable

class VideoSpeedActivity : BaseFlexibleActivity() {
    /**
     * Assigned in onCreate before any other use; hintTask and onDestroy both dereference it, so
     * they depend on onCreate having run.
     */
    private lateinit var binding: YoliMinetabActivityPlayerSpeedBinding

    override fun trackPageID(): String = "hold_speed"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        binding = YoliMinetabActivityPlayerSpeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setupToolbar(
            activity = this,
            content = binding.containerLayout,
            title = R.string.mine_video_to_speed_title
        )

        initWindowTypeObserver()

        // The task stays queued on the main thread until it runs or onDestroy removes it.
        AppExecutors.runOnMainThread(hintTask, 800L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed before the animations are cancelled, so a still-pending hintTask cannot restart
        // them on a destroyed screen.
        AppExecutors.removeMainRunnable(hintTask)
        binding.speedFastForward.cancelAnimation()
        binding.speedSpread.cancelAnimation()
    }

    override fun onWindowTypeChange(
        isMultiModeChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType,
    ) {
        // Runs on every window-type change, re-reading the stored speeds and installing fresh
        // listeners each time.
        initSpeedSeekBars()
        updatePhoneLayout()
        updateAnimationMargins()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Phone layouts are refreshed through onWindowTypeChange; here only tablets in flexible
        // mode redo the image size and animation placement after rotation.
        if (isFlexibleSuitable(this) && isTabletDevice()) {
            updatePhoneLayout()
            updateAnimationMargins()
        }
    }

    private fun initSpeedSeekBars() {
        val longSeekBar = binding.longSeek
        // A max of 3 gives positions 0 to 3, one for each speed in indexToSpeed.
        longSeekBar.max = 3
        // On the first call no listener is attached yet, so restoring the stored value neither
        // vibrates nor saves.
        longSeekBar.progress = speedToIndex(PrefsHelper.getLongVideoSpeed())
        longSeekBar.setOnSeekBarChangeListener(object :
            COUISeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: COUISeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is ignored, so any progress change vibrates and saves. For example,
                // progress 2 stores 2.0f.
                VibratorHelper.vibrate(20L)
                PrefsHelper.saveLongVideoSpeed(indexToSpeed(progress))
            }

            override fun onStartTrackingTouch(seekBar: COUISeekBar?) {
                // noop
            }

            override fun onStopTrackingTouch(seekBar: COUISeekBar?) {
                // noop
            }
        })

        val shortSeekBar = binding.shortSeek
        shortSeekBar.max = 3
        shortSeekBar.progress = speedToIndex(PrefsHelper.getShortVideoSpeed())
        shortSeekBar.setOnSeekBarChangeListener(object : COUISeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: COUISeekBar?, progress: Int, fromUser: Boolean) {
                VibratorHelper.vibrate(20L)
                PrefsHelper.saveShortVideoSpeed(indexToSpeed(progress))
            }

            override fun onStartTrackingTouch(seekBar: COUISeekBar?) {
                // noop
            }

            override fun onStopTrackingTouch(seekBar: COUISeekBar?) {
                // noop
            }
        })
    }

    private fun updatePhoneLayout() {
        // Devices that are not special-shaped keep the layout's own image and size.
        if (!isSpecialShapedDevice()) {
            return
        }
        val phoneResource: Int
        val width: Int
        val height: Int
        // On tablets the image is resized by orientation: landscape uses 298x190 dp with the
        // tablet drawable, and portrait uses 234x220 dp with the phone drawable. Other devices
        // keep their size and switch to the fold drawable when folded or in multi-window mode.
        if (isTabletDevice()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug("BaseVideoActivity", " Current Screen Orientation: ${getScreenOrientation()}")
            }
            if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                width = getDp(298)
                height = getDp(190)
                phoneResource = R.drawable.yoli_mine_demo_tablet
            } else {
                width = getDp(234)
                height = getDp(220)
                phoneResource = R.drawable.yoli_mine_demo_phone
            }
            val params = binding.speedPhone.layoutParams
                as ConstraintLayout.LayoutParams
            params.width = width
            params.height = height
            // Assigning the params back makes the view request a new layout with the new size.
            binding.speedPhone.layoutParams = params
        } else {
            phoneResource = when {
                isFolded(AppContextHolder.getInstance().getAppContext()) || isInMultiWindow(this) ->
                    R.drawable.yoli_mine_demo_phone_fold
                else -> R.drawable.yoli_mine_demo_phone
            }
        }
        binding.speedPhone.setImageResource(phoneResource)
    }

    private fun updateAnimationMargins() {
        if (!isTabletDevice()) {
            return
        }
        // applyTo rewrites the children's layout params from the cloned set, so the margins below
        // are set after it; otherwise they would be overwritten.
        applyDemoConstraints()

        val longParams = binding.speedFastForward.layoutParams
            as ConstraintLayout.LayoutParams
        val shortParams = binding.speedSpread.layoutParams
            as ConstraintLayout.LayoutParams

        // In portrait both animations have a zero start margin and the long one gets a 19 dp top
        // margin. In landscape they get 89 dp and 86 dp start margins and an 18 dp top margin.
        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            longParams.marginStart = 0
            longParams.topMargin = getDp(19)
            shortParams.marginStart = 0
        } else {
            longParams.marginStart = getDp(89)
            longParams.topMargin = getDp(18)
            shortParams.marginStart = getDp(86)
        }

        binding.speedFastForward.layoutParams = longParams
        binding.speedSpread.layoutParams = shortParams
    }

    private fun applyDemoConstraints() {
        val constraintSet = ConstraintSet()
        // Cloning copies demoView's current constraints, so only the END links of the two
        // animations change.
        constraintSet.clone(binding.demoView)
        if (getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait each animation's end is tied to the end of guideline_start.
            constraintSet.connect(
                R.id.speed_fast_forward,
                ConstraintSet.END,
                R.id.guideline_start,
                ConstraintSet.END
            )
            constraintSet.connect(
                R.id.speed_spread,
                ConstraintSet.END,
                R.id.guideline_start,
                ConstraintSet.END
            )
        } else {
            // In landscape the end links are dropped, so the remaining constraints and the start
            // margins set afterwards place the animations.
            constraintSet.clear(R.id.speed_fast_forward, ConstraintSet.END)
            constraintSet.clear(R.id.speed_spread, ConstraintSet.END)
        }
        constraintSet.applyTo(binding.demoView)
    }

    // Shows and starts the demo animations; posted with a delay from onCreate.
    private val hintTask = object : NamedTask("speed") {
        // Each view is made visible before its animation plays.
        override fun execute() {
            binding.speedFastForward.isVisible = true
            binding.speedFastForward.playAnimation()
            binding.speedSpread.isVisible = true
            binding.speedSpread.playAnimation()
        }
    }

    /**
     * Index 0 maps to 0.5, 1 to 1.5 and 2 to 2.0. Any other index, including values outside 0 to
     * 3, maps to 3.0.
     */
    private fun indexToSpeed(index: Int): Float = when (index) {
        0 -> 0.5f
        1 -> 1.5f
        2 -> 2.0f
        else -> 3.0f
    }

    /**
     * Exact float matching: a stored value outside these four, such as 1.0f, shows as position 3,
     * and moving the bar then overwrites it with one of the four speeds.
     */
    private fun speedToIndex(speed: Float): Int = when (speed) {
        0.5f -> 0
        1.5f -> 1
        2.0f -> 2
        3.0f -> 3
        else -> 3
    }

    // Landscape when the configuration reports landscape, portrait otherwise.
    private fun getScreenOrientation(): Int {
        // The orientation is derived from the configuration, so it holds whatever the device's
        // natural orientation is.
        val orientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }
        return orientation
    }
}
