/*
 * A full-screen player view that adds a playback-speed panel and a screen-lock mode on top of its
 * parent player view. Tapping the speed label in the full-screen control view opens a lazily
 * created FullScreenSpeedView seeded with the player's current speed. A pick there updates the
 * label, the player and a speed metric, and the panel's show and hide events are forwarded to the
 * listener. While locked, seek, volume and light control are off, double taps are ignored and
 * single taps only report a lock click; completion and playback errors lift the lock. The listener
 * is cast to PlayerViewSpeedListener in these callbacks, so it must implement that interface.
 */
package com.heytap.yoli.ttad.ad.playerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.heytap.browser.player.ui.PlayerView;
import com.heytap.player.widget.FullscreenPlaybackControlView;
import com.heytap.yoli.R;

import app.norrelia.PlayerTrackReporter;
import image.ImageLoaderProvider;
import player.api.MediaPlayer2;

public class FullscreenPlayerView extends HeytapPlayerView {
    private FullScreenSpeedView speedView;
    private boolean screenLocked;

    /**
     * Adds lock and speed-panel callbacks; all default to doing nothing, so implementers override
     * only what they need.
     */
    public interface PlayerViewSpeedListener extends HeytapPlayerView.PlayerViewListener {

        default void onLockClick() {

        }

        default void onSpeedViewShow() {

        }

        default void onSpeedViewHidden() {

        }

        default void unLock() {

        }
    }

    public FullscreenPlayerView(Context context) {
        this(context, null);
    }

