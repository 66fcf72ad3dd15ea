package app.player.core;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.rallerel.media.drm.utils.MgtvDrmUtils;

import java.util.Map;
import java.util.UUID;

/**
 * Base for player backends: it keeps one slot per listener type and gives subclasses final notify
 * methods that forward events to whatever listener is set at call time. Setting a listener
 * replaces the previous one, so there is never more than one per type.
 */
public abstract class MediaPlayerBase implements PlayerBackend {
    public static final String BUNDLE_KEY_LOG_TAG_KEY = "BUNDLE_KEY_LOG_TAG_KEY";
    public static final String BUNDLE_KEY_BOOLEAN_AUDIO_MODE = "BUNDLE_KEY_BOOLEAN_AUDIO_MODE";
    public static final String BUNDLE_KEY_BOOLEAN_ENABLE_REPORT = "BUNDLE_KEY_BOOLEAN_ENABLE_REPORT";

    private PreparedCallback mOnPreparedListener;
    private BufferingUpdateCallback mOnBufferingUpdateListener;
    private CompletionCallback mOnCompletionListener;
    private SeekCompleteCallback mOnSeekCompleteListener;
    private VideoSizeCallback mOnVideoSizeChangedListener;
    private ErrorListener mOnErrorListener;
    private InfoListener mOnInfoListener;
    private InfoStringListener mOnInfoStringListener;
    private BufferingTimeoutCallback mOnBufferingTimeoutListener;
    private MediaInfoListener mOnStreamInfoListener;
    private RecordVideoCallback mOnRecordVideoListener;
    private SwitchSourceCallback mOnSwitchSourceListener;
    private LoopSwitchListener mOnLoopSwitchSourceListener;
    private SourceNetListener mOnSourceNetHandledListener;
    private SourceFlowListener mOnSourceFlowHandledListener;
    private DrmListener mOnDrmListener;
    private FrameImageListener mOnGetFrameImageListener;
    private SmoothSwitchListener mOnSmoothSwitchSourceListener;
    private PlayerEventListener mOnPlayerEventListener;

    @Nullable
    private Bundle mBundle;
    @Nullable
    private String mLogTagKey = null;

    public MediaPlayerBase() {
    }

    /**
     * A null bundle is accepted: the log tag key then stays null, and getLogTag prints it as
     * "null".
     */
    public MediaPlayerBase(Bundle bundle) {
        mBundle = bundle;
        if (bundle != null) {
            mLogTagKey = bundle.getString(BUNDLE_KEY_LOG_TAG_KEY);
        }
    }

    public Bundle getBundle() {
        return mBundle;
    }

    /**
     * Format is "[key][SimpleClassName]", for example "[abc][AndroidMediaPlayer]". With no tag key
     * it gives "[null][AndroidMediaPlayer]".
     */
    @Override
    public String getLogTag() {
        return new StringBuilder()
                .append("[")
                .append(mLogTagKey)
                .append("]")
                .append("[")
                .append(getClass().getSimpleName())
                .append("]")
                .toString();
    }

    /**
     * Each notify method copies the field into a local first, so a listener cleared by another
     * thread between the null check and the call cannot cause a NullPointerException. With no
     * listener, the boolean variants return false, meaning the event was not handled.
     */
    public final boolean notifyOnBufferingTimeout(int bufferedTimeSec, int bufferedScale2) {
        BufferingTimeoutCallback listener = mOnBufferingTimeoutListener;
        return listener != null
                && listener.onBufferingTimeout(this, bufferedTimeSec, bufferedScale2);
    }

    public final void notifyOnBufferingUpdate(int percent) {
        BufferingUpdateCallback listener = mOnBufferingUpdateListener;
        if (listener != null) {
            listener.onBufferingUpdate(this, percent);
        }
    }

    public final void notifyOnCompletion(int what, int extra) {
        CompletionCallback listener = mOnCompletionListener;
        if (listener != null) {
            listener.onCompletion(this, what, extra);
        }
    }

    public final void notifyOnDrmPsshMap(Map<UUID, MgtvDrmUtils.PSSH> psshMap) {
        DrmListener listener = mOnDrmListener;
        if (listener != null) {
            listener.onDrmPsshMap(psshMap);
        }
    }

    /**
     * The returned value is the listener's answer to whether it handled the error.
     * AndroidMediaPlayer passes it back to MediaPlayer, which then decides whether to also report
     * completion.
     */
    public final boolean notifyOnError(int what, int extra) {
        ErrorListener listener = mOnErrorListener;
        return listener != null && listener.onError(this, what, extra);
    }

