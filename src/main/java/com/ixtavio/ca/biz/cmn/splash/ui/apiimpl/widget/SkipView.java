/*
 * A skip button for the splash that counts down whole seconds. setCountDownTime builds a timer,
 * startCountDown runs it, and each tick writes the remaining seconds into the label. When the
 * timer ends, the listener is notified. The timer does not start until startCountDown is called
 * after setCountDownTime.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.utils.CountDownTimer2;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 倒计时跳过按钮.
 */
public class SkipView extends TextView {
    private static final String TAG = "SkipView";

    /**
     * Seconds left to show. It is decremented after each tick's text update, so the first tick
     * shows the full count.
     */
    private long countDownTime = 0;
    private CountDownTimer2 countDownTimer;
    private CountDownListener countDownListener;
    /**
     * 格式化跳过文案.
     */
    private String countDownFormat;

    public SkipView(Context context) {
        this(context, null);
    }

    public SkipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initText();
    }

    private void initText() {
        countDownFormat = "跳过 %1$d";
    }

    public interface CountDownListener {
        void onCountDownFinish();
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * Zero or negative values are ignored and leave any earlier timer in place. Otherwise the old
     * timer is cancelled before the new one replaces it, so two timers never both update the
     * label. For example, 5 gives a 5000 ms timer ticking every 1000 ms.
     */
    public void setCountDownTime(long countDown) {
        if (countDown > 0) {
            this.countDownTime = countDown;

            LogTool.d(TAG, "setCountDownTime:" + countDown);
            cancelCountDown();
            this.countDownTimer = new CountDownTimer2(countDown * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    try {
                        LogTool.d(TAG, "countDownTime:" + countDownTime);
                        updateText();
                        countDownTime--;
                    } catch (Exception e) {
                        LogTool.w(TAG, "onTick", e);
                    }
                }

                @Override
                public void onFinish() {
                    // With no listener set, the end of the countdown passes silently.
                    if (countDownListener != null) {
                        LogTool.d(TAG, "countDownTime onFinish");
                        countDownListener.onCountDownFinish();
                    }
                }
            };
        }
    }

    private void updateText() {
        // %1$d formats the long counter, so 3 renders the prefix followed by 3.
        setText(String.format(countDownFormat, countDownTime));
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Does nothing unless setCountDownTime was first called with a positive value.
     */
    public void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