    public FullscreenPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors lead here, so those instances get the player style
     * and the default cover.
     */
    public FullscreenPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.TT_PlayerStyle);
        setDefaultCover(2131234499);
    }

    public FullscreenPlayerView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        context.obtainStyledAttributes(attrs, R.styleable.FullscreenPlayerView, defStyleAttr, R.style.TT_PlayerStyle).recycle();
    }

    @Override
    public int getAdsLayoutId() {
        return R.layout.layout_ads_fullscreen_control_view;
    }

    /**
     * The speed-label click is wired each time a listener is set, and only when the control view
     * is the full-screen control view type.
     */
    @Override
    public void setPlayerViewListener(PlayerView.PlayerViewListener playerViewListener) {
        super.setPlayerViewListener(playerViewListener);
        if (getFullscreenPlaybackControlView() != null) {
            getFullscreenPlaybackControlView().setTvSpeedClickListener(this::onSpeedTextClick);
        }
    }

    /**
     * Returns null when the current control view is of any other type.
     */
    private FullscreenPlaybackControlView getFullscreenPlaybackControlView() {
        if (getControlView() instanceof FullscreenPlaybackControlView) {
            return (FullscreenPlaybackControlView) getControlView();
        }
        return null;
    }

    /**
     * Treats loading of the pre-play first frame as the first rendered frame.
     */
    @Override
    public void onPrePlayFirstFrameLoad() {
        onRenderFirstFrame(true);
    }

    @Override
    public void onFocusChanged(boolean focused) {
        super.onFocusChanged(focused);
    }

    /**
     * Uses 1.0 when no player is attached; the panel highlights the matching button, or the normal
     * one for unmapped speeds.
     */
    private void onSpeedTextClick(View view) {
        float currentSpeed = 1.0f;
        if (mPlayer != null) {
            currentSpeed = mPlayer.getPlaySpeed();
        }

        getSpeedView().showSpeedPanel(currentSpeed);
    }

    /**
     * Created on first use and added as a child of this view, so the same panel and listener serve
     * every later call.
     */
    private FullScreenSpeedView getSpeedView() {
        if (speedView == null) {
            speedView = new FullScreenSpeedView(getContext());
            speedView.setOnStateChangeListener(new FullScreenSpeedView.SpeedChangeListener() {
                @Override
                public void onSpeedChanged(float selectedSpeed, float currentSpeed) {
                    ((PlayerViewSpeedListener) mPlayerViewListener).onSpeekChange(currentSpeed, selectedSpeed);

                    // After the listener is told, updates the control view's speed label, then the
                    // attached player for mBusinessId, then reports the new and old speeds.
                    FullscreenPlaybackControlView playbackControlView = getFullscreenPlaybackControlView();
                    if (playbackControlView != null) {
                        playbackControlView.setSpeed(selectedSpeed);
                    }
                    if (mPlayer != null) {
                        mPlayer.setPlaySpeedFor(mBusinessId, selectedSpeed);
                    }
                    PlayerTrackReporter.reportSpeedMetric(selectedSpeed, currentSpeed, null, null);
                }

                @Override
                public void onSpeedViewHidden() {
                    ((PlayerViewSpeedListener) mPlayerViewListener).onSpeedViewHidden();
                }

                // Opening the panel also hides the playback controller, so the two are not shown
                // together.
                @Override
                public void onSpeedViewShown() {
                    ((PlayerViewSpeedListener) mPlayerViewListener).onSpeedViewShow();
                    FullscreenPlayerView.this.hideController();
                }
            });
            addView(speedView);
        }

        return speedView;
    }

    /**
     * Turns seek, volume and light gestures off while locked and tells the full-screen control
     * view to show its locked or unlocked state; it expects the control view to be the full-screen
     * type.
     */
    public void setScreenLockState(boolean locked) {
        // 锁屏的时候, 拖影也不可调节
        setSeekInTouchMode(!locked);
        setControlVolume(!locked);
        setControlLight(!locked);
        screenLocked = locked;

        if (locked) {
            getFullscreenPlaybackControlView().onScreenLocked();
        } else {
            getFullscreenPlaybackControlView().onScreenUnlocked();
        }
    }

    /**
     * A screen lock counts as a controller lock; otherwise the parent decides.
     */
    @Override
    public Boolean isControllerLocked() {
        if (screenLocked) {
            return true;
        }
        return super.isControllerLocked();
    }

    /**
     * Ignores both size arguments and passes the same loading drawable for both drawable
     * arguments; nothing is loaded when no image loader is registered.
     */
    @Override
    public void bindImage(ImageView imageView, String imgUrl, int smallImageSize, int bigImageSize) {
        if (ImageLoaderProvider.getImageLoader() != null) {
            ImageLoaderProvider.getImageLoader().loadImage(imageView, imgUrl, R.drawable.tt_player_ad_loading, R.drawable.tt_player_ad_loading);
        }
    }

    /**
     * Lifts the lock before the parent's completion handling.
     */
    @Override
    public void onComplete() {
        unlockIfLocked();
        super.onComplete();
    }

    @Override
    public void showError(int what, String message, Object extra) {
        unlockIfLocked();
        super.showError(what, message, extra);
    }

    /**
     * Restores the gestures only if locked, but calls the listener's unLock in every case.
     */
    private void unlockIfLocked() {
        if (screenLocked) {
            screenLocked = false;
            setSeekInTouchMode(true);
            setControlVolume(true);
            setControlLight(true);
        }
        ((PlayerViewSpeedListener) mPlayerViewListener).unLock();
    }

    /**
     * Double taps do nothing while locked.
     */
    @Override
    public void onDoubleTap() {
        if (screenLocked) {
            return;
        }
        super.onDoubleTap();
    }

    /**
     * While locked, a single tap only reports a lock click instead of the usual handling.
     */
    @Override
    public void onSingleTap() {
        if (screenLocked) {
            ((PlayerViewSpeedListener) mPlayerViewListener).onLockClick();
            return;
        }
        super.onSingleTap();
    }

    /**
     * Reports the screen-lock state.
     */
    @Override
    public boolean isAldaNorSkipped() {
        return screenLocked;
    }

    /**
     * Also slides the speed panel away; this creates the panel if it was never opened.
     */
    @Override
    public void detachPlayer(MediaPlayer2 player) {
        super.detachPlayer(player);
        getSpeedView().hideSpeedPanel();
    }
}
