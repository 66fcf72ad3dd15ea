/*
 * Fades the player view in or out on playback events and adds or clears a window flag on the
 * hosting Activity as playback starts and ends. The size given to setDisplaySize is compared with
 * each reported video size to decide whether fading is used, so it should be set before playback.
 * The callbacks cast getContext() to Activity, so the view must live directly in one.
 */
package com.oplus.video.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.heytap.browser.player.ui.PlayerView;
import app.log4.YoliLog;

public class LocalPlayerView extends PlayerView {
    private String logTag = "LocalPlayerView";
    private int animDuration = 600;
    private float displayWidth = 0.0f;
    private float displayHeight = 0.0f;
    /**
     * Recomputed on every video size change; when false, stop and completion leave the view's
     * alpha unchanged.
     */
    private boolean needGradualChange = false;

    public LocalPlayerView(Context context) {
        super(context);
    }

    public LocalPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LocalPlayerView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public boolean isNeedGradualChange() {
        return this.needGradualChange;
    }

    @Override
    public void onRenderFirstFrame(boolean firstFrame) {
        super.onRenderFirstFrame(firstFrame);
    }

    public void setDisplaySize(float width, float height) {
        this.displayWidth = width;
        this.displayHeight = height;
    }

    public void setNeedGradualChange(boolean isNeed) {
        this.needGradualChange = isNeed;
    }

    /**
     * Fades to fully transparent over animDuration ms; the null listener removes any earlier end
     * callback.
     */
    private void hidePlayerView() {
        if (isNeedGradualChange()) {
            YoliLog.debug(this.logTag, "hidePlayerView");
            animate().alpha(0.0f).setDuration(this.animDuration).setListener(null);
        }
    }

    private void showPlayerView() {
        if (isNeedGradualChange()) {
            YoliLog.debug(this.logTag, "showPlayerView");
            // Starting from zero makes the fade to opaque visible even if the view was already
            // shown.
            setAlpha(0.0f);
            setBackgroundColor(getResources().getColor(2131102574));
            animate().alpha(1.0f).setDuration(this.animDuration).setListener(null);
        } else {
            // Cancelling first stops a running fade from overriding the forced full opacity.
            animate().cancel();
            setAlpha(1.0f);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        hidePlayerView();
        ((Activity) getContext()).getWindow().clearFlags(128);
        YoliLog.debug(this.logTag, "onComplete");
    }

    @Override
    public void onPlay() {
        super.onPlay();
        YoliLog.debug(this.logTag, "onPlay");
        ((Activity) getContext()).getWindow().addFlags(128);
    }

    @Override
    public void onStop() {
        super.onStop();
        hidePlayerView();
        ((Activity) getContext()).getWindow().clearFlags(128);
        YoliLog.debug(this.logTag, "onStop");
    }

    @Override
    public void onVideoSizeChange(int width, int height, int rotateDegrees, float pixelWidthHeightRatio) {
        super.onVideoSizeChange(width, height, rotateDegrees, pixelWidthHeightRatio);
        // A height of 0 gives Infinity or NaN here, which makes the check below false.
        float rlWH = ((float) width) / height;
        // With the default 0x0 display size this is 0/0 = NaN, so fading stays off.
        float videoInfoHW = this.displayHeight / this.displayWidth;
        YoliLog.debug(this.logTag, "rlWH = " + rlWH + ", videoInfoHW = " + videoInfoHW);
        // Video width/height is compared with display height/width: video 1920x1080 gives 1.7778,
        // display 1080x1920 gives 1920/1080 = 1.7778, so fading turns on.
        setNeedGradualChange(Math.abs(rlWH - videoInfoHW) < 1.0E-7d);
        showPlayerView();
    }
}
