/*
 * Adds audio-focus handling to an AbsMediaPlayer subclass and leaves playback itself to
 * subclasses. setUpContent stores the source and the resume flag. requestAudioFocus only asks the
 * AudioManager for focus once that content has a non-empty source. Focus changes are then handled:
 * a loss pauses playback if it is in the playing state and records whether to resume, and a regain
 * calls play when resumeOnFocus is set. The handleAudioFocus flag gates every reaction, and the
 * log helpers tag each message with the current state, player and content.
 */
package com.ixtavio.ca.mediaplayer.player;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Map;

/**
 * 播放器基类，请尽量实现所有接口方法
 */
public abstract class AudioFocusMediaPlayer extends AbsMediaPlayer
        implements AudioManager.OnAudioFocusChangeListener {
    /**
     * 是否拥有音频焦点
     */
    private boolean hasAudioFocus;
    /**
     * 当获得音频焦点后是否继续播放
     */
    private boolean resumeOnFocus;
    private final AudioManager audioManager;
    private boolean handleAudioFocus = true;
    private PlayerContent content;

    public AudioFocusMediaPlayer(Context context) {
        super(context);
        // The service is looked up through the application context rather than the context passed
        // in.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 设置获得音频焦点后是否继续播放
     *
     * @param resumeOnFocus whether to continue playing when audio focus is gained
     */
    public void setResumeOnFocus(boolean resumeOnFocus) {
        this.resumeOnFocus = resumeOnFocus;
    }

    /**
     * 请求音频焦点
     */
    public void requestAudioFocus() {
        PlayerContent content = getContent();
        if (content == null || TextUtils.isEmpty(content.source)) {
            return;
        }
        logMessage("requestAudioFocus");
        // Only AUDIOFOCUS_REQUEST_GRANTED sets hasAudioFocus; a delayed or failed request leaves
        // it false.
        hasAudioFocus = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        logMessage("onAudioFocusChange: " + focusChange + " mHandleAudioFocus:" + handleAudioFocus);
        // When handling is off, every event is ignored, including the hasAudioFocus update, so
        // isAudioFocusGranted keeps its last value.
        if (!handleAudioFocus)
            return;
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                hasAudioFocus = true;
                if (resumeOnFocus) {
                    play();
                }
                break;
            // A permanent loss clears resumeOnFocus only if playback was running; if it was
            // already paused, the earlier flag value is kept.
            case AudioManager.AUDIOFOCUS_LOSS:
//                永久失去音频焦点
                if (isStatePlaying()) {
                    pause();
                    resumeOnFocus = false;
                }
                hasAudioFocus = false;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
//            暂时失去焦点
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (isStatePlaying()) {
                    pause();
                    resumeOnFocus = true;
                }
                hasAudioFocus = false;
                break;
            default:
                logMessage("Unknown focus change event " + focusChange);
        }
    }

    @Override
    public void setHandleAudioFocus(boolean handleAudioFocus) {
        logMessage("setHandleAudioFocus: " + handleAudioFocus);
        this.handleAudioFocus = handleAudioFocus;
    }

    public void setUpContent(String source, Map<String, String> headers, boolean resumeOnFocus) {
        content = new PlayerContent(source, headers);
        this.resumeOnFocus = resumeOnFocus;
    }

    public void abandonAudioFocus() {
        logMessage("abandonAudioFocus");
        // hasAudioFocus is cleared whatever the AudioManager returns.
        audioManager.abandonAudioFocus(this);
        hasAudioFocus = false;
    }

    public void logMessage(String msg) {
        msg += ", mState = " + AbsMediaPlayer.stateToString(getPlayState()) + ", mPlayer = " + getPlayer() + ", mContent = " + getContent();
        LogTool.d(getLogTag(), msg);
    }

    public void logWarning(String msg, Throwable throwable) {
        msg += ", mState = " + AbsMediaPlayer.stateToString(getPlayState()) + ", mPlayer = " + getPlayer() + ", mContent = " + getContent();
        LogTool.w(getLogTag(), "FeedWarn " + msg, throwable);
    }

    // 8 is the playing state
    private boolean isStatePlaying() {
        return getPlayState() == 8;
    }

    @Nullable
    public PlayerContent getContent() {
        return content;
    }

    @Nullable
    public abstract Object getPlayer();

    @NonNull
    public abstract String getLogTag();


    public boolean isAudioFocusGranted() {
        return hasAudioFocus;
    }

    public boolean isResumeOnFocus() {
        return resumeOnFocus;
    }
}
