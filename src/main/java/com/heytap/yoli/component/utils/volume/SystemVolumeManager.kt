package com.heytap.yoli.component.utils.volume

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import app.AppContextHolder
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.player3.VolumeController
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The music-stream volume of the system: reads and sets it, and tells listeners when it changes
 * (the system's volume-changed broadcast, and a fresh read when the app comes back to the
 * foreground, since changes made while in the background were not seen).
 *
 * One manager for the process: Kotlin reaches it as `SystemVolumeManager` or
 * `SystemVolumeManager.instance`, Java as `SystemVolumeManager.INSTANCE` or `.Companion`.
 */
class SystemVolumeManager private constructor() {

    /** Told the maximum and the new volume of the music stream, and whether it is now 0. */
    abstract class VolumeListener {
        abstract fun onVolumeChanged(maxVolume: Int, currentVolume: Int, isMute: Boolean)
    }

    /** Told the stream, its new volume and whether it is now 0. */
    abstract class SimpleSystemVolumeListener {
        abstract fun onVolumeChanged(streamType: Int, currentVolume: Int, isMute: Boolean)
    }

    /**
     * Told the stream, its new index and whether the change came from outside the app (volume
     * keys, the system panel) rather than from [setVolume].
     */
    abstract class OnVolumeChangeListener {
        abstract fun onVolumeChanged(streamType: Int, index: Int, fromKey: Boolean)
    }

    /** Same as [OnVolumeChangeListener]: stream, new volume, changed from outside the app. */
    abstract class VolumeObserver {
        abstract fun onVolumeChange(stream: Int, volume: Int, flag: Boolean)
    }

    companion object : AppStateListener, VolumeController {
        private const val TAG = "SystemVolumeManager"
        private const val ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION"
        private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
        private const val EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE"
        private const val NO_VALUE = -1

        /** The manager, for Java callers. */
        @JvmField
        val INSTANCE: Companion = this

        /** The manager, for Kotlin callers that write `SystemVolumeManager.instance`. */
        val instance: Companion
            get() = this

        private val volumeListeners = CopyOnWriteArrayList<VolumeListener>()
        private val simpleListeners = CopyOnWriteArrayList<SimpleSystemVolumeListener>()
        private val changeListeners = CopyOnWriteArrayList<OnVolumeChangeListener>()
        private val observers = CopyOnWriteArrayList<VolumeObserver>()

        private var debugMode = false
        private var receiverRegistered = false

        /** The last music volume seen, to report only real changes; -1 before the first read. */
        @Volatile
        private var lastVolume = NO_VALUE

        /** The index the app itself set last, so its own broadcast is not taken for a key press. */
        @Volatile
        private var selfSetVolume = NO_VALUE

        private val audioManager: AudioManager?
            get() = AppContextHolder.getInstance().appContext
                ?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action != ACTION_VOLUME_CHANGED) {
                    return
                }
                val stream = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, NO_VALUE)
                if (stream != AudioManager.STREAM_MUSIC) {
                    return
                }
                val volume = intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, NO_VALUE)
                onMusicVolume(if (volume >= 0) volume else getCurrentVolume())
            }
        }

        fun setDebugMode(debug: Boolean) {
            debugMode = debug
        }

        /** The current music volume (an index from 0 to [getMaxVolume]). */
        fun getCurrentVolume(): Int = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0

        /** Same as [getCurrentVolume]. */
        fun currentVolume(): Int = getCurrentVolume()

        /** Same as [getCurrentVolume]. */
        val currMusicVolume: Int
            get() = getCurrentVolume()

        override fun getVolume(): Int = getCurrentVolume()

        override fun getMaxVolume(): Int = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0

        /** Sets the music volume, clamped to 0..max; [flags] are AudioManager's FLAG_* values. */
        override fun setVolume(volume: Int, flags: Int) {
            val manager = audioManager ?: return
            val target = volume.coerceIn(0, manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
            selfSetVolume = target
            try {
                manager.setStreamVolume(AudioManager.STREAM_MUSIC, target, flags)
            } catch (e: SecurityException) {
                // Do-not-disturb can forbid volume changes.
                selfSetVolume = NO_VALUE
                YoliLog.warn(TAG, "setVolume failed: ${e.message}")
            }
        }

        fun register(listener: VolumeListener) {
            volumeListeners.addIfAbsent(listener)
            ensureReceiver()
        }

        fun unregister(listener: VolumeListener) {
            volumeListeners.remove(listener)
            releaseReceiverIfIdle()
        }

        fun registerListener(listener: SimpleSystemVolumeListener) {
            simpleListeners.addIfAbsent(listener)
            ensureReceiver()
        }

        fun unregisterListener(listener: SimpleSystemVolumeListener) {
            simpleListeners.remove(listener)
            releaseReceiverIfIdle()
        }

        fun addVolumeChangeListener(listener: OnVolumeChangeListener) {
            changeListeners.addIfAbsent(listener)
            ensureReceiver()
        }

        fun removeVolumeChangeListener(listener: OnVolumeChangeListener) {
            changeListeners.remove(listener)
            releaseReceiverIfIdle()
        }

        fun registerObserver(observer: VolumeObserver) {
            observers.addIfAbsent(observer)
            ensureReceiver()
        }

        fun unregisterObserver(observer: VolumeObserver) {
            observers.remove(observer)
            releaseReceiverIfIdle()
        }

        /** Back in the foreground: what changed meanwhile is reported now. */
        override fun onAppForeground(activity: Activity, isTopActivity: Boolean) {
            if (hasListeners()) {
                ensureReceiver()
                onMusicVolume(getCurrentVolume())
            }
        }

        override fun onAppBackground(activity: Activity) {
        }

        private fun hasListeners(): Boolean = volumeListeners.isNotEmpty() || simpleListeners.isNotEmpty() ||
                changeListeners.isNotEmpty() || observers.isNotEmpty()

        @Synchronized
        private fun ensureReceiver() {
            if (receiverRegistered) {
                return
            }
            val context = AppContextHolder.getInstance().appContext ?: return
            lastVolume = getCurrentVolume()
            ContextCompat.registerReceiver(
                context, receiver, IntentFilter(ACTION_VOLUME_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED
            )
            receiverRegistered = true
        }

        @Synchronized
        private fun releaseReceiverIfIdle() {
            if (!receiverRegistered || hasListeners()) {
                return
            }
            try {
                AppContextHolder.getInstance().appContext?.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
            receiverRegistered = false
        }

        private fun onMusicVolume(volume: Int) {
            if (volume == lastVolume) {
                return
            }
            lastVolume = volume
            val fromKey = volume != selfSetVolume
            selfSetVolume = NO_VALUE
            val max = getMaxVolume()
            val isMute = volume == 0
            if (debugMode) {
                YoliLog.debug(TAG, "music volume $volume/$max, fromKey=$fromKey")
            }
            volumeListeners.forEach { it.onVolumeChanged(max, volume, isMute) }
            simpleListeners.forEach { it.onVolumeChanged(AudioManager.STREAM_MUSIC, volume, isMute) }
            changeListeners.forEach { it.onVolumeChanged(AudioManager.STREAM_MUSIC, volume, fromKey) }
            observers.forEach { it.onVolumeChange(AudioManager.STREAM_MUSIC, volume, fromKey) }
        }
    }
}
