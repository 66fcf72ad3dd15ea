/*
 * Implements a video player's title bar: it inflates a layout into itself, exposes the child
 * icons, and forwards their clicks to one of two nullable listeners. updateChildViewVisibility
 * stores the current PlayScene and then shows or hides icons for that scene. The stored scene then
 * drives isFullScreen, getTitleView and the gradient mask. In full-screen scenes a system battery
 * broadcast receiver is registered; it posts the level to the BATTERY_UPDATE bus key, and
 * batteryObserver copies that level into batteryView. When the context is a LifecycleOwner, the
 * view joins its lifecycle on attach: resume registers, while pause, destroy and detach
 * unregister.
 */
package com.heytap.mid_kit.common.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.log4.YoliLog
import com.heytap.browser.video.common.R
import com.heytap.browser.video.common.databinding.YoliVideocomTitleBarViewBinding
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.registerReceiverAutoSwitchThread
import com.heytap.common.utils.unregisterReceiverAutoSwitchThread
import com.heytap.mid_kit.common.listener.IMinorsTitleBarListener
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener
import com.heytap.yoli.component.utils.ResourceUtils

class PlayerTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs),
    DefaultLifecycleObserver {

    companion object {
        const val TAG = "PlayerTitleBarView"
        /**
         * Bus key shared by BatteryReceiver, which posts to it, and batteryObserver, which reads
         * from it; both sides must use the same string.
         */
        const val BATTERY_UPDATE = "battery_update"
    }

    /**
     * The four *_FULLSCREEN values are the ones isFullScreen treats as full screen. LOCAL_VERTICAL
     * and LOCAL_FULLSCREEN also switch to the marquee title and suppress the gradient mask.
     */
    enum class PlayScene {
        FILM_VERTICAL,
        FILM_FULLSCREEN,
        SHORT_VERTICAL,
        SHORT_FULLSCREEN,
        LOCAL_VERTICAL,
        LOCAL_FULLSCREEN,
        MINORS_FULLSCREEN
    }

    /**
     * Stays null until the first updateChildViewVisibility call. While null, isFullScreen is
     * false, getTitleView returns barTitle, and updateMaskBg treats the scene as non-local.
     */
    private var playScene: PlayScene? = null

    private lateinit var binding: YoliVideocomTitleBarViewBinding

    private var playTitleBarListener: IPlayerTitleBarListener? = null

    private var minorsTitleListener: IMinorsTitleBarListener? = null

    lateinit var titleContainer: ViewGroup

    lateinit var backView: DrawableView

    lateinit var downloadView: DrawableView

    lateinit var smallWindowView: DrawableView

    lateinit var castOffView: DrawableView

    lateinit var castScreenView: DrawableView

    lateinit var findMovies: DrawableView

    lateinit var jumpSysSetting: DrawableView

    lateinit var settingView: DrawableView

    lateinit var reportMovies: DrawableView

    lateinit var batteryClockView: ConstraintLayout

    private lateinit var batteryView: HeytapBatteryView

    private var batteryReceiver: BatteryReceiver? = null

    /**
     * Pushes each posted battery level into batteryView. It is attached only while
     * updateBatteryReceiver(true) has run in a full-screen scene, and detached again on
     * unregister.
     */
    private val batteryObserver = Observer<Int> {
        batteryView.setPower(it)
    }

    init {
        initView()
    }

    private fun initView() {
        // Inflates without attaching so the root can be added explicitly below as this
        // LinearLayout's single child.
        binding = YoliVideocomTitleBarViewBinding.inflate(LayoutInflater.from(context), this, false)
        titleContainer = binding.titleContainer
        backView = binding.iconBack
        downloadView = binding.iconDownload
        smallWindowView = binding.iconSmallWindow
        castOffView = binding.iconCastScreenOff
        castScreenView = binding.iconCastScreen
        findMovies = binding.tvFindMovies
        jumpSysSetting = binding.iconJumpSysSetting
        settingView = binding.iconSetting
        reportMovies = binding.iconReportMovies
        batteryClockView = binding.iconBatteryClock
        batteryView = binding.batteryView
        addView(binding.root)
        // Runs after every lateinit view field above is assigned, because the click setup
        // dereferences them.
        initViewListener()
    }

    private fun initViewListener() {
        // Each handler calls through a nullable listener, so clicks made before
        // initTitleBarListener or initMinorsBarListener are silently dropped.
        backView.clickWithTrigger {
            playTitleBarListener?.onBackClick()
        }
        smallWindowView.clickWithTrigger {
            playTitleBarListener?.onSmallWindowClick()
        }
        castOffView.clickWithTrigger {
            playTitleBarListener?.onCastOffClick()
        }
        castScreenView.clickWithTrigger {
            playTitleBarListener?.onCastScreenClick()
        }
        settingView.clickWithTrigger {
            playTitleBarListener?.onSettingClick()
        }
        jumpSysSetting.clickWithTrigger {
            minorsTitleListener?.onJumpToSysSetting()
        }
        findMovies.clickWithTrigger {
            minorsTitleListener?.onFindMovies()
        }
        reportMovies.clickWithTrigger {
            minorsTitleListener?.onReportMovies()
        }
        downloadView.clickWithTrigger {
            // The download source tag depends on the stored scene, e.g. FILM_FULLSCREEN gives
            // "landscape" and FILM_VERTICAL gives "detail".
            val from = if (isFullScreen()) {
                "landscape"
            } else {
                "detail"
            }
            playTitleBarListener?.onDownloadClick(from)
        }
    }

    /**
     * A null scene matches none of the four values, so it counts as not full screen.
     */
    private fun isFullScreen(): Boolean {
        return playScene == PlayScene.FILM_FULLSCREEN ||
            playScene == PlayScene.SHORT_FULLSCREEN ||
            playScene == PlayScene.LOCAL_FULLSCREEN ||
            playScene == PlayScene.MINORS_FULLSCREEN
    }

    // 监听电量变化
    private fun updateBatteryReceiver(isRegister: Boolean) {
        // Registering binds batteryObserver to the view's context cast as a LifecycleOwner, so it
        // requires that context to be one.
        YoliLog.debug(
            TAG,
            "updateBatteryReceiver, isRegister: $isRegister, " +
                "isFullScreen:${isFullScreen()}, " +
                "isLifecycleOwner: ${context is LifecycleOwner}"
        )
        // The early return applies only to registering. Unregistering always runs, so the
        // cleanup below happens whatever the current scene is.
        if (isRegister && !isFullScreen()) {
            return
        }
        // Registering only happens in a full-screen scene, because the check above returns early.
        // The bus wraps each observe call anew, so the same observer is removed before it is
        // added again; repeated resumes or scene updates do not stack observers on the same key.
        if (isRegister) {
            val observable = LiveDataBus.get().with(BATTERY_UPDATE, Int::class.java)
            observable.removeObserver(batteryObserver)
            observable.observe(context as LifecycleOwner, batteryObserver)
            // An existing receiver instance is reused; a new one is created only after an
            // unregister has nulled the field.
            if (batteryReceiver == null) {
                batteryReceiver = BatteryReceiver()
            }
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            context.registerReceiverAutoSwitchThread(
                batteryReceiver,
                intentFilter
            )
        } else {
            // Removes the observer and receiver together and nulls the field. A second unregister
            // call therefore finds no receiver and does not call
            // unregisterReceiverAutoSwitchThread again.
            LiveDataBus.get().with(BATTERY_UPDATE, Int::class.java).removeObserver(batteryObserver)
            batteryReceiver?.also {
                YoliLog.debug(TAG, "unregisterReceiver")
                context.unregisterReceiverAutoSwitchThread(it)
            }
            batteryReceiver = null
        }
    }

    /**
     * Example: with SHORT_FULLSCREEN and show true, the gradient is set; with LOCAL_VERTICAL, or
     * with show false, the background becomes null.
     */
    private fun updateMaskBg(show: Boolean) {
        val hasMask = playScene != PlayScene.LOCAL_VERTICAL &&
            playScene != PlayScene.LOCAL_FULLSCREEN &&
            show
        binding.rootLayout.background = if (hasMask) {
            ResourceUtils.getDrawableById(R.drawable.common_video_full_screen_gradient)
        } else {
            null
        }
    }

    /**
     * Local scenes use the marquee title and every other scene, including null, uses barTitle.
     * Callers therefore get a different TextView once the scene changes.
     */
    fun getTitleView(): TextView {
        return if (playScene == PlayScene.LOCAL_VERTICAL || playScene == PlayScene.LOCAL_FULLSCREEN) {
            binding.barMarqueeTitle
        } else {
            binding.barTitle
        }
    }

    /**
     * Registers this view for onResume, onPause and onDestroy callbacks; onDetachedFromWindow
     * removes it again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }
    }

    /**
     * Releases the battery receiver and observer when the owning lifecycle ends, even if the view
     * is never detached.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        updateBatteryReceiver(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.removeObserver(this)
        }
        // Runs whether or not the context is a LifecycleOwner, so a receiver registered through a
        // scene update is still released on detach.
        updateBatteryReceiver(false)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        updateBatteryReceiver(false)
    }

    /**
     * Because of the early return for registering, a resume only registers while the stored scene
     * is full screen.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        updateBatteryReceiver(true)
    }

    /**
     * Each branch writes visibility only when it differs from the current value. Views a branch
     * does not mention keep their previous state: for example, going from MINORS_FULLSCREEN to
     * SHORT_VERTICAL leaves reportMovies visible and downloadView gone.
     */
    fun updateChildViewVisibility(
        scene: PlayScene,
        showDownload: Boolean = false,
        showSmallWindow: Boolean = false,
        showCastScreen: Boolean = false
    ) {
        // Must be stored first, because isFullScreen and getTitleView below read the field.
        this.playScene = scene
        // Example: FILM_FULLSCREEN gives true, so the title, settings and battery clock are shown;
        // FILM_VERTICAL gives false, so all three are set to GONE.
        val isFullScreen = isFullScreen()
        when (scene) {
            PlayScene.FILM_VERTICAL, PlayScene.FILM_FULLSCREEN -> {
                if (showDownload) {
                    if (downloadView.visibility != VISIBLE) {
                        downloadView.visibility = VISIBLE
                    }
                } else {
                    if (downloadView.visibility != GONE) {
                        downloadView.visibility = GONE
                    }
                }
                if (showSmallWindow) {
                    if (smallWindowView.visibility != VISIBLE) {
                        smallWindowView.visibility = VISIBLE
                    }
                } else {
                    if (smallWindowView.visibility != GONE) {
                        smallWindowView.visibility = GONE
                    }
                }
                if (showCastScreen) {
                    if (castScreenView.visibility != VISIBLE) {
                        castScreenView.visibility = VISIBLE
                    }
                } else {
                    if (castScreenView.visibility != GONE) {
                        castScreenView.visibility = GONE
                    }
                }
                getTitleView().apply {
                    if (isFullScreen) {
                        if (this.visibility != VISIBLE) {
                            this.visibility = VISIBLE
                        }
                    } else {
                        if (this.visibility != GONE) {
                            this.visibility = GONE
                        }
                    }
                }
                if (isFullScreen) {
                    if (settingView.visibility != VISIBLE) {
                        settingView.visibility = VISIBLE
                    }
                } else {
                    if (settingView.visibility != GONE) {
                        settingView.visibility = GONE
                    }
                }
                if (isFullScreen) {
                    if (batteryClockView.visibility != VISIBLE) {
                        batteryClockView.visibility = VISIBLE
                    }
                } else {
                    if (batteryClockView.visibility != GONE) {
                        batteryClockView.visibility = GONE
                    }
                }
            }
            // Short scenes always show settings and leave the download, small window and cast
            // icons untouched.
            PlayScene.SHORT_VERTICAL, PlayScene.SHORT_FULLSCREEN -> {
                if (settingView.visibility != VISIBLE) {
                    settingView.visibility = VISIBLE
                }
                getTitleView().apply {
                    if (isFullScreen) {
                        if (this.visibility != VISIBLE) {
                            this.visibility = VISIBLE
                        }
                    } else {
                        if (this.visibility != GONE) {
                            this.visibility = GONE
                        }
                    }
                }
                if (isFullScreen) {
                    if (batteryClockView.visibility != VISIBLE) {
                        batteryClockView.visibility = VISIBLE
                    }
                } else {
                    if (batteryClockView.visibility != GONE) {
                        batteryClockView.visibility = GONE
                    }
                }
            }
            // Local scenes always show the marquee title and settings; only the cast icon follows
            // its flag.
            PlayScene.LOCAL_VERTICAL, PlayScene.LOCAL_FULLSCREEN -> {
                getTitleView().apply {
                    if (this.visibility != VISIBLE) {
                        this.visibility = VISIBLE
                    }
                }
                if (showCastScreen) {
                    if (castScreenView.visibility != VISIBLE) {
                        castScreenView.visibility = VISIBLE
                    }
                } else {
                    if (castScreenView.visibility != GONE) {
                        castScreenView.visibility = GONE
                    }
                }
                if (settingView.visibility != VISIBLE) {
                    settingView.visibility = VISIBLE
                }
                if (isFullScreen) {
                    if (batteryClockView.visibility != VISIBLE) {
                        batteryClockView.visibility = VISIBLE
                    }
                } else {
                    if (batteryClockView.visibility != GONE) {
                        batteryClockView.visibility = GONE
                    }
                }
            }
            // The only scene that shows reportMovies. It forces download, cast and small window to
            // GONE and ignores all three flags.
            PlayScene.MINORS_FULLSCREEN -> {
                getTitleView().apply {
                    if (this.visibility != VISIBLE) {
                        this.visibility = VISIBLE
                    }
                }
                if (reportMovies.visibility != VISIBLE) {
                    reportMovies.visibility = VISIBLE
                }
                if (settingView.visibility != VISIBLE) {
                    settingView.visibility = VISIBLE
                }
                if (batteryClockView.visibility != VISIBLE) {
                    batteryClockView.visibility = VISIBLE
                }
                if (downloadView.visibility != GONE) {
                    downloadView.visibility = GONE
                }
                if (castScreenView.visibility != GONE) {
                    castScreenView.visibility = GONE
                }
                if (smallWindowView.visibility != GONE) {
                    smallWindowView.visibility = GONE
                }
            }
        }
        // Leaving full screen does not unregister here; the receiver stays registered until pause,
        // detach or destroy.
        if (isFullScreen) {
            updateBatteryReceiver(true)
        }
        // Reapplies the mask for the new scene, so it is always shown after a scene change unless
        // the scene is local.
        updateMaskBg(true)
    }

    /**
     * Example: (false, true) keeps the back icon visible while the title and icon group become
     * GONE and the mask is cleared; (false, false) also hides the back icon.
     */
    fun updateVisibility(isVisible: Boolean, backUseAlwaysVisible: Boolean) {
        // ！！！注意此处会一直显示
        if (!backUseAlwaysVisible) {
            if (isVisible) {
                if (backView.visibility != VISIBLE) {
                    backView.visibility = VISIBLE
                }
            } else {
                if (backView.visibility != GONE) {
                    backView.visibility = GONE
                }
            }
        } else {
            if (backView.visibility != VISIBLE) {
                backView.visibility = VISIBLE
            }
        }
        // Only the title view for the current scene is toggled; the other title TextView keeps
        // whatever visibility it had.
        getTitleView().apply {
            if (isVisible) {
                if (this.visibility != VISIBLE) {
                    this.visibility = VISIBLE
                }
            } else {
                if (this.visibility != GONE) {
                    this.visibility = GONE
                }
            }
        }
        binding.iconGroup.apply {
            if (isVisible) {
                if (visibility != VISIBLE) {
                    visibility = VISIBLE
                }
            } else {
                if (visibility != GONE) {
                    visibility = GONE
                }
            }
        }
        // Hiding the bar also drops the gradient, and showing it restores the gradient only for
        // non-local scenes.
        updateMaskBg(isVisible)
    }

    /**
     * Forwards the raw EXTRA_LEVEL value, defaulting to 0 when the extra is absent, without
     * scaling it by EXTRA_SCALE. Intents with any other action are ignored.
     */
    class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (Intent.ACTION_BATTERY_CHANGED == intent?.action) {
                let {
                    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    YoliLog.debug(TAG, "onReceiveBattery, level: $level")
                    LiveDataBus.get().with(BATTERY_UPDATE).postValue(level)
                }
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun initMinorsBarListener(listener: IMinorsTitleBarListener) {
        this.minorsTitleListener = listener
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun initTitleBarListener(listener: IPlayerTitleBarListener) {
        this.playTitleBarListener = listener
    }
}
