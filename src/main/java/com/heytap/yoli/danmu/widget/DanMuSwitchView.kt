/*
 * Shows a danmaku on/off button that keeps its state in DanMuSettingsHelper and plays a Lottie
 * animation on a user click. State 0 and 1 alternate on each click, are written to the settings
 * and are reported to the listener. State 2 only reports and shows a tip toast. The static icon
 * and the animation asset are both chosen from the design theme, the isFullScreen attribute and
 * dark mode. While an animation plays, the animator listener hides the icon and shows the Lottie
 * view, and it swaps them back on end or cancel.
 */
package com.heytap.yoli.danmu.widget

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.heytap.common.utils.toast.ToastEx
import com.heytap.yoli.R
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.danmu.utils.DanMuSettingsHelper

class DanMuSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {

    /** 0：弹幕已开启；1：弹幕已关闭；2：弹幕禁用 */
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class State
    /**
     * Takes the values listed in the State annotation above; only setSwitchState writes it.
     */
    private var state: Int = 0
    private var iconView: AppCompatImageView? = null
    private var lottieView: LottieAnimationView? = null

    /** 状态变化回调 */
    private var stateListener: ((Int) -> Unit)? = null

    private var designTheme: DesignThemeRes? = null

    /**
     * Defaults to true when no attributes are given; readAttributes may overwrite it during init.
     */
    private var isFullScreen: Boolean = true

