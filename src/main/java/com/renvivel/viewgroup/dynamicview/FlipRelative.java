package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Relative layout of a corner ad whose children can be hidden and shown, and which reports a tap
 * with its points.
 */
public class FlipRelative extends RelativeLayout implements FlipViewGroup {
    private boolean interceptFlipTouch;
    private FlipViewGroup.OnFlipTouchEvent flipTouchEvent;
    private float downX;
    private float downY;
    private float downRawX;
    private float downRawY;

    public FlipRelative(@NonNull Context context) {
        super(context);
    }

    public FlipRelative(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipRelative(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void hideViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnFlipTouchEvent(boolean intercept, FlipViewGroup.OnFlipTouchEvent listener) {
        this.interceptFlipTouch = intercept;
        this.flipTouchEvent = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (flipTouchEvent != null) {
            trackTap(ev);
        }
        return interceptFlipTouch || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (flipTouchEvent != null) {
            trackTap(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void trackTap(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && flipTouchEvent != null) {
            flipTouchEvent.onTp(downX, downY, ev.getX(), ev.getY(), downRawX, downRawY);
        }
    }
}
