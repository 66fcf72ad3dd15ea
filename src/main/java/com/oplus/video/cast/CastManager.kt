/*
 * Singleton that links a cast session with the local player UI, active only from Android Q on
 * (init and every register or set method return early below Q). init picks a DLNA or system cast
 * player by a component flag and registers itself as that player's listener. Player callbacks are
 * posted to the main thread and passed to the SysCastView and the registered CastCallbacks. On
 * connect it pauses the local player, sends the stored URI and the position in seconds, and starts
 * mirroring system volume as a percentage. release tears the player down and drops the view, the
 * volume listener and all callbacks.
 */
package com.oplus.video.cast

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import app.AppContextHolder
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.oplus.video.utils.DlnaHelper
import com.oplus.video.utils.VideoLogger
import com.oplus.video.view.SysCastView
import kotlin.math.roundToInt

object CastManager : CastListener, TimeSeekBar.OnScrubListener {

    fun registerCastConnectListener(listener: CastCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        // A callback added twice is kept once, so it receives each event a single time.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun setCastControlView(castControlView: SysCastView?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        this.castControlView = castControlView
    }

    fun setPlayUri(uri: Uri?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        this.playUri = uri
    }

    fun unregisterCastConnectListener(listener: CastCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    /**
     * The view is held statically; release sets it back to null.
     */
    @SuppressLint("StaticFieldLeak")
    private var castControlView: SysCastView? = null
    private var playUri: Uri? = null
    private var volumeListener: SystemVolumeManager.OnVolumeChangeListener? = null

    private const val TAG = "CastManager"
    private val MAX_PERCENT = 100.0f;

    /**
     * Null before init and after release; calls on it are null-safe, so events arriving then do
     * nothing.
     */
    var castHelper: CastPlayer? = null
        private set
    private val listeners: MutableList<CastCallback> = ArrayList()

    fun init(uri: Uri?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        playUri = uri
        val ctx = AppContextHolder.getInstance().getAppContext()
        // The component flag decides which cast player backs the session.
        castHelper = if (ComponentUtils.isDlnaCastEnabled()) {
            DlnaHelper(ctx)
        } else {
            SysHeyCastHelper(this)
        }
        castHelper?.setCastListener(this)
    }

    fun isConnected(): Boolean {
        if (castHelper != null) {
            return castHelper!!.isConnected
        }
        return false
    }

    /**
     * The player is stopped, destroyed and released in that order, then cleared so isConnected
     * returns false.
     */
    fun release() {
        if (castHelper != null) {
            castHelper?.stop()
            castHelper?.onDestroy()
            castHelper?.release()
            castHelper = null
        }
        unregisterVolumeListener()
        castControlView = null
        listeners.clear()
    }

    override fun onDeviceConnected(deviceInfo: Any?) {
        AppExecutors.runOnMainThread {
            registerVolumeListener()
            // With no current panel or player, nothing is cast and the view is not told, but the
            // callbacks are still notified.
            val helper = PlayControlPanel.getCurrentPanel()
            if (helper != null) {
                val player = helper!!.getPlayer()
                if (player != null) {
                    player.pause()

                    // Milliseconds are cut to whole seconds, e.g. 65432 ms becomes 65.
                    val position = (player.currentPosition / 1000).toInt()
                    if (playUri != null) {
                        castHelper?.playLocalVideo(playUri!!, position)
                    }
                    castControlView?.onConnect(deviceInfo)
                }
            }
            for (listener in listeners) {
                listener.onConnected(deviceInfo)
            }
        }
    }

    /**
     * Any earlier listener is removed first, so repeated connects do not stack listeners.
     */
    private fun registerVolumeListener() {
        unregisterVolumeListener()
        val listener = VolumeListener()
        volumeListener = listener
        SystemVolumeManager.addVolumeChangeListener(listener)
    }

    override fun onDeviceDisconnected(deviceInfo: Any?) {
        AppExecutors.runOnMainThread {
            // Only unregistering is guarded; a failure is logged and the view and callbacks are
            // still notified.
            try {
                unregisterVolumeListener()
            } catch (ex: Throwable) {
                VideoLogger.warn(TAG, "onDisconnect fail = ${ex.message}")
            }
            castControlView?.onDisconnect(deviceInfo)
            for (listener in listeners) {
                listener.onDisconnected(deviceInfo)
            }
        }
    }

    override fun onStart() {
        AppExecutors.runOnMainThread {
            castControlView?.onStart()
        }
    }

    override fun onPositionUpdate(duration: Long, position: Long) {
        AppExecutors.runOnMainThread {
            // Values from the cast player are scaled by 1000 for the view, e.g. a duration of 90
            // becomes 90000.
            castControlView?.onPositionUpdate(duration * 1000, position * 1000)
        }
    }

    override fun onError(errorCode: Int) {
        AppExecutors.runOnMainThread {
            castControlView?.onError(errorCode)
        }
    }

    override fun onCompletion() {
        AppExecutors.runOnMainThread {
            castControlView?.onCompletion()
        }
    }

    override fun onPause() {
        AppExecutors.runOnMainThread {
            castControlView?.onPause()
        }
    }

    /**
     * Scrub events are forwarded directly on the calling thread, not posted like the player
     * callbacks.
     */
    override fun onScrubMove(timeBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        castControlView?.onScrubMove(timeBar, position, fromUser)
    }

    override fun onScrubStart(timeBar: TimeSeekBar?, position: Long) {
        castControlView?.onScrubStart(timeBar, position)
    }

    override fun onScrubStop(timeBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        castControlView?.onScrubStop(timeBar, position, canceled)
    }

    class VolumeListener : SystemVolumeManager.OnVolumeChangeListener() {
        /**
         * Starts at 0, so the first non-zero index is always sent, and repeats of the same index
         * are skipped.
         */
        private var lastVolume = 0f
        override fun onVolumeChanged(streamType: Int, index: Int, fromKey: Boolean) {
            val curVolume = index.toFloat()
            val maxVolume: Float = SystemVolumeManager.getMaxVolume().toFloat()
            if (curVolume == lastVolume) {
                return
            }
            lastVolume = curVolume

            // For example, index 7 with a maximum of 15 gives 46.67, which rounds to 47 before it
            // is sent to the cast player.
            var currentPercent = curVolume / maxVolume * MAX_PERCENT;
            var targetPercent = currentPercent.roundToInt();
            castHelper?.setVolume(targetPercent);
        }
    }

    /**
     * Does nothing when no listener is registered.
     */
    private fun unregisterVolumeListener() {
        val listener = volumeListener
        if (listener != null) {
            SystemVolumeManager.removeVolumeChangeListener(listener)
            volumeListener = null
        }
    }

}
