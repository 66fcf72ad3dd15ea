/*
 * Lets paging by swipe be switched off: while scrollable is false, both touch hooks return false
 * without reaching ViewPager, so the pager neither intercepts nor handles swipes.
 */
package com.heytap.yoli.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.log4.YoliLog;

public class CustomScrollViewPager extends ViewPager {

    private static final String TAG = "CustomScrollViewPager";
    private boolean scrollable = true; //默认可滑动

    public CustomScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable)
            return false;
        try {
            // An IllegalArgumentException from ViewPager's intercept handling is logged and
            // treated as not intercepting, instead of crashing.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            YoliLog.error(TAG, "onInterceptTouchEvent error: " + e);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable)
            return false;
        return super.onTouchEvent(ev);
    }

    /**
     * Takes effect from the next touch event; the current page is not changed.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
