/*
 * Extends the player controller with pluggable pause, play, replay, loading and error views. Each
 * view passed to a setter is checked against the nested interfaces. State listeners join a list
 * that each playback callback fans out to after the superclass has handled it, and ad-aware views
 * receive the ad in bindAd. The error view is shown on an error and hidden again by most other
 * state changes. The view setters should run before bindAd, because bindAd reads the stored view
 * fields.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.PlayerController;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.feed.api.ad.FeedAd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RedPacketPlayerController extends PlayerController {
    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot and a listener added while
     * callbacks run does not disturb the loop.
     */
    private List<PlayStateListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayerView playerView;
    private View pauseView;
    private View playView;
    private View replayView;
    private View errorView;
    private UiConfig uiConfig;

    public RedPacketPlayerController(@NonNull Context context) {
        super(context);
    }

    /**
     * Any view may be passed, including null. Registering the same view twice adds it to the list
     * twice, so it then gets each callback twice.
     */
    private void registerChild(View view) {
        if (view instanceof PlayStateListener) {
            listeners.add((PlayStateListener) view);
        }
        if (view instanceof PlayerControllerAware) {
            ((PlayerControllerAware) view).attachTo(this);
        }
    }

    /**
     * Only the replay, pause and error views are offered the ad; the config is kept for
     * showMobileConfirm.
     */
    public void bindAd(FeedAd ad, UiConfig config) {
        uiConfig = config;
        if (replayView instanceof AdBindable) {
            ((AdBindable) replayView).bindAd(ad);
        }
        if (pauseView instanceof AdBindable) {
            ((AdBindable) pauseView).bindAd(ad);
        }
        if (errorView instanceof AdBindable) {
            ((AdBindable) errorView).bindAd(ad);
        }
    }

    @Override
    public void bindPlayerView(MediaPlayerView playerView) {
        super.bindPlayerView(playerView);
        // Kept for setMuted and isMuted, which do nothing or report false until this has run.
        this.playerView = playerView;
        ViewUtilities.setVisibility(errorView, View.GONE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onComplete();
            }
        }
        ViewUtilities.setVisibility(errorView, View.GONE);
    }

    @Override
    public void onError(int type, int playStatus, Bundle extra, Throwable t) {
        super.onError(type, playStatus, extra, t);
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onError(type, playStatus, extra, t);
            }
        }
        // The error view gets the error details directly, even when it does not implement
        // PlayStateListener.
        if (errorView instanceof ErrorListener) {
            ((ErrorListener) errorView).onError(type, playStatus, extra, t);
        }
        // The play view is hidden and the error view shown; the next play, pause, reset,
        // completion or loading start hides the error view again.
        ViewUtilities.setVisibility(playView, View.GONE);
        ViewUtilities.setVisibility(errorView, View.VISIBLE);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        super.onLoadingChanged(isLoading);
        // Only the start of loading hides the error view; the end of loading leaves it as it is.
        if (isLoading) {
            ViewUtilities.setVisibility(errorView, View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
        ViewUtilities.setVisibility(errorView, View.GONE);
    }

    @Override
    public void onPlay() {
        super.onPlay();
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onPlay();
            }
        }
        ViewUtilities.setVisibility(errorView, View.GONE);
    }

    @Override
    public void onReady() {
        // Unlike most callbacks, ready and mute leave the error view's visibility unchanged.
        super.onReady();
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onReset();
            }
        }
        ViewUtilities.setVisibility(errorView, View.GONE);
    }

    @Override
    public void onVideoMute(boolean isMute) {
        super.onVideoMute(isMute);
        for (PlayStateListener listener : listeners) {
            if (listener != null) {
                listener.onVideoMute(isMute);
            }
        }
    }

    @Override
    public boolean showMobileConfirm() {
        // The listener from the config given to bindAd is told first, and the superclass still
        // decides the returned value; before bindAd nothing is notified.
        if (uiConfig != null && uiConfig.mOnMobilePlayListener != null) {
            uiConfig.mOnMobilePlayListener.onMobilePlay();
        }
        return super.showMobileConfirm();
    }

    @Override
    public RedPacketPlayerController setLoadingView(@Nullable View loadingView) {
        super.setLoadingView(loadingView);
        registerChild(loadingView);
        return this;
    }

    @Override
    public RedPacketPlayerController setPauseView(@Nullable View pauseView) {
        this.pauseView = pauseView;
        super.setPauseView(pauseView);
        registerChild(pauseView);
        if (pauseView != null) {
            // Turned non-clickable after the superclass setter has run, so this setting is the
            // last one applied.
            pauseView.setClickable(false);
        }
        return this;
    }

    @Override
    public RedPacketPlayerController setPlayView(@Nullable View playView) {
        this.playView = playView;
        super.setPlayView(playView);
        registerChild(playView);
        return this;
    }

    @Override
    public RedPacketPlayerController setReplayView(@Nullable View replayView) {
        this.replayView = replayView;
        super.setReplayView(replayView);
        registerChild(replayView);
        if (replayView != null) {
            // Clears whatever click listener the view had, including any set by the superclass
            // setter that just ran.
            replayView.setOnClickListener(null);
        }
        return this;
    }

    /**
     * The view starts hidden, and its clicks go to this controller's own click handling.
     */
    public RedPacketPlayerController setErrorView(@Nullable View errorView) {
        this.errorView = errorView;
        registerChild(errorView);
        ViewUtilities.setVisibility(this.errorView, View.GONE);
        ViewUtilities.setOnClickListener(errorView, this);
        return this;
    }

    public void setMuted(boolean mute) {
        if (playerView != null) {
            playerView.mute(mute);
        }
    }

    public boolean isMuted() {
        return playerView != null && playerView.isMuted();
    }

    /**
     * Implemented by replay, pause or error views that need the ad bound in bindAd.
     */
    public interface AdBindable {
        void bindAd(FeedAd ad);
    }

    public interface PlayerControllerAware {
        void attachTo(RedPacketPlayerController playerController);
    }

    public interface ErrorListener {
        void onError(int type, int playStatus, Bundle extra, Throwable t);
    }

    /**
     * Because it extends both other interfaces, each registered listener is also attached to the
     * controller and receives onError.
     */
    public interface PlayStateListener extends PlayerControllerAware, ErrorListener {
        void onComplete();

        void onPause();

        void onReady();

        void onPlay();

        void onReset();

        void onVideoMute(boolean isMute);
    }

}
