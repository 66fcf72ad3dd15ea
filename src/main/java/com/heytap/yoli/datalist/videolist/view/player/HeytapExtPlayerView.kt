/*
 * Extends the player view so host screens can turn off its controller, send taps to a callback and
 * track mute changes from the hardware volume keys. setControlFlags and the two setters store
 * flags that the overridden hooks read later. Controller visibility, double click and single tap
 * check noController and goDetailDirect, and onKeyDown checks volumeKeysEnabled before calling
 * updateMuteStateByVolume. That method estimates the new volume, pushes a muted flag to one of two
 * managers, refreshes the icon and reports a mute action only when the muted state differs from
 * the last one reported. dispatchKeyEvent raises inKeyDispatch only while a back key is being
 * dispatched.
 */
package com.heytap.yoli.datalist.videolist.view.player

import app.norrelia.PlayerTrackReporter
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import app.video.util.ChannelSwitchManager
import com.heytap.player.PlayerManager2
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import app.common3.BuildFlags
import app.log4.YoliLog

class HeytapExtPlayerView : HeytapPlayerView {
    companion object {
        const val TAG = "HeytapExtPlayerView"
    }

    interface OnSingleTapCallback {
        fun onSingleTap()
    }

    private var noController = false

    // Set while a back key event is being dispatched
    private var inKeyDispatch = false

    private var singleTapCallback: OnSingleTapCallback? = null

    // A tap opens the detail page (through the callback) even while the controller is in use
    private var goDetailDirect = false

    private var volumeKeysEnabled = true
    private var autoMuteEnabled = true

    /**
     * Last reported mute state: 1 means muted and 0 unmuted; -1 before any report, so the first
     * volume key press always reports.
     */
    private var lastMuteState = -1

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Reached from onKeyDown for each volume key press while volumeKeysEnabled is set; isAdd is
     * true for volume up.
     */
    private fun updateMuteStateByVolume(isAdd: Boolean) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "updateMuteState: volume: $currentVolume, isAdd: $isAdd")
        }
        // Only a volume-down press can be blocked, and only when autoMuteEnabled is false and
        // ChannelSwitchManager reports enabled.
        if (isMuteUpdateBlocked(isAdd.not())) {
            return
        }
        // Offsets the current system volume by one step in the key's direction; e.g. at volume 1 a
        // down press gives 0, which counts as muted below.
        val volume = currentVolume + if (isAdd) {
            1
        } else {
            -1
        }
        // Scene 1 sets the muted flag through ChannelSwitchManager; every other scene passes the
        // same flag to PlayerManager2.setBusEnabled.
        if (playViewScene == 1) {
            ChannelSwitchManager.getInstance().setChannelMuted(mBusinessId, volume <= 0)
        } else {
            PlayerManager2.getInstance().setBusEnabled(mBusinessId, volume <= 0)
        }
        updateVolumeIconImage()
        val muteState = if (volume <= 0) {
            1
        } else {
            0
        }
        // Reports only on a change, so repeated down presses that stay at or below 0 report once.
        if (lastMuteState != muteState) {
            lastMuteState = muteState
            PlayerTrackReporter.reportMuteAction(volume <= 0, true)
        }
    }

    override fun interceptControllerVisible(): Boolean {
        // Returns true while no controller is wanted or while a back key is being dispatched, so
        // the parent's decision is skipped in those cases.
        return if (noController || inKeyDispatch) {
            true
        } else {
            super.interceptControllerVisible()
        }
    }

    /**
     * The key and mute flags fall back to true when omitted, so a call that passes only
     * noController turns both back on.
     */
    fun setControlFlags(noController: Boolean, volumeKeysEnabled: Boolean = true, autoMuteEnabled: Boolean = true) {
        this.noController = noController
        this.volumeKeysEnabled = volumeKeysEnabled
        this.autoMuteEnabled = autoMuteEnabled
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            inKeyDispatch = true
        }
        val dispatchKeyEvent = super.dispatchKeyEvent(event)
        // Cleared after the parent returns, so only the back key's own dispatch sees the flag set.
        inKeyDispatch = false
        return dispatchKeyEvent
    }

    override fun enableDoubleClick(): Boolean {
        if (noController) {
            return false
        }
        return super.enableDoubleClick()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (volumeKeysEnabled) {
            if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                updateMuteStateByVolume(false)
            } else if (event.keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                updateMuteStateByVolume(true)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPlayerStateChange(state: Int) {
        super.onPlayerStateChange(state)
        YoliLog.debug(TAG, "state: $state")
    }

    override fun onSingleTap() {
        YoliLog.info(
            TAG,
            "onSingleTap, mPlayer: %s, mNoController: %s, mSingleTapCallback: %s",
            mPlayer,
            noController,
            singleTapCallback,
        )
        // The callback takes the tap when a player exists and there is no controller, or when
        // goDetailDirect is set and a callback is registered; e.g. goDetailDirect with a null
        // callback falls through to the parent.
        if ((mPlayer != null && noController) || (goDetailDirect && singleTapCallback != null)) {
            singleTapCallback?.onSingleTap()
        } else {
            super.onSingleTap()
        }
    }

    private fun isMuteUpdateBlocked(isDecrease: Boolean): Boolean {
        return isDecrease && autoMuteEnabled.not() && ChannelSwitchManager.getInstance().isEnabled()
    }

    private val currentVolume: Int
        get() = SystemVolumeManager.currentVolume()

    override fun canShowCover(): Boolean {
        return false
    }

    fun setGoDetailDirect(goDetailDirect: Boolean) {
        this.goDetailDirect = goDetailDirect
    }

    fun setOnSingleTapCallback(singleTapCallback: OnSingleTapCallback?) {
        this.singleTapCallback = singleTapCallback
    }
}
