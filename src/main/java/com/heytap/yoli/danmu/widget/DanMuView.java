/*
 * A TextureView for danmu that passes the touch-down point to an optional listener, and the
 * listener's answer decides whether the gesture is consumed. A release calls performClick. With no
 * listener set, every event returns false.
 */
package com.heytap.yoli.danmu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p/>
 * description：弹幕的TextureView
 * <br/>
 */
public class DanMuView extends TextureView {
    /**
     * Null until setListener is called, and it can be set back to null, which turns touch handling
     * off again.
     */
    private DanMuTouchListener touchListener;

    public DanMuView(@NonNull Context context) {
        super(context);
    }

    public DanMuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DanMuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface DanMuTouchListener {
        /**
         * Receives coordinates relative to this view, and returning true claims the gesture.
         */
        boolean onPointTouched(float x, float y);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A false result on ACTION_DOWN stops the framework from delivering the rest of the
        // gesture. So ACTION_UP, and with it performClick, is reached only after the listener
        // returned true on the down event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            case MotionEvent.ACTION_DOWN:
                if (touchListener != null) {
                    return touchListener.onPointTouched(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return false;
    }

    public void setListener(DanMuTouchListener listener) {
        this.touchListener = listener;
    }
}
