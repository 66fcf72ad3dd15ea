/*
 * Keeps one app-wide media session that reports playback state and track metadata to the system
 * and routes hardware media button presses to a Navigator. activate must run first: it stores the
 * navigator, creates the session from the application context with the button callback, and marks
 * it active. Until then, updateSession does nothing. Both builders are shared and reused, so every
 * state keeps the actions set at construction, and each metadata update overwrites the previous
 * title and duration. clearControl drops the navigator, so later button presses are still consumed
 * but reach nobody.
 */
package com.oplus.video.utils

import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.view.KeyEvent
import app.AppContextHolder
import com.heytap.player.strategynew.controlpanel.PlayControlPanel

object MediaSessionHelper {

    private var mediaSession: MediaSession? = null
    private val metadataBuilder = MediaMetadata.Builder()
    /**
     * Actions are fixed once here, so every built state advertises play/pause, play, pause,
     * play-from-id, next and previous.
     */
    private val stateBuilder = PlaybackState.Builder().setActions(
        PlaybackState.ACTION_PLAY_PAUSE or
            PlaybackState.ACTION_PLAY or
            PlaybackState.ACTION_PAUSE or
            PlaybackState.ACTION_PLAY_FROM_MEDIA_ID or
            PlaybackState.ACTION_SKIP_TO_NEXT or
            PlaybackState.ACTION_SKIP_TO_PREVIOUS
    )

    // Player state value that counts as "playing"
    private var targetType: Int = 5
    /**
     * Receives button presses; it is null after clearControl until the next activate.
     */
    private var control: Navigator? = null

    fun activate(controller: Navigator?) {
        control = controller
        // The session is built only once; later activate calls just swap the navigator and
        // reactivate it.
        if (mediaSession == null) {
            val context = AppContextHolder.getInstance().appContext
            mediaSession = MediaSession(context, context.packageName)
                .apply { setCallback(sessionCallback) }
        }

        mediaSession?.let {
            it.isActive = true
        }
    }

    fun updateSession(playing: Boolean, title: String?, duration: Long) {
        val session = mediaSession ?: return

        // The flag picks one half: true publishes only playback state and ignores title and
        // duration, while false publishes only metadata.
        if (playing) {
            // 更新播放信息
            if (PlayControlPanel.getCurrentPanel()?.getPlayer()?.state == targetType) {
                stateBuilder.setState(
                    PlaybackState.STATE_PLAYING,
                    PlayControlPanel.getCurrentPanel()?.getPlayer()?.currentPosition ?: 0,
                    1.0f
                )
            } else {
                stateBuilder.setState(
                    PlaybackState.STATE_PAUSED,
                    PlayControlPanel.getCurrentPanel()?.getPlayer()?.currentPosition ?: 0,
                    1.0f
                )
            }
            session.setPlaybackState(stateBuilder.build())
        } else {
            metadataBuilder.apply {
                putString(MediaMetadata.METADATA_KEY_TITLE, title ?: "")
                putLong(MediaMetadata.METADATA_KEY_DURATION, duration.toLong())
            }
            session.setMetadata(metadataBuilder.build())
        }
    }

    fun clearControl() {
        control = null
    }

    private val sessionCallback = object : MediaSession.Callback() {
        override fun onMediaButtonEvent(mediaButtonIntent: Intent): Boolean {
            val keyEvent = mediaButtonIntent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            // Only key release is handled, so one press acts once; key-down events and intents
            // without a key event go to the default handling.
            if (keyEvent == null || keyEvent.action != KeyEvent.ACTION_UP) {
                return super.onMediaButtonEvent(mediaButtonIntent)
            }

            when (keyEvent.keyCode) {
                // These five keys all call first() on the navigator.
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_STOP,
                KeyEvent.KEYCODE_HEADSETHOOK,
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PAUSE -> control?.first()

                KeyEvent.KEYCODE_MEDIA_NEXT -> control?.next()

                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> control?.last()

                else -> return super.onMediaButtonEvent(mediaButtonIntent)
            }
            // The event counts as consumed even when control is null.
            return true
        }
    }
}
