/*
 * A ViewPager whose horizontal paging can be switched off at runtime: while canScroll is false,
 * both touch entry points return false before any ViewPager logic runs. Swipes are then not taken
 * from children and do not turn pages.
 */
package com.oplus.video.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class DisableViewPager extends androidx.viewpager.widget.ViewPager {
    /**
     * Starts true, so the pager behaves like a normal ViewPager until setCanScroll(false) is
     * called.
     */
    private boolean canScroll = true;

    /**
     * DisableViewPager
     * @param context Context
     */
    public DisableViewPager(Context context) {
        super(context);
    }

    /**
     * DisableViewPager
     * @param context Context
     * @param attrs AttributeSet
     */
    public DisableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否可以横向滑动
     * @param canScroll canScroll
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll) {
            return false;
        }
        return super.onTouchEvent(event);
    }

}
