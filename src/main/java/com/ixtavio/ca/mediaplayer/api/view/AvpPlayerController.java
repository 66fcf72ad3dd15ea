/*
 * Couples an AvpMediaPlayerView to a main MediaPlayerView so the alpha video follows the main
 * playback. The controller listens to both views. States of the bound main view start the alpha
 * view (at once or after a delay measured against the main position), pause it, or release it. The
 * alpha view's own states show or hide it. mIsAvpPlayOver records that the alpha video ended,
 * which blocks restarts until the main view reports state 0, 1, 32 or 64. Subclasses react through
 * onAvpStateChanged and onBackStateChanged.
 */
package com.ixtavio.ca.mediaplayer.api.view;

import android.os.Handler;
import android.view.View;

import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;

import org.checkerframework.checker.nullness.qual.NonNull;

public class AvpPlayerController extends AvpMediaPlayerView.OnPlayStateChangedListener{

    private static final String TAG = "AvpPlayerController";
    private AvpMediaPlayerView mAvpPlayerView;
    private MediaPlayerView mPlayerView;
    private PlayListener mPlayerListener = new PlayListener();
    /**
     * Tied to the Looper of the thread that constructs the controller; it carries the delayed
     * start.
     */
    private Handler mHandle = new Handler();
    private boolean mIsAvpPlayOver = false;
    /**
     * Main-player position, in milliseconds, at which alpha playback should begin.
     */
    private long delayTime;

    private final Runnable mPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAvpPlayerView != null) {
                mAvpPlayerView.start();
            }
        }
    };

    public class PlayListener extends MediaPlayerView.OnPlayStateChangedListener{

        private PlayListener() {}

        @Override
        public void onPlayStateChanged(int state) {
            AvpMediaPlayerView avpPlayerView = mAvpPlayerView;
            if (avpPlayerView == null) {
                return;
            }
            LogTool.d(TAG, "avp listened status=" + AbsMediaPlayer.stateToString(state)+",view = "+mPlayerView);
            // cancel a pending delayed start
            mHandle.removeCallbacks(mPlayRunnable);
            // Dropping the pending start first means a pause before the delay elapses keeps the
            // alpha video from starting.
            switch (state) {
                case 8:{
                    delayPlay();
                    onBackStateChanged(state);
                } break;
                case 16:{
                    avpPlayerView.pause();
                    onBackStateChanged(state);
                } break;
                case 0:
                case 1:
                case 32:
                case 64:
                    // These main states hide and release the alpha view and clear mIsAvpPlayOver,
                    // so the next main play can start it again.
                    avpPlayerView.setVisibility(View.GONE);
                    avpPlayerView.release();
                    mIsAvpPlayOver = false;
                    LogTool.i(TAG, "avp player gone,avp player pos=" + avpPlayerView.getCurrentPosition() + ",back player pos=" + avpPlayerView.getCurrentPosition()+",view="+mPlayerView);
                    onBackStateChanged(state);
                    break;
                default:
                    onBackStateChanged(state);
                    break;
            }
        }
    }

    @Override
    public void onPlayStateChanged(int state) {
        AvpMediaPlayerView avpPlayerView = mAvpPlayerView;
        if (avpPlayerView == null) {
            return;
        }
        // State 0 hides the alpha view and states 4 and 8 show it. State 16 hides it only while
        // the main controller shows its mobile-data confirmation. State 64 hides it and marks the
        // alpha video as over.
        switch (state) {
            case 0: {
                avpPlayerView.setVisibility(View.GONE);
                break;
            }
            case 4:
            case 8: {
                avpPlayerView.setVisibility(View.VISIBLE);
                break;
            }
            case 16: {
                if (mPlayerView != null) {
                    MediaPlayerController mediaPlayerController = mPlayerView.getController();
                    if (mediaPlayerController != null && mediaPlayerController.isMobileConfirmShowing()) {
                        avpPlayerView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 64: {
                mIsAvpPlayOver = true;
                avpPlayerView.setVisibility(View.GONE);
                break;
            }
        }
        onAvpStateChanged(state);
    }

    /**
     * Empty hooks for subclasses, called after the alpha or main state has been handled.
     */
    public void onAvpStateChanged(int state) {}

    public void onBackStateChanged(int state) {}

    public AvpPlayerController(@NonNull AvpMediaPlayerView playerView) {
        mAvpPlayerView = playerView;
        // Registering here lets the controller see every state of the alpha view from construction
        // on.
        mAvpPlayerView.addOnPlayStateChangedListener(this);
    }

    public void bindPlayerView(MediaPlayerView mediaPlayerView) {
        bindPlayerView(mediaPlayerView,0);
    }

    public void bindPlayerView(MediaPlayerView mediaPlayerView, long delayTime) {
        // Rebinding moves the listener off the old main view, so only one main view drives the
        // controller; passing null unbinds it.
        if (mPlayerView != null) {
            mPlayerView.removeOnPlayStateChangedListener(mPlayerListener);
        }
        mPlayerView = mediaPlayerView;
        if (mPlayerView != null) {
            mPlayerView.addOnPlayStateChangedListener(mPlayerListener);
        }
        this.delayTime = delayTime;
    }

    public MediaPlayerView getPlayerView() {
        return mPlayerView;
    }

    public long getDelayTime() {
        return delayTime;
    }

    public AvpMediaPlayerView getAvpPlayerView() {
        return mAvpPlayerView;
    }

    public boolean isAvpPlayOver() {
        return mIsAvpPlayOver;
    }

    public Handler getHandle() {
        return mHandle;
    }

    private void delayPlay() {
        MediaPlayerView mediaPlayerView = mPlayerView;
        AvpMediaPlayerView avpPlayerView = mAvpPlayerView;
        if (mediaPlayerView != null && avpPlayerView != null) {
            final long curPos = mediaPlayerView.getCurrentPosition();
            // Example: delayTime 3000 and curPos 1000 give needDelay 2000, so the start is posted
            // 2 s later. With curPos 5000, needDelay is -2000, so the alpha video seeks to 2000
            // and starts at once. With delayTime 0, it starts without seeking.
            long needDelay = delayTime - curPos;
            if (mIsAvpPlayOver) {
                return;
            }
            LogTool.i(TAG, "avp play, delayTime=" + delayTime+",curPos=" + curPos + ",needDelay=" + needDelay + ",view="+mPlayerView);
            if (needDelay <= 0) {
                if (delayTime > 0) {
                    // The absolute value of a negative needDelay is how far the main video already
                    // is past the start point.
                    avpPlayerView.seekTo(Math.abs((int) needDelay));
                }
                avpPlayerView.start();
            } else {
                mHandle.postDelayed(mPlayRunnable, needDelay);
            }
        }
    }

}
