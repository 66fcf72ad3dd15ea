/*
 * Frame that holds back its interaction button until the frame has been on screen long enough.
 * bindConfig hides the button and starts a countdown. Scroll and window-focus events pause the
 * countdown whenever too little of the frame is visible or focus is lost, and they resume it by
 * shifting the start time. Once the button shows, or is found missing, already visible or without
 * text, the scroll listener is dropped.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.video.ui.api.factory.PersonalTopAdViewFactory;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.InteractionButton;

public class ButtonVisibleControlView extends FrameLayout implements ViewTreeObserver.OnScrollChangedListener {
    private static final String TAG = "ButtonVisibleControlView";
    private InteractionButton button;
    private long delayTime;
    /**
     * This is the fraction of the frame's height that must be visible, clamped to 0..1; it is 0.5
     * when no config is given.
     */
    private float exposeArea;
    private long startTime;
    /**
     * -1 while counting; otherwise the elapsed-realtime moment the countdown was paused.
     */
    private long pauseTime = -1;

    private final Runnable showButtonRunnable = new Runnable() {
        @Override
        public void run() {
            if (button != null) {
                button.setVisibility(View.VISIBLE);
                removeScrollListener();
            }
        }
    };

    public ButtonVisibleControlView(@NonNull Context context) {
        super(context);
    }

    public ButtonVisibleControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonVisibleControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The button must be a child with this id; if it is absent, bindConfig does nothing.
        button = findViewById(R.id.interaction_button);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addScrollListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeScrollListener();
    }

    private void addScrollListener() {
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null) {
            observer.addOnScrollChangedListener(this);
        }
    }

    private void removeScrollListener() {
        ViewTreeObserver observer = getViewTreeObserver();
        if (observer != null) {
            observer.removeOnScrollChangedListener(this);
        }
    }

    public void bindConfig(PersonalTopAdViewFactory.PersonalTopAdViewConfig config) {
        if (button == null) {
            return;
        }
        delayTime = config == null ? 0 : config.buttonShowDelayTime;
        exposeArea = config == null ? 0.5f : config.buttonShowExposeArea;
        exposeArea = Math.min(1, Math.max(0, exposeArea));
        if (delayTime <= 0) {
            button.setVisibility(VISIBLE);
            return;
        }
        pauseTime = -1;
        // elapsedRealtime is monotonic, so changes to the wall clock cannot stretch or cut the
        // delay.
        startTime = SystemClock.elapsedRealtime();
        button.setVisibility(GONE);
        scheduleShowButton(delayTime);
        LogTool.dArray(TAG, "bindDelayTime,mDelayTime=", delayTime, ",mButtonShowArea=", exposeArea, "hash=", hashCode());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updateButtonVisibility(hasFocus && isAreaVisible());
    }

    @Override
    public void onScrollChanged() {
        updateButtonVisibility(isAreaVisible());
    }

    private boolean isAreaVisible() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        // With a height of 200 and exposeArea 0.5, at least 100 visible pixels count as visible;
        // with exposeArea 0, even an empty rect passes.
        return rect.height() >= getHeight() * exposeArea;
    }

    private void updateButtonVisibility(boolean visible) {
        // A missing, already visible or textless button ends tracking, so later scroll or focus
        // events do nothing.
        if (button == null || button.getVisibility() == View.VISIBLE || TextUtils.isEmpty(button.getText())) {
            removeScrollListener();
            LogTool.i(TAG, "showButtonDelay,button is null or visible or no text,hash=" + hashCode());
            return;
        }
        if (visible) {
            // Only a paused countdown is resumed; while counting, a visible event leaves the
            // pending post alone.
            if (pauseTime > -1) {
                long newTime = SystemClock.elapsedRealtime();
                long pauseDur = newTime - pauseTime;
                // The pause is added to the start. For example, with delay 3000, start 0, a pause
                // at 1000 and a resume at 2500, the start becomes 1500 and 3000 - (2500 - 1500) =
                // 2000 ms are left.
                startTime += pauseDur;
                long delay = delayTime - (newTime - startTime);
                scheduleShowButton(delay);
                LogTool.dArray(TAG, "showButtonDelay,resume,", ",mStartTime=", startTime, ",mPauseTime=", pauseTime, ",mDelayTime=", delayTime, ",delay=", delay, ",showAreaPercent=", exposeArea);
                pauseTime = -1;
            }
        } else {
            removeCallbacks(showButtonRunnable);
            // Repeated hidden events keep the first pause moment, so the whole hidden span is
            // excluded.
            if (pauseTime <= -1) {
                pauseTime = SystemClock.elapsedRealtime();
                LogTool.dArray(TAG, "showButtonDelay, pause,");
            }
        }
    }

    private void scheduleShowButton(long delay) {
        // Clears any earlier post so only one show is pending; a delay at or below zero shows the
        // button synchronously.
        removeCallbacks(showButtonRunnable);
        if (delay <= 0) {
            showButtonRunnable.run();
        } else {
            postDelayed(showButtonRunnable, delay);
        }
    }
}
