/*
 * Base class for every media player backend. It defines the playback contract, the state codes and
 * the event listener interface. The listener is held only weakly, and the push methods for
 * rendering, error, state and size events deliver callbacks on the main thread, while
 * pushOnPlayerCreate calls back on the calling thread. Subclasses drive the listener by calling
 * these push methods. EMPTY_LISTENER and PlayerContent are small shared helpers, and stateToString
 * turns state codes into log text.
 */
package com.ixtavio.ca.mediaplayer.api.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 媒体播放器
 *
 */

@SuppressWarnings("unused")
public abstract class AbsMediaPlayer {

    private static final String TAG = "AbsMediaPlayer";

    /**
     * State codes. ERROR is 0 and the rest are distinct powers of two. stateToString maps each one
     * to a name.
     */
    public static final int STATE_ERROR = 0;
    public static final int STATE_INIT = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_READY = 4;
    public static final int STATE_PLAYING = 8;
    public static final int STATE_PAUSED = 16;
    public static final int STATE_STOPPED = 32;
    public static final int STATE_ENDED = 64;

    /**
     * Weak, so the player never keeps its listener alive. Once the listener is collected,
     * getListener returns null and events are dropped silently.
     */
    private WeakReference<Listener> mListenerReference;

    /**
     * Bound to the main looper, so posted events run on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The base constructor does nothing with the context.
     */
    public AbsMediaPlayer(Context context) {
    }

