/*
 * Shows a countdown of remaining seconds during media playback by wrapping a
 * ProgressPlayerController created in onFinishInflate. The controller's overrides make its time
 * text read duration minus position, let the duration come from setDuration, and notify an
 * optional listener on each text update. Its state callback also toggles this view's visibility.
 * The duration, flag and listener fields are read on each call, so their setters work before or
 * after inflation.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 影音播放组件上展示的倒计时
 */
public class AdCountDownView extends FrameLayout {
    private static final String TAG = "AdCountDownView";
    private ProgressPlayerController mPlayerController;

    public AdCountDownView(Context context) {
        super(context, null);
    }

    /**
     * Works in whole seconds: the duration is truncated while the position is rounded. Example:
     * duration 15500 ms gives 15, position 4600 ms rounds to 5, so "10"; results never go below 0.
     * mPlayerController exists only after onFinishInflate has run.
     */
    public String formatCurrentTime(long currentTime) {
        long totalTime = mPlayerController.getDuration() / 1000;
        long currentSecond = Math.round(currentTime / 1000f);

        return String.valueOf(Math.max(totalTime - currentSecond, 0));
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final TextView countDownText = (TextView) findViewById(R.id.tv_count_down_text);
        // Captured once at inflation so that onStateChanged can put back the visibility set in the
        // layout.
        final int initVisibility = getVisibility();
        mPlayerController = new ProgressPlayerController(getContext()) {
            /**
             * Format the current time as the remaining seconds
             */
            @Override
            public String formatCurrentTime(long currentTime) {
                LogTool.d(TAG, "formatCurrentTime: " + currentTime);
                // The listener fires on every format request, before the new text is computed.
                if (mCountDownTextStateListener != null) {
                    mCountDownTextStateListener.onCountDownTextChanged();
                }
                return AdCountDownView.this.formatCurrentTime(currentTime);
            }


            @Override
            public long getDuration() {
                long duration = super.getDuration();
                // Falls back to the setDuration value when the player reports no positive
                // duration, or when setUseConfigDuration(true) is set and the configured value is
                // shorter. Example: player 30000 ms, configured 15000 ms, flag on gives 15000;
                // flag off gives 30000.
                if (duration <= 0 || (mUseConfigDuration && mDuration < duration)) {
                    duration = mDuration;
                }
                return duration;
            }

            @Override
            public void onStateChanged(int state) {
                LogTool.d(TAG, "onStateChanged: " + state);
                super.onStateChanged(state);
                final boolean isStopped = (state == 8);
                // State 8 forces the view visible; any other state restores the visibility
                // captured at inflation.
                AdCountDownView.this.setVisibility(isStopped ? VISIBLE : initVisibility);

                if (state == 4) {
                    // In state 4 the text is refreshed at once; this call goes to the override
                    // above, so the listener is notified as well.
                    ViewUtilities.setText(countDownText, formatCurrentTime(getCurrentPosition()));
                }
            }
        };
        mPlayerController.setCurrentTime(countDownText);
    }

    public void setDuration(long duration){
        LogTool.d(TAG, "setDuration: " + duration);
        mDuration = duration;
    }

    public AdCountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AdCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaPlayerController getPlayerController() {
        return mPlayerController;
    }

    private long mDuration;

    private CountDownTextStateListener mCountDownTextStateListener;
    public void setCountDownTextStateListener(CountDownTextStateListener countDownTextStateListener) {
        mCountDownTextStateListener = countDownTextStateListener;
    }

    public abstract static class CountDownTextStateListener {
        public abstract void onCountDownTextChanged();
    }

    private boolean mUseConfigDuration = false;
    public void setUseConfigDuration(boolean useConfigDuration) {
        mUseConfigDuration = useConfigDuration;
    }
}