    /**
     * All drawables are resolved once at construction, so later dark-mode changes only switch
     * between these preloaded instances.
     */
    private var fullscreenOnDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_full_screen_on)
    private var fullscreenOffDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_full_screen_off)
    private var danmuOnDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_full_screen_on)
    private var danmuDayOnDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_day_on)
    private var danmuDayOffDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_day_off)
    private var danmuNightOnDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_night_on)
    private var danmuNightOffDrawable = ContextCompat.getDrawable(context, R.drawable.ic_danmu_night_off)
    private var danmuDisableString: String = context.getString(R.string.yoli_player_disable_tip)

    /**
     *
     * 获取对应图标
     * */
    private fun getIcon(isOpen: Boolean): Drawable? {
        return if (designTheme == null) {
            if (isFullScreen) {
                if (isOpen) {
                    fullscreenOnDrawable
                } else {
                    fullscreenOffDrawable
                }
            } else {
                if (DarkModeUtils.isDarkMode(context)) {
                    if (isOpen) {
                        danmuNightOnDrawable
                    } else {
                        danmuNightOffDrawable
                    }
                } else {
                    if (isOpen) {
                        danmuDayOnDrawable
                    } else {
                        danmuDayOffDrawable
                    }
                }
            }
        } else {
            //设置了主题时展示深色模式图标
            if (isOpen) {
                danmuNightOnDrawable
            } else {
                danmuNightOffDrawable
            }
        }
    }

    /**
     * Uses the same priority as getIcon. Note that isOpen true yields a close animation, and
     * toggle passes true when moving to state 1.
     */
    private fun getLottieResName(isOpen: Boolean): String {
        return if (designTheme == null) {
            if (isFullScreen) {
                if (isOpen) {
                    "yoli_player_fullscreen_close_lottie_anim.json"
                } else {
                    "yoli_player_fullscreen_open_lottie_anim.json"
                }
            } else {
                if (DarkModeUtils.isDarkMode(context)) {
                    if (isOpen) {
                        "yoli_player_detail_close_lottie_anim_night.json"
                    } else {
                        "yoli_player_detail_open_lottie_anim_night.json"
                    }
                } else {
                    if (isOpen) {
                        "yoli_player_detail_close_lottie_anim.json"
                    } else {
                        "yoli_player_detail_open_lottie_anim.json"
                    }
                }
            }
        } else {
            //设置了主题时使用深色模式动画
            if (isOpen) {
                "yoli_player_detail_close_lottie_anim_night.json"
            } else {
                "yoli_player_detail_open_lottie_anim_night.json"
            }
        }
    }

    /**
     * The layout must be inflated before bindViews can find its children. Attributes are read
     * before setSwitchState so the first icon uses the right isFullScreen value. designTheme is
     * still null here, so the first icon never reflects a theme.
     */
    init {
        // Inflate the layout
        LayoutInflater.from(context).inflate(com.heytap.yoli.R.layout.danmu_switch_view, this, true)
        // Read attributes
        readAttributes(attrs)
        bindViews()
        setSwitchState(if (DanMuSettingsHelper.isSwitchOpen()) 0 else 1)
    }

    /**
     * With null attrs the typed array is never obtained, and isFullScreen keeps its default.
     */
    private fun readAttributes(attrs: AttributeSet?) {
        val ta =
            attrs?.let { context.obtainStyledAttributes(it, R.styleable.DanmuSwitchView) }
        ta?.let {
            isFullScreen = it.getBoolean(
                R.styleable.DanmuSwitchView_isFullScreen,
                true
            )
            it.recycle()
        }
    }

    private fun bindViews() {
        iconView = findViewById(R.id.danmu_icon_view)
        val animationView = findViewById<LottieAnimationView>(R.id.danmu_lottie_view).apply {
            this.repeatCount = 0
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    lottieView?.visibility = VISIBLE
                    iconView?.visibility = GONE
                }

                override fun onAnimationEnd(animation: Animator) {
                    lottieView?.visibility = GONE
                    iconView?.visibility = VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    lottieView?.visibility = GONE
                    iconView?.visibility = VISIBLE
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        this.lottieView = animationView
        // Clicks always go through toggle with animation enabled.
        setOnClickListener {
            toggle(true)
        }
    }

    /**
     * The asset loads asynchronously. The listener sets the composition, cancels any running
     * playback and starts it, which triggers the visibility swap in the animator listener.
     */
    private fun playLottie(toOff: Boolean) {
        lottieView?.let { view ->
            LottieCompositionFactory.fromAsset(view.context, getLottieResName(toOff))
                .addListener { composition ->
                    view.setComposition(composition)
                    view.cancelAnimation()
                    view.playAnimation()
                    view.visibility = VISIBLE
                }
        }
    }

    /** toggle ON <-> OFF. In DISABLED state only notifies the listener and shows a tip. */
    private fun toggle(animate: Boolean = false) {
        if (state == 2) {
            stateListener?.invoke(state)
            ToastEx.makeText(context, danmuDisableString).show()
            return
        }

        // Any state other than 1 becomes 1 here, so state 0 turns into 1 and 1 turns into 0.
        val newState = if (state == 1) 0 else 1
        setSwitchState(newState)

        // The listener is invoked after setSwitchState, so it receives the new state.
        stateListener?.invoke(state)

        if (animate) {
            // The icon is hidden right away, before the asset finishes loading, so nothing static
            // shows during the wait.
            iconView?.visibility = GONE
            playLottie(newState == 1)
        }
    }

    /**
     * States 0 and 1 also persist the switch, while state 2 leaves the stored value alone so
     * setDisabled(false) can restore it. Values outside 0..2 are stored without changing the icon.
     */
    private fun setSwitchState(state: Int) {
        when (state) {
            // 弹幕已开启
            0 -> {
                iconView?.setImageDrawable(getIcon(false))
                DanMuSettingsHelper.setSwitchOpen(true)
            }

            // 弹幕已关闭
            1 -> {
                iconView?.setImageDrawable(getIcon(true))
                DanMuSettingsHelper.setSwitchOpen(false)
            }

            // 弹幕禁用
            2 -> {
                iconView?.setImageDrawable(getIcon(true))
            }

            else -> {}
        }
        this.state = state
    }


    /**
     * Cancelling fires onAnimationCancel, which restores the static icon.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieView?.cancelAnimation()
    }

    /**
     * 设置弹幕禁用状态
     * disabled=true 时切换到禁用态
     * disabled=false 且当前为禁用态时, 按设置中记录的开关状态恢复
     */
    fun setDisabled(disabled: Boolean) {
        if (disabled) {
            if (state == 2) return
            setSwitchState(2)
        } else {
            if (state != 2) return
            val newState = if (DanMuSettingsHelper.isSwitchOpen()) 0 else 1
            setSwitchState(newState)
        }
    }

    /**
     * 根据 DanMuSettingsHelper 的开关状态更新 Icon
     */
    fun syncWithSettings() {
        val newState = if (DanMuSettingsHelper.isSwitchOpen()) 0 else 1
        setSwitchState(newState)
    }

    /**
     * Does not refresh the icon; call syncWithSettings afterwards to redraw it with the theme.
     */
    fun setDesignThemeRes(designThemeRes: DesignThemeRes?) {
        designTheme = designThemeRes
    }

    fun setStateListener(listener: ((Int) -> Unit)?) {
        stateListener = listener
    }
}
