/*
 * Controls the look of a banner-card download button that bindData shows only for ads of
 * interaction type 3. While the app state reports not installed and its download info is missing
 * or at state 0, the button first takes a translucent look and, after the configured delay, a
 * solid accent look. The start of that delay is stored in the ad's mutable info, so the countdown
 * carries over across detach, reattach and rebinding. setUp resets the look and reads the delay.
 * Attach, detach and download updates then re-check or cancel the pending switch.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.video.ui.api.factory.LongVideoBannerCardViewFactory;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.InteractionButton;

public class BannerCardButton extends SolidInteractionButton {

    private static final String TAG = "BannerCardButton";

    /**
     * Milliseconds before the solid look; it is 0 unless setUp got BannerCardConfigs, and 0
     * switches at once.
     */
    private long delayMillis;

    /**
     * setUp puts this at -1 so the next setColorState call always applies; 0 is translucent, 1
     * solid.
     */
    private int colorState = -1;

    private Runnable colorRunnable = new Runnable() {
        @Override
        public void run() {
            setColorState(1);
        }
    };

    private InteractionButton.AppState appState;

    private FeedAd feedAd;

    public BannerCardButton(Context context) {
        super(context);
    }

    public BannerCardButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void markTranslateStartTime() {
        if (feedAd != null) {
            feedAd.getNativeAd().getMutableInfo().put("show_translate_time", System.currentTimeMillis());
        }
    }

    /**
     * A null appState, as right after setUp, gives false, as do an installed app and a download
     * info whose state is not 0.
     */
    private boolean shouldUpdateColor() {
        boolean isTranslateType = isTranslateType();
        boolean noInstall = false;
        if (appState != null && !appState.isInstalled) {
            DownloadInfoImpl downloadInfo = appState.downloadInfo;
            noInstall = downloadInfo == null || downloadInfo.getState() == 0;
        }
        return isTranslateType && noInstall;
    }

    private long getTranslateStartTime() {
        try {
            if (feedAd != null) {
                Object value = feedAd.getNativeAd().getMutableInfo().get("show_translate_time");
                if (value != null) {
                    // A stored value that is not a Long throws here, is logged, and the method
                    // returns -1.
                    return (long) value;
                }
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "getTranslateStartTime error", t);
        }
        return -1;
    }

    private void updateColorStatus() {
        removeCallbacks(colorRunnable);
        boolean shouldUpdate = shouldUpdateColor();
        LogTool.i(TAG, "updateColorStatus,shouldUpdate=" + shouldUpdate);
        if (!shouldUpdate) {
            return;
        }
        long startTime = getTranslateStartTime();
        // A delay of 3000 with a start 1200 ms ago leaves 1800 ms. A start 3500 ms ago gives -500,
        // so the solid look applies now. With no stored start, the full delay is used.
        long leftDelay = startTime < 0 ? delayMillis : (delayMillis - (System.currentTimeMillis() - startTime));
        boolean needDelay = (delayMillis > 0) && (leftDelay > 0);
        LogTool.dArray(TAG, "startTime", startTime, "leftDelay=", leftDelay, ",needDelay=", needDelay);
        if (needDelay) {
            // Only the first wait records its start, so later checks count down from that same
            // moment.
            if (startTime < 0) {
                markTranslateStartTime();
            }
            setColorState(0);
            postDelayed(colorRunnable, leftDelay);
        } else {
            setColorState(1);
        }
    }

    private void setColorState(int state) {
        LogTool.d(TAG, "setColorState=" + state + ",mCurColorState=" + colorState);
        // Repeated calls with the same state do nothing; any state other than 1 applies the
        // translucent look.
        if (colorState == state) {
            return;
        }
        colorState = state;
        if (state == 1) {
            createPressFeedbackHelper();
        } else {
            setTranslucentState(-1);
        }
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull ViewGroup parent) {
        super.bindData(feedAd, parent);
        this.feedAd = feedAd;
        setVisibility(isTranslateType() ? View.VISIBLE : View.GONE);
    }

    public void createPressFeedbackHelper() {
        LogTool.d(TAG, "setSolidButtonState");
        boolean nightMode = AdUiUtils.isNightMode3(getContext());
        setSolidEnabled(true);
        setTextCoverColor(Color.WHITE);
        setTextColor(nightMode ? 0xFFFF6C61 : 0xFFDB382C);
        setBackgroundCoverColor(nightMode ? getDefNightAccentColor() : getDefDayAccentColor());
        setBackgroundColor(0xFFFFE5E5);
        if (getProgress() <= 0) {
            setProgress(100f);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogTool.i(TAG, "onAttachedToWindow");
        updateColorStatus();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogTool.i(TAG, "onDetachedFromWindow");
        // Stops the switch from firing while detached; onAttachedToWindow reschedules it for the
        // remaining time.
        removeCallbacks(colorRunnable);
    }

    @Override
    public void setDownloadTextAndProgress(InteractionButton.AppState appState, CharSequence text, float progress) {
        super.setDownloadTextAndProgress(appState, text, progress);
        this.appState = appState;
        boolean shouldUpdateColor = shouldUpdateColor();
        // Once the app installs or a download starts, the timer is dropped and the solid look
        // applies immediately.
        if (shouldUpdateColor) {
            updateColorStatus();
        } else {
            removeCallbacks(colorRunnable);
            setColorState(1);
        }
    }

    private boolean isTranslateType() {
        return getInteractionType() == 3;
    }

    public void setUp(AdConfigs config) {
        colorState = -1;
        appState = null;
        delayMillis = (config instanceof LongVideoBannerCardViewFactory.BannerCardConfigs) ? ((LongVideoBannerCardViewFactory.BannerCardConfigs) config).solidButtonDelayTime : 0;
        LogTool.i(TAG, "setUp,config=" + config);
    }

}