    /**
     * 在主线程执行
     *
     * @param runnable
     */
    private void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // On the main thread the event runs synchronously before this method returns. From any
        // other thread it is posted and runs later.
        boolean isMainThread = (Looper.getMainLooper() == Looper.myLooper());
        LogTool.d(TAG,"runOnMainThread: isMainThread = "+isMainThread);
        if (isMainThread) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }

    /**
     * 获取监听
     */
    public Listener getListener() {
        WeakReference<Listener> listenerReference = this.mListenerReference;
        // A missing reference and a collected listener both produce null.
        return (listenerReference != null) ? listenerReference.get() : null;
    }

    /**
     * 事件--播放器创建
     */
    public void pushOnPlayerCreate() {
        // Unlike the other push methods, this one is not routed through runOnMainThread, so it
        // calls the listener on the caller's thread.
        Listener listener = getListener();
        if (listener == null) {
            return;
        }
        listener.onPlayerCreate();
    }

    /**
     * 设置带参数状态的监听
     *
     * @param eventListener    事件监听
     * @param unbindOldEvent   解绑旧的状态
     * @param applyNewListener 应用新事件
     */
    public void setListener(Listener eventListener, boolean unbindOldEvent, boolean applyNewListener) {
        Listener oldListener = getListener();
        // The reference is replaced before the identity check, so passing the current listener
        // again re-wraps it but triggers no callbacks.
        this.mListenerReference = (eventListener != null) ? new WeakReference<>(eventListener) : null;
        /* 使用相同的listener */
        if (eventListener == oldListener) {
            return;
        }
        // For example, switching from B to A with both flags true calls B.onUnbind and then
        // A.onBind. Passing null with unbindOldEvent true only unbinds B.
        if (oldListener != null && unbindOldEvent) {
            oldListener.onUnbind();
        }
        if (eventListener != null && applyNewListener) {
            eventListener.onBind();
        }
    }

    public abstract void setSurface(Surface surface);

    public abstract void setSurfaceHolder(SurfaceHolder surfaceHolder);

    /**
     * No-op by default. Backends that can detach a video surface override it.
     */
    public void clearVideoSurface() {
    }

    /**
     * 设置内容
     *
     * @param videoUrl 视频地址
     * @param headers  请求头
     */
    public abstract void setUp(String videoUrl, Map<String, String> headers);


    /**
     * 设置是否处理音频焦点
     *
     * @param flag 是否处理音频焦点
     */
    public abstract void setHandleAudioFocus(boolean flag);

    /**
     * 设置监听
     *
     * @param listener 事件监听
     */
    public void setListener(Listener listener) {
        // Convenience form that always unbinds the old listener and binds the new one.
        setListener(listener, true, true);
    }

    /**
     * 播放视频
     *
     * @return 是否成功运行
     */
    public abstract boolean play();

    /**
     * 暂停视频
     *
     * @return 是否成功运行
     */
    public abstract boolean pause();

    /**
     * 停止视频
     *
     * @return 是否成功运行
     */
    public abstract boolean stop();

    /**
     * 静音
     *
     * @param toBeMuted 是否静音
     */
    public abstract void mute(boolean toBeMuted);

    /**
     * 是否静音
     */
    public abstract boolean isMuted();

    /**
     * 获取播放进度--毫秒
     */
    public abstract long getSeekPosition();

    /**
     * 跳转到指定播放位置
     *
     * @param seekPos 目标位置毫秒
     */
    public abstract boolean seekTo(int seekPos);


    /**
     * 获取视频像素宽度
     */
    public abstract int getVideoWidth();


    /**
     * 获取视频像素高度
     */
    public abstract int getVideoHeight();


    /**
     * 视频播放的状态
     *
     * @see AbsMediaPlayer#STATE_INIT
     * @see AbsMediaPlayer#STATE_PAUSED
     * @see AbsMediaPlayer#STATE_PLAYING
     * @see AbsMediaPlayer#STATE_STOPPED
     * @see AbsMediaPlayer#STATE_PREPARING
     * @see AbsMediaPlayer#STATE_READY
     * @see AbsMediaPlayer#STATE_ERROR
     */
    public abstract int getPlayState();

    /**
     * 视频缓存百分比
     *
     * @return 一个0~100范围内的值
     */
    public abstract int getBufferedPercentage();

    /**
     * 视频时长 单位：ms
     */
    public abstract long getDuration();

    /**
     * @return 播放器类型，与 MediaPlayerManager 的 PLAYER_TYPE_* 保持一致
     */
    public abstract int getPlayType();

    /**
     * 设置最大缓冲时长单位毫秒
     */
    public abstract void setMaxBufferDurationMillis(long maxBuffedMillis);

    /**
     * 在主线程执行
     */
    public void pushOnRenderingStart() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The listener is looked up when the runnable executes, not when it was posted, so
                // a listener set in between receives the event.
                Listener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onRenderingStart();
            }
        });

    }

    /**
     * 在主线程执行
     *
     * @param type
     * @param extra
     * @param extras
     * @param error
     */
    public void pushOnError(int type, int extra, final Bundle extras, final Throwable error) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Listener listener = getListener();
                if (listener == null) {
                    return;
                }
                // type and extra are captured as effectively final parameters, so the values at
                // call time are delivered even when the event is posted.
                listener.onError(type, extra, extras, error);
            }
        });
    }

    /**
     * 在主线程执行
     *
     * @param newState
     */
    public void pushOnStateChanged(int newState) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Listener listener = getListener();
                if (listener == null) {
                    return;
                }
                // Delivers the code exactly as passed. Any filtering, such as skipping repeated
                // states, is the subclass's job.
                listener.onStateChanged(newState);
            }
        });
    }

    /**
     * 在主线程通知视频尺寸变化
     */
    public void pushOnVideoSizeChanged(final int width, final int height) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Listener listener = getListener();
                if (listener == null) {
                    return;
                }
                listener.onVideoSizeChanged(width, height);
            }
        });
    }

    /**
     * Default teardown hook that does nothing. Subclasses that hold native or library players
     * override it.
     */
    public void onDestroy() {}

    /**
     * 事件监听
     */
    public interface Listener {

        /**
         * 视频加载失败
         */
        int ERROR_LOAD_FAILED = 1770;
        /**
         * 视频准备失败
         */
        int ERROR_PREPARE_ERROR = 1771;

        /**
         * 如果该事件被调用，那么第一帧视频应该是正常显示的
         */
        void onRenderingStart();

        /**
         * 发生错误
         */
        void onError(int type, int extra, final Bundle extras, final Throwable error);

        /**
         * @see AbsMediaPlayer#STATE_INIT
         * @see AbsMediaPlayer#STATE_PAUSED
         * @see AbsMediaPlayer#STATE_PLAYING
         * @see AbsMediaPlayer#STATE_STOPPED
         * @see AbsMediaPlayer#STATE_PREPARING
         * @see AbsMediaPlayer#STATE_READY
         * @see AbsMediaPlayer#STATE_ERROR
         */
        void onStateChanged(int state);

        /**
         * 视频宽高
         *
         * @param videoWidth  像素宽度
         * @param videoHeight 像素高度
         */
        void onVideoSizeChanged(int videoWidth, int videoHeight);

        /**
         * 播放器创建之后的事件通知
         */
        void onPlayerCreate();

        /**
         * 当{@link AbsMediaPlayer#setListener(Listener, boolean, boolean)} 绑定这个事件监听
         */
        void onBind();

        /**
         * 当{@link AbsMediaPlayer#setListener(Listener, boolean, boolean)} 解绑这个事件监听
         */
        void onUnbind();

    }

    /**
     * 空监听
     */
    public static final Listener EMPTY_LISTENER = new Listener() {
        // Every callback does nothing, so it can be bound where a non-null listener is wanted
        // without reacting to events.
        @Override
        public void onBind() {}

        @Override
        public void onUnbind() {}

        @Override
        public void onError(int type, int extra, Bundle extras, Throwable error) {}

        @Override
        public void onRenderingStart() {}

        @Override
        public void onStateChanged(int state) {}

        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {}

        @Override
        public void onPlayerCreate() {}
    };

    /**
     * 播放视频内容
     */
    public static class PlayerContent {

        /**
         * 播放地址
         */
        public final String source;

        /**
         * 请求头
         */
        public final Map<String, String> headers;

        public PlayerContent(String source, Map<String, String> headerMultiMap) {
            // Keeps the caller's map reference as given, so later changes to that map show through
            // headers.
            this.source = source;
            this.headers = headerMultiMap;
        }

        @Override
        public String toString() {
            return "PlayerContent{"
                    + "source='" + source + '\''
                    + ", headers=" + headers
                    + '}';
        }
    }

    public static String stateToString(int state) {
        // Unknown codes fall back to their decimal text. For example, 3 becomes "3" because no
        // state uses that value.
        switch (state) {
            case STATE_ERROR:
                return "ERROR";
            case STATE_INIT:
                return "INIT";
            case STATE_PREPARING:
                return "PREPARING";
            case STATE_READY:
                return "READY";
            case STATE_PLAYING:
                return "PLAYING";
            case STATE_PAUSED:
                return "PAUSED";
            case STATE_STOPPED:
                return "STOPPED";
            case STATE_ENDED:
                return "ENDED";
            default:
                return Integer.toString(state);
        }
    }
}