    public final void notifyOnGetFrameImageInfo(int error, int position, String url) {
        FrameImageListener listener = mOnGetFrameImageListener;
        if (listener != null) {
            listener.onFrameImageInfo(this, error, position, url);
        }
    }

    public final void notifyOnGetFrameImageStatus(int status, int position) {
        FrameImageListener listener = mOnGetFrameImageListener;
        if (listener != null) {
            listener.onFrameImageStatus(this, status, position);
        }
    }

    public final boolean notifyOnInfo(int what, int extra) {
        InfoListener listener = mOnInfoListener;
        return listener != null && listener.onInfo(this, what, extra);
    }

    public final boolean notifyOnInfoString(int what, String extra) {
        InfoStringListener listener = mOnInfoStringListener;
        return listener != null && listener.onInfoString(this, what, extra);
    }

    public final void notifyOnLoopSwitchSourceComplete(String url, int position, int speed) {
        LoopSwitchListener listener = mOnLoopSwitchSourceListener;
        if (listener != null) {
            listener.onLoopSwitchSourceComplete(this, url, position, speed);
        }

    }

    public final void notifyOnLoopSwitchSourceFail(String url, int error, int position) {
        LoopSwitchListener listener = mOnLoopSwitchSourceListener;
        if (listener != null) {
            listener.onLoopSwitchSourceFail(this, url, error, position);
        }
    }

    public final void notifyOnLoopSwitchSourceInfo(String url, int msg, int position) {
        LoopSwitchListener listener = mOnLoopSwitchSourceListener;
        if (listener != null) {
            listener.onLoopSwitchSourceInfo(this, url, msg, position);
        }
    }

    public final void notifyOnMaskDrmInit(byte[] data) {
        DrmListener listener = mOnDrmListener;
        if (listener != null) {
            listener.onMaskDrmInit(data);
        }
    }

    public final void notifyOnPlayerEvent(int what, Bundle bundle) {
        PlayerEventListener listener = mOnPlayerEventListener;
        if (listener != null) {
            listener.onPlayerEvent(this, what, bundle);
        }
    }

    public final void notifyOnPrepared() {
        PreparedCallback listener = mOnPreparedListener;
        if (listener != null) {
            listener.onPrepared(this);
        }
    }

    public final void notifyOnRecordVideoErr(int msgStatus, int taskId) {
        RecordVideoCallback listener = mOnRecordVideoListener;
        if (listener != null) {
            listener.onRecordVideoErr(this, msgStatus, taskId);
        }
    }

    public final void notifyOnRecordVideoInfo(int what, int orientation) {
        RecordVideoCallback listener = mOnRecordVideoListener;
        if (listener != null) {
            listener.onRecordVideoInfo(this, what, orientation);
        }
    }

    public final void notifyOnSeekComplete(int what, int extra) {
        SeekCompleteCallback listener = mOnSeekCompleteListener;
        if (listener != null) {
            listener.onSeekComplete(this, what, extra);
        }
    }

    public final void notifyOnSmoothSwitchSourceComplete(int toMs, int bg, String version) {
        SmoothSwitchListener listener = mOnSmoothSwitchSourceListener;
        if (listener != null) {
            listener.onSmoothSwitchSourceComplete(this, toMs, bg, version);
        }
    }

    public final void notifyOnSmoothSwitchSourceFailed(int what, int extra, String msg) {
        SmoothSwitchListener listener = mOnSmoothSwitchSourceListener;
        if (listener != null) {
            listener.onSmoothSwitchSourceFailed(this, what, extra, msg);
        }
    }

    public final void notifyOnSmoothSwitchSourceInfo(int errorType, int errorCode, String msg) {
        SmoothSwitchListener listener = mOnSmoothSwitchSourceListener;
        if (listener != null) {
            listener.onSmoothSwitchSourceInfo(this, errorType, errorCode, msg);
        }
    }

    public final void notifyOnSourceFlowInfoEvent(int what, Bundle bundle) {
        SourceFlowListener listener = mOnSourceFlowHandledListener;
        if (listener != null) {
            listener.onSourceFlowInfoEvent(this, what, bundle);
        }
    }

    /**
     * Unlike notifyOnSourceNetEvent, this variant returns whether the listener took control of the
     * request; it is false when no listener is set.
     */
    public final boolean notifyOnSourceNetCtrl(int what, Bundle bundle) {
        SourceNetListener listener = mOnSourceNetHandledListener;
        return listener != null
                && listener.onSourceNetCtrl(this, what, bundle);
    }

