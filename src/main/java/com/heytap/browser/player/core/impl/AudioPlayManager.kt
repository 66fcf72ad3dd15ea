/*
 * Ties audio focus to media-button handling for a player. When requestAudioFocus2 gets a grant,
 * either at once or later through the focus listener, it registers a broadcast receiver, activates
 * a MediaSession and reports onFocusGained. The session callback turns each released media key
 * into a Handler message, and the handler reports only the pause key as onOutputChanged.
 * releaseAudioFocus undoes these steps and then reports onFocusLost. The hasAudioFocus and
 * receiverRegistered flags stop the steps from running twice, and the one
 * AudioOutputChangeListener is shared with the receiver.
 */
package com.heytap.browser.player.core.impl

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.session.MediaSession
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import app.log2.LogHelper

/**
 * Android O快速接入MediaSession以及处理MediaButtonReceiver相关
 *
 */
class AudioPlayManager(
    private val mContext: Context
) {

    /**
     * Each collaborator sits behind a Lazy and is built on its first read through the delegated
     * properties below, so the system service and the session are not created until they are first
     * used.
     */
    private val audioManagerLazy = lazy {
        mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private val mediaButtonReceiverLazy = lazy { MediaButtonReceiver() }

    /**
     * The session claims both media-button and transport-control handling, and its callback
     * returns true on every path, so each button event counts as consumed even when it is dropped.
     */
    private val mediaSessionLazy = lazy {
        MediaSession(mContext, MEDIA_SESSION_TAG).apply {
            setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS or MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setCallback(object : MediaSession.Callback() {
                override fun onMediaButtonEvent(intent: Intent): Boolean {
                    if (Intent.ACTION_MEDIA_BUTTON != intent.action) {
                        return true
                    }
                    val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return true
                    // Keeping only ACTION_UP means one press and release of a key yields one
                    // message, not two.
                    if (event.action != KeyEvent.ACTION_UP) {
                        return true
                    }
                    val what = event.keyCode

                    // Only the key code travels on. For example, releasing the pause key posts a
                    // message with what = KEYCODE_MEDIA_PAUSE, which the handler acts on later on
                    // its looper.
                    val msg = Message.obtain()
                    msg.what = what
                    mHandler.sendMessage(msg)
                    return true
                }
            })
        }
    }

    /**
     * AUDIOFOCUS_GAIN repeats the three steps of an immediate grant, which covers delayed grants
     * and regains after a transient loss; the receiver guard keeps the repeat harmless.
     */
    private val audioFocusListenerLazy = lazy {
        AudioManager.OnAudioFocusChangeListener {
            when (it) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    registerReceiver()
                    activateMediaSession()
                    onGainAudioFocus()
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    // On a permanent loss while the flag is set, releaseAudioFocus abandons focus
                    // and tears everything down before it notifies; if the flag is already false,
                    // only the listener is told.
                    if (hasAudioFocus) releaseAudioFocus() else onLossAudioFocus()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // A transient loss notifies the listener but leaves hasAudioFocus true and the
                    // receiver and session in place until a later AUDIOFOCUS_GAIN arrives.
                    outputChangeListener?.onFocusLost()
                }
                // Ducking changes no state and notifies no listener, so playback keeps going
                // at whatever volume the system applies.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                }
            }
        }
    }

    /**
     * The handler binds to the looper of whichever thread first reads mHandler, and that first
     * read happens inside the session callback.
     */
    private val handlerLazy = lazy {
        Handler(Handler.Callback {
            val keyEventCode = it.what
            if (keyEventCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                //播放器暂停处理
                outputChangeListener?.onOutputChanged()
            }
            // Returning false lets Handler.handleMessage run after this callback; the base Handler
            // version does nothing.
            false
        })
    }

    /**
     * Built once on API 26 and later and kept, so releaseAudioFocus abandons the same request that
     * was made.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Set only by onGainAudioFocus and cleared only by onLossAudioFocus; releaseAudioFocus does
     * nothing while it is false.
     */
    private var hasAudioFocus = false

    private val mAudioManager: AudioManager by audioManagerLazy
    private val mMediaSession: MediaSession by mediaSessionLazy
    private val mReceiver: MediaButtonReceiver by mediaButtonReceiverLazy
    private val mAudioFocusListener: AudioManager.OnAudioFocusChangeListener by audioFocusListenerLazy
    private val mHandler: Handler by handlerLazy

    /**
     * Pairs each registration with at most one unregistration, because unregistering a receiver
     * that is not registered throws IllegalArgumentException.
     */
    private var receiverRegistered: Boolean = false

    private var outputChangeListener: AudioOutputChangeListener? = null

    private fun onGainAudioFocus() {
        LogHelper.infoWhen(true, "PlayerCore", TAG, "onGainAudioFocus")
        hasAudioFocus = true
        outputChangeListener?.onFocusGained()
    }

    private fun onLossAudioFocus() {
        LogHelper.infoWhen(true, "PlayerCore", TAG, "onLossAudioFocus")
        hasAudioFocus = false
        outputChangeListener?.onFocusLost()
    }

    private fun registerReceiver() {
        if (!receiverRegistered) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON)
            // Registered on mContext, and it stays registered until unregisterReceiver runs, which
            // only releaseAudioFocus calls.
            mContext.registerReceiver(mReceiver, intentFilter)
            receiverRegistered = true
        }
    }

    private fun unregisterReceiver() {
        if (receiverRegistered) {
            mContext.unregisterReceiver(mReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Mirrors setOnAudioOutputChangeListener with null, so neither path keeps this class's
     * listener.
     */
    fun clearOutputChangeListener() {
        outputChangeListener = null
        mReceiver.setOnAudioOutputChangeListener(null)
    }

    /**
     * 释放音频焦点不再播放音频
     */
    fun releaseAudioFocus() {
        if (hasAudioFocus) {
            LogHelper.infoWhen(true, "PlayerCore", TAG, "AudioFocus releaseAudioFocus")
            // Below API 26, focus is abandoned by listener; from API 26 it is abandoned by the
            // stored request, and if no request was ever built, nothing is abandoned.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mAudioManager.abandonAudioFocus(mAudioFocusListener)
            } else {
                audioFocusRequest?.let {
                    mAudioManager.abandonAudioFocusRequest(it)
                }
            }
            // Teardown reverses the grant, and onLossAudioFocus runs last, so the listener hears
            // of the loss only after the receiver and session are off.
            unregisterReceiver()
            deactivateMediaSession()
            onLossAudioFocus()
        }
    }

    fun requestAudioFocus2() {
        // Both branches ask for AUDIOFOCUS_GAIN_TRANSIENT; a failed request changes no state.
        val result = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val focusResult = mAudioManager.requestAudioFocus(
                mAudioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            LogHelper.infoWhen(true, "PlayerCore", TAG, "AudioFocus requestAudioFocus Build.VERSION_CODES.O -")
            focusResult
        } else {
            // The request is built on the first call and reused afterwards, so every call carries
            // the same attributes and listener.
            val request = audioFocusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build())
                //当一个焦点失去时后，这允许了重获能力。如果没有设置不会直接播放。具体：是否支持焦点请求系统会有一个暂时延迟
                .setAcceptsDelayedFocusGain(true)
                // 当失去或者得到焦点会触发对应的回调
                .setOnAudioFocusChangeListener(mAudioFocusListener)
                .build().also {
                    audioFocusRequest = it
                }
            val focusResult = mAudioManager.requestAudioFocus(request)
            LogHelper.infoWhen(true, "PlayerCore", TAG, "AudioFocus requestAudioFocus Build.VERSION_CODES.O +")
            focusResult
        }
        // A delayed grant returns AUDIOFOCUS_REQUEST_DELAYED and skips this block; the later
        // AUDIOFOCUS_GAIN callback then registers the receiver and activates the session.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            registerReceiver()
            activateMediaSession()
            onGainAudioFocus()
        }
    }

    /**
     * The listener receives focus and pause-key callbacks here, and the same instance is handed to
     * mReceiver.
     */
    fun setOnAudioOutputChangeListener(listener: AudioOutputChangeListener?) {
        outputChangeListener = listener
        mReceiver.setOnAudioOutputChangeListener(listener)
    }

    private fun activateMediaSession() {
        mMediaSession.isActive = true
    }

    private fun deactivateMediaSession() {
        mMediaSession.isActive = false
    }

    /**
     * Focus callbacks come from focus changes, and onOutputChanged comes from the handler when the
     * pause key is released.
     */
    interface AudioOutputChangeListener {
        // 失去音频焦点
        fun onFocusLost()
        // 获得音频焦点
        fun onFocusGained()
        // 输出设备改变
        fun onOutputChanged()
    }

    companion object {
        private const val TAG = "AudioPlayManager"
        /**
         * TAG for a media session
         */
        private const val MEDIA_SESSION_TAG = "MEDIA_SESSION_TAG"
    }
}
