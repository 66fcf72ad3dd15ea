/*
 * Keeps optional play, pause, replay and loading views in step with a bound MediaPlayerView.
 * Clicks on those views call play or pause on the player, and the player's state, loading, error
 * and completion callbacks switch which views are visible. bindPlayerView must come first: until
 * then play, pause, seekTo and showMobileConfirm return false and the getters return 0. The
 * loading view appears only after a delay set through a main-looper Handler. An error flag makes
 * the next play reload instead of start, and an optional IMobileConfirm decides whether a confirm
 * is shown.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

public class PlayerController extends MediaPlayerController implements View.OnClickListener {
    private static final String LOG_TAG = "PlayerController";

    /**
     * Handler message code for showing the loading view; posted with a delay by
     * onLoadingChanged(true) and removed by onLoadingChanged(false) and resetInternal.
     */
    private static final int SHOW_LOADING = 1;

    private MediaPlayerView mPlayerView;

    @Nullable
    private IMobileConfirm mMobileConfirm;

    @Nullable
    private View mPlayView;
    @Nullable
    private View mPauseView;
    @Nullable
    private View mLoadingView;
    @Nullable
    private View mReplayView;

    /**
     * Set by onError and cleared by the next play call, which then reloads the player instead of
     * starting it.
     */
    private boolean mAttachedError;

    /**
     * Milliseconds to wait before the loading view appears; with the default 200, a load that ends
     * within 200 ms never shows it.
     */
    private long mLoadingStartDelay = 200;
    /**
     * Tied to the main looper, so the delayed message changes view visibility on the UI thread
     * whatever thread posted it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_LOADING -> ViewUtilities.setVisibility(mLoadingView, View.VISIBLE);
            }
        }
    };

    public PlayerController(@NonNull Context context) {
    }

    @Override
    public void bindPlayerView(MediaPlayerView playerView) {
        LogTool.d(LOG_TAG, "bindPlayerView: playerView = " + playerView);
        // Replaces any earlier view without touching it, then resets the views through
        // resetInternal, which unlike reset does not call the onReset hook.
        mPlayerView = playerView;

        resetInternal();
    }

    @Override
    public void dismissMobileConfirm() {
        IMobileConfirm mobileConfirm = getMobileConfirm();
        LogTool.d(LOG_TAG, "dismissMobileConfirm: " + mobileConfirm);
        if (mobileConfirm != null) {
            mobileConfirm.dismiss();
        }
    }

    public int getBufferPercentage() {
        return mPlayerView != null ? mPlayerView.getBufferPercentage() : 0;
    }

    public long getCurrentPosition() {
        return mPlayerView != null ? mPlayerView.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return mPlayerView != null ? mPlayerView.getDuration() : 0;
    }

    @Override
    public boolean isMobileConfirmShowing() {
        IMobileConfirm mobileConfirm = getMobileConfirm();
        LogTool.d(LOG_TAG, "isMobileConfirmShowing: " + mobileConfirm);
        return mobileConfirm != null && mobileConfirm.isShowing();
    }

    public boolean isReloading() {
        return mPlayerView != null && mPlayerView.isReloading();
    }

    @Override
    public void onClick(View v) {
        // If the replay view is the same object as the play view, the first branch takes the
        // click; both paths call play, so the result is the same.
        if (v == mPlayView) {
            play();
        } else if (v == mReplayView) {
            play();
        } else if (v == mPauseView) {
            pause();
        }
    }

    public void onCompletion() {
        LogTool.d(LOG_TAG, "onCompletion: ");
        // When one view serves as both play and replay it is not hidden here, since the line after
        // the pause view shows it as the replay view.
        if (mReplayView != mPlayView) {
            ViewUtilities.setVisibility(mPlayView, View.GONE);
        }
        ViewUtilities.setVisibility(mPauseView, View.GONE);
        ViewUtilities.setVisibility(mReplayView, View.VISIBLE);
    }

    @Override
    public void onError(int type, int extra, Bundle extras, Throwable error) {
        LogTool.d(LOG_TAG, "onError: type = " + type + ", extra = " + extra + ", extras = " + extras + ", error = " + error);
        ViewUtilities.setVisibility(mPauseView, View.GONE);
        ViewUtilities.setVisibility(mReplayView, View.GONE);
        ViewUtilities.setVisibility(mPlayView, View.VISIBLE);
        // Makes the next play call reload the player; the play view is shown so that a tap on it
        // triggers that reload.
        mAttachedError = true;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        LogTool.d(LOG_TAG, "onLoadingChanged: " + loading);
        if (loading) {
            ViewUtilities.setVisibility(mPlayView, View.GONE);
            ViewUtilities.setVisibility(mPauseView, View.GONE);
            ViewUtilities.setVisibility(mReplayView, View.GONE);
            // Repeated true calls queue several messages, and the false branch removes all of them
            // at once. Play, pause and replay stay hidden after loading ends until some later
            // callback shows them again.
            mHandler.sendEmptyMessageDelayed(SHOW_LOADING, mLoadingStartDelay);
        } else {
            mHandler.removeMessages(SHOW_LOADING);
            ViewUtilities.setVisibility(mLoadingView, View.GONE);
        }
    }

    @Override
    public void onStateChanged(int playState) {
        LogTool.d(LOG_TAG, "onStateChanged: playState = " + playState);
        switch (playState) {
            case 8:
                onPlay();
                break;
            case 32:
                // A reload in progress keeps its current views; otherwise state 32 resets them and
                // runs onReset. States not listed in this switch are ignored.
                if (!isReloading()) {
                    reset();
                }
                break;
            case 16:
                onPause();
                break;
            case 64:
                onCompletion();
                break;
            case 4:
                onReady();
                break;
        }
    }

    @Override
    public void onVideoMute(boolean mute) {

    }

    public boolean pause() {
        LogTool.i(LOG_TAG, "pause: ");
        if (mPlayerView == null) {
            return false;
        }

        // The views switch only when the player accepts the pause; on false nothing changes.
        if (mPlayerView.pause()) {
            onPause();
            return true;
        }

        return false;
    }

    public boolean play() {
        // Null means no mobile-confirm choice, so play(Boolean) uses the no-argument start.
        return play((Boolean) null);
    }

    @Override
    public void reset() {
        LogTool.d(LOG_TAG, "reset: ");
        resetInternal();
        // onReset runs after the views are reset, so an override sees the play view visible and
        // the loading view hidden.
        onReset();
    }

    public boolean seekTo(int msec) {
        return mPlayerView != null && mPlayerView.seekTo(msec);
    }

    public PlayerController setLoadingView(@Nullable View loadingView) {
        mLoadingView = loadingView;
        ViewUtilities.setVisibility(loadingView, View.GONE);
        return this;
    }

    public PlayerController setPauseView(@Nullable View pauseView) {
        mPauseView = pauseView;
        ViewUtilities.setOnClickListener(pauseView, this);
        ViewUtilities.setVisibility(pauseView, View.GONE);
        return this;
    }

    public PlayerController setPlayView(@Nullable View playView) {
        mPlayView = playView;
        ViewUtilities.setOnClickListener(playView, this);
        ViewUtilities.setVisibility(playView, View.VISIBLE);
        return this;
    }

    public PlayerController setReplayView(@Nullable View replayView) {
        mReplayView = replayView;
        ViewUtilities.setOnClickListener(replayView, this);
        // Skipped when the replay view is the play view, so the shared view keeps the visible
        // state setPlayView gave it; this relies on setPlayView having been called first.
        if (mReplayView != mPlayView) {
            ViewUtilities.setVisibility(replayView, View.GONE);
        }
        return this;
    }

    @Override
    public boolean showMobileConfirm() {
        if (mPlayerView == null) {
            return false;
        }

        int bufferPercentage = getBufferPercentage();
        // A fully buffered stream, with a percentage of 100 or more, needs no confirm, so none is
        // shown and false is returned.
        if (bufferPercentage >= 100) {
            LogTool.d(LOG_TAG, "showMobileConfirm: full BufferPercentage");
            return false;
        }

        IMobileConfirm mobileConfirm = getMobileConfirm();
        LogTool.d(LOG_TAG, "showMobileConfirm: " + mobileConfirm + ", bufferPercentage = " + bufferPercentage);
        if (mobileConfirm != null && mobileConfirm.showMobileConfirm(this, mPlayerView)) {
            // All four controls are hidden while the confirm is up; a later onPlay dismisses the
            // confirm and shows the pause view.
            ViewUtilities.setVisibility(View.GONE, mPlayView, mPauseView, mReplayView, mLoadingView);
            return true;
        }

        return false;
    }

    public boolean play(Boolean mobileConfirm) {
        LogTool.i(LOG_TAG, "play: mobileConfirm = " + mobileConfirm);
        if (mPlayerView == null) {
            return false;
        }

        // After an error the player is reloaded with the same choice, and onPlay is not called
        // here, so the views change only through later callbacks such as onStateChanged.
        if (mAttachedError) {
            mAttachedError = false;
            return mPlayerView.reload(mobileConfirm);
        }

        // With mobileConfirm TRUE or FALSE the choice is passed to start; with null the plain
        // start is used. On success the views switch to the playing set at once.
        if (mobileConfirm != null ? mPlayerView.start(mobileConfirm) : mPlayerView.start()) {
            onPlay();
            return true;
        }

        return false;
    }

    @Nullable
    public IMobileConfirm getMobileConfirm() {
        return mMobileConfirm;
    }

    private void resetInternal() {
        ViewUtilities.setVisibility(mPlayView, View.VISIBLE);
        ViewUtilities.setVisibility(mLoadingView, View.GONE);
        ViewUtilities.setVisibility(mPauseView, View.GONE);
        // Keeps a shared play/replay view visible, since the play view was just shown.
        if (mReplayView != mPlayView) {
            ViewUtilities.setVisibility(mReplayView, View.GONE);
        }
        dismissMobileConfirm();
        // Cancels a pending loading message so it cannot show the loading view after the reset.
        mHandler.removeMessages(SHOW_LOADING);
    }

    public void onPause() {
        LogTool.d(LOG_TAG, "onPause: ");
        ViewUtilities.setVisibility(mPlayView, View.VISIBLE);
        ViewUtilities.setVisibility(mPauseView, View.GONE);
        if (mReplayView != mPlayView) {
            ViewUtilities.setVisibility(mReplayView, View.GONE);
        }
    }

    public void onPlay() {
        LogTool.d(LOG_TAG, "onPlay: ");
        ViewUtilities.setVisibility(mPlayView, View.GONE);
        ViewUtilities.setVisibility(mPauseView, View.VISIBLE);
        ViewUtilities.setVisibility(mReplayView, View.GONE);
        dismissMobileConfirm();
    }

    public void onReady() {
        LogTool.d(LOG_TAG, "onReady: ");

    }

    public void onReset() {
        LogTool.d(LOG_TAG, "onReset: ");
    }

    /**
     * The new delay applies only to later onLoadingChanged(true) calls; a message already queued
     * keeps its old delay.
     */
    public PlayerController setLoadingStartDelay(long delay) {
        mLoadingStartDelay = delay;
        return this;
    }

    public PlayerController setMobileConfirm(@Nullable IMobileConfirm mobileConfirm) {
        mMobileConfirm = mobileConfirm;
        return this;
    }

    /**
     * Decides whether a confirm is shown before playback; its showMobileConfirm returns true only
     * when it shows one, which makes the controller hide all of its views.
     */
    public interface IMobileConfirm {
        boolean isShowing();

        void dismiss();

        boolean showMobileConfirm(@NonNull PlayerController playerController, @NonNull MediaPlayerView playerView);
    }
}
