/*
 * Controls the video of one feed ad by forwarding each playback call to a player view that is held
 * only by weak reference, and fans video lifecycle events out to listeners. Callers attach the
 * ad's view with setView and its player with setPlayerView. Until then, or once either view is
 * garbage collected, control calls do nothing and position queries return -1. The nested
 * LifecycleDispatcher is created with the controller and exposed through getLifecycleListener. It
 * forwards each lifecycle callback to the listener set through setVideoLifecycleListener, then to
 * the listener the feed ad returns at that moment.
 */
package com.ixtavio.ca.core.apiimpl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

import java.lang.ref.WeakReference;

/**
 * Video controller of a single feed ad, delegating to its player view
 */
public class FeedVideoController2 extends VideoController {
    /**
     * Supplies the video mode flag and the ad-level lifecycle listener; the same ad is also given
     * to the dispatcher.
     */
    private final FeedAdImpl feedAd;

    private final LifecycleDispatcher lifecycleDispatcher;
    /**
     * Weak so the controller does not keep a detached player alive; it stays null until
     * setPlayerView is called with a view.
     */
    private WeakReference<PlayerView> playerViewRef;
    /**
     * Weak reference to the ad's container view, read only by hasVideoContent.
     */
    private WeakReference<View> viewRef;

    /**
     * 构造函数
     */
    public FeedVideoController2(@NonNull FeedAdImpl feedAd) {
        this.feedAd = feedAd;
        lifecycleDispatcher = new LifecycleDispatcher(feedAd);
    }

    @Nullable
    private View getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * 设置视图
     */
    public void setView(@NonNull ViewGroup view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public long getCurrentPosition() {
        MediaPlayerView playerView = getPlayerView();
        // Returns -1 when no player was set or it has been collected.
        return playerView != null ? playerView.getCurrentPosition() : -1;
    }

    @Override
    public long getDuration() {
        MediaPlayerView playerView = getPlayerView();
        // Uses the same -1 convention as getCurrentPosition when no player is available.
        return playerView != null ? playerView.getDuration() : -1;
    }

    @Override
    public boolean hasVideoContent() {
        View view = getView();
        // A template view decides for itself. Otherwise the ad counts as video if it is in video
        // mode or a player is still attached, so with a plain view and a collected player only the
        // ad's flag decides.
        if (view instanceof NativeAdTemplateView) {
            return ((NativeAdTemplateView) view).hasVideoContent();
        }
        return feedAd.isVideoMode() || getPlayerView() != null;
    }

    @Override
    public boolean isMuted() {
        MediaPlayerView playerView = getPlayerView();
        // Reports not muted when no player is attached.
        return playerView != null && playerView.isMuted();
    }

    @Override
    public void mute(boolean mute) {
        MediaPlayerView playerView = getPlayerView();
        if (playerView != null) {
            playerView.mute(mute);
        }
    }

    @Override
    public void pause() {
        MediaPlayerView playerView = getPlayerView();
        if (playerView != null) {
            playerView.pause();
        }
    }

    @Override
    public void play() {
        MediaPlayerView playerView = getPlayerView();
        if (playerView != null) {
            playerView.start();
        }
    }

    @Override
    public void prepare() {
        MediaPlayerView playerView = getPlayerView();
        if (playerView != null) {
            playerView.prepare();
        }
    }

    @Override
    public void seekTo(int position) {
        MediaPlayerView playerView = getPlayerView();
        if (playerView != null) {
            playerView.seekTo(position);
        }
    }

    @Override
    public void stop() {
        MediaPlayerView playerView = getPlayerView();
        // Stop maps to release on the player, not to pause.
        if (playerView != null) {
            playerView.release();
        }
    }

    /**
     * 设置播放视图
     */
    public void setPlayerView(@Nullable PlayerView playerView) {
        // Passing null clears the reference, so later control calls become no-ops.
        this.playerViewRef = playerView != null ? new WeakReference<>(playerView) : null;
    }

    @Nullable
    public PlayerView getPlayerView() {
        return playerViewRef != null ? playerViewRef.get() : null;
    }

    @Override
    public void play(boolean mute) {
        PlayerView mediaPlayerView = getPlayerView();
        if (mediaPlayerView != null) {
            // Starts playback and applies the requested mute state in one call through the
            // PlayerView reference.
            mediaPlayerView.start(mute);
        }
    }

    /**
     * 获取LifecycleListener对象
     */
    @NonNull
    public VideoLifecycleListener getLifecycleListener() {
        // Returns the dispatcher itself, so events reported through it reach both the set listener
        // and the feed ad's listener.
        return lifecycleDispatcher;
    }

    @Override
    public void setVideoLifecycleListener(@Nullable VideoLifecycleListener listener) {
        // Replaces any earlier listener; with null, only the feed ad's listener still receives
        // events.
        lifecycleDispatcher.setListener(listener);
    }

    /**
     * Dispatches VideoLifecycleListener callbacks to the set listener and to the feed ad's listener
     */
    public static class LifecycleDispatcher extends VideoLifecycleListener {
        private final FeedAdImpl feedAd;
        /**
         * Caller-supplied listener, notified before the feed ad's listener.
         */
        private VideoLifecycleListener listener;

        public LifecycleDispatcher(@NonNull FeedAdImpl feedAd) {
            this.feedAd = feedAd;
        }

        public void setListener(@Nullable VideoLifecycleListener listener) {
            this.listener = listener;
        }

        /**
         * Wraps one callback invocation so that dispatch can apply the same call to each target
         * listener.
         */
        public interface ListenerCall {
            void notifyListener(@NonNull VideoLifecycleListener listener);
        }

        /**
         * The order is fixed: first the set listener, then the feed ad's listener. The ad's
         * listener is fetched fresh on every event, so one set on the ad later still receives
         * events. An exception thrown by the first listener propagates and skips the second.
         */
        private void dispatch(ListenerCall call) {
            if (listener != null) {
                call.notifyListener(listener);
            }
            final VideoLifecycleListener nativeVideoLifecycleListener =
                    feedAd.getVideoLifecycleListener();
            if (nativeVideoLifecycleListener != null) {
                call.notifyListener(nativeVideoLifecycleListener);
            }
        }

        @Override
        public void onVideoEnd() {
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoEnd();
                }
            });
        }

        @Override
        public void onVideoError(final int videoOrigin, final int errCode, @Nullable final Bundle bundle, @Nullable final Throwable throwable) {
            // The arguments are captured as finals by the anonymous call and passed unchanged to
            // both listeners.
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoError(videoOrigin, errCode, bundle, throwable);
                }
            });
        }

        @Override
        public void onVideoMute(final boolean mute) {
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoMute(mute);
                }
            });
        }

        @Override
        public void onVideoPause() {
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoPause();
                }
            });
        }

        @Override
        public void onVideoPlay() {
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoPlay();
                }
            });
        }

        @Override
        public void onVideoSetUp() {
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoSetUp();
                }
            });
        }

        @Override
        public void onVideoStop() {
            dispatch(new ListenerCall() {
                @Override
                public void notifyListener(@NonNull VideoLifecycleListener listener) {
                    listener.onVideoStop();
                }
            });
        }
    }
}
