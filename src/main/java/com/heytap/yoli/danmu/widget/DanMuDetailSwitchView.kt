/*
 * Combines an animated kinetic view and a switch view from one layout into the danmaku on/off
 * control. On creation it inflates the layout, shows the on or off look based on the saved
 * DanMuSettingsHelper switch setting, and then wires the listeners. Taps on the kinetic view and
 * state changes of the switch go to the single DanMuSwitchListener set by setDanMuSwitchViewClick,
 * and events that happen before that call are dropped.
 */
package com.heytap.yoli.danmu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.danmu.R
import com.heytap.yoli.danmu.utils.DanMuSettingsHelper

class DanMuDetailSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var kineticView: DanMuSwitchKineticView? = null
    private var switchView: DanMuSwitchView? = null
    private var switchClickListener: DanMuSwitchListener? = null

    init {
        View.inflate(context, R.layout.dan_mu_detail_switch_view, this)
        kineticView = findViewById(R.id.kinetic_view)
        switchView = findViewById(R.id.danmu_switch)
        applySwitchState()
        initListeners()
    }

    private fun initListeners() {
        kineticView?.let { view ->
            view.setOnClickListener {
                // Taps are forwarded only while the kinetic view is idle, so a tap during its
                // animation is ignored.
                if (view.isIdle) {
                    switchClickListener?.onSwitchTapped();
                }
            }
        }

        // State 0 plays the close animation, and any state other than 0 or 2 plays the open
        // animation before the state is forwarded.
        switchView?.setStateListener { switchState ->
            when (switchState) {
                0 -> {
                    kineticView?.animateClose()
                }
                2 -> {
                    // State 2 is ignored and not forwarded to the listener
                    return@setStateListener
                }
                else -> {
                    kineticView?.animateOpen()
                }
            }
            switchClickListener?.onStateChanged(switchState)
        }
    }

    /**
     * Reads the saved setting: when it is on, the kinetic view is reset; when it is off, the
     * kinetic view is disabled. The switch view is not touched here.
     */
    private fun applySwitchState() {
        if (DanMuSettingsHelper.isSwitchOpen()) {
            turnOnKinetic()
        } else {
            turnOffKinetic()
        }
    }

    /**
     * Does everything refreshSwitchState does and then updates the kinetic view's colors.
     */
    fun resetAnimation() {
        refreshSwitchState()
        kineticView?.updateColors()
    }

    fun refreshSwitchState() {
        applySwitchState()
        switchView?.syncWithSettings()
    }

    fun setDesignThemeRes(designThemeRes: DesignThemeRes?) {
        kineticView?.setDesignThemeRes(designThemeRes)
        switchView?.setDesignThemeRes(designThemeRes)
    }

    fun turnOffKinetic() {
        kineticView?.disable()
    }

    fun turnOnKinetic() {
        kineticView?.reset()
    }

    fun setDanMuSwitchViewClick(onClickListener: DanMuSwitchListener?) {
        switchClickListener = onClickListener
    }

    fun setDisable(value: Boolean) {
        switchView?.setDisabled(value)
    }

    /**
     * Sets the text only when the kinetic view is a TextView; otherwise the call does nothing.
     */
    fun setTextView(textView: String) {
        if (kineticView is TextView) {
            (kineticView as TextView).text = textView
        }
    }

    interface DanMuSwitchListener {
        fun onSwitchTapped()

        fun onStateChanged(state: Int)
    }
}