    public final void notifyOnSourceNetEvent(int what, Bundle bundle) {
        SourceNetListener listener = mOnSourceNetHandledListener;
        if (listener != null) {
            listener.onSourceNetEvent(this, what, bundle);
        }
    }

    public final void notifyOnStreamInfoEvent(int what, Bundle bundle) {
        MediaInfoListener listener = mOnStreamInfoListener;
        if (listener != null) {
            listener.onStreamInfoEvent(this, what, bundle);
        }
    }

    public final void notifyOnSwitchSourceComplete(String url, int position, int speed) {
        SwitchSourceCallback listener = mOnSwitchSourceListener;
        if (listener != null) {
            listener.onSwitchSourceComplete(this, url, position, speed);
        }

    }

    public final void notifyOnSwitchSourceFailed(String url, int error, int position) {
        SwitchSourceCallback listener = mOnSwitchSourceListener;
        if (listener != null) {
            listener.onSwitchSourceFailed(this, url, error, position);
        }
    }

    public final void notifyOnSwitchSourceInfo(String url, int msg, int position) {
        SwitchSourceCallback listener = mOnSwitchSourceListener;
        if (listener != null) {
            listener.onSwitchSourceInfo(this, url, msg, position);
        }
    }

    public final void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        VideoSizeCallback listener = mOnVideoSizeChangedListener;
        if (listener != null) {
            listener.onVideoSizeChanged(this, width, height, sarNum, sarDen);
        }
    }

    /**
     * Clears every listener slot except the source-flow listener, which keeps its value across
     * this call. Subclasses call this on release so no callbacks reach old listeners.
     */
    public void resetListeners() {
        mOnPreparedListener = null;
        mOnBufferingUpdateListener = null;
        mOnCompletionListener = null;
        mOnSeekCompleteListener = null;
        mOnVideoSizeChangedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnInfoStringListener = null;
        mOnBufferingTimeoutListener = null;

        mOnSwitchSourceListener = null;
        mOnSmoothSwitchSourceListener = null;
        mOnSourceNetHandledListener = null;
        mOnStreamInfoListener = null;
        mOnRecordVideoListener = null;
        mOnLoopSwitchSourceListener = null;
        mOnGetFrameImageListener = null;
        mOnDrmListener = null;
        mOnPlayerEventListener = null;
    }

    /**
     * Default for backends that do not track the audio/video cache: always 0 ms.
     */
    public long getAVCachedTimeMs() {
        return 0;
    }

    @Override
    public final void setOnBufferingTimeoutListener(BufferingTimeoutCallback listener) {
        mOnBufferingTimeoutListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(BufferingUpdateCallback listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnCompletionListener(CompletionCallback listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public final void setOnDrmListener(DrmListener listener) {
        mOnDrmListener = listener;
    }

    @Override
    public final void setOnErrorListener(ErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnGetFrameImageListener(FrameImageListener listener) {
        mOnGetFrameImageListener = listener;
    }

    @Override
    public final void setOnInfoListener(InfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public final void setOnInfoStringListener(InfoStringListener listener) {
        mOnInfoStringListener = listener;
    }

    @Override
    public final void setOnLoopSwitchSourceListener(LoopSwitchListener listener) {
        mOnLoopSwitchSourceListener = listener;
    }

    @Override
    public final void setOnPlayerEventListener(PlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    @Override
    public final void setOnPreparedListener(PreparedCallback listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public final void setOnRecordVideoListener(RecordVideoCallback listener) {
        mOnRecordVideoListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(SeekCompleteCallback listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnSmoothSwitchSourceListener(SmoothSwitchListener listener) {
        mOnSmoothSwitchSourceListener = listener;
    }

    @Override
    public final void setOnSourceFlowHandledListener(SourceFlowListener listener) {
        mOnSourceFlowHandledListener = listener;
    }

    @Override
    public final void setOnSourceNetHandledListener(SourceNetListener listener) {
        mOnSourceNetHandledListener = listener;
    }

    @Override
    public final void setOnStreamInfoListener(MediaInfoListener listener) {
        mOnStreamInfoListener = listener;
    }

    @Override
    public final void setOnSwitchSourceListener(SwitchSourceCallback listener) {
        mOnSwitchSourceListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(VideoSizeCallback listener) {
        mOnVideoSizeChangedListener = listener;
    }
}
