/*
 * A COUIRecyclerView with COUI overscroll turned off. During each gesture it decides whether its
 * parent may intercept touches. It also posts a Boolean through LiveDataBus under
 * "event_notify_viewpager_scrollable" that tells listeners whether the pager may scroll. On down
 * it blocks interception, and each move updates both the block and the posted value. Up and cancel
 * post true, so the pager is turned back on after every gesture.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NestedVerticalRecyclerView extends COUIRecyclerView {
    private float mDownX;
    private float mDownY;

    public NestedVerticalRecyclerView(@NotNull Context context) {
        super(context);
        setOverScrollEnable(false);
        setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public NestedVerticalRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollEnable(false);
        setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public NestedVerticalRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollEnable(false);
        setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // These coordinates are the reference for every move event until the next down.
                mDownX = x;
                mDownY = y;
                if (getParent() != null) {
                    // Blocking at down lets the list receive the first moves before the parent can
                    // claim the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(y - mDownY);
                if(getParent()!=null) {
                    // The parent may intercept once horizontal travel is at least as large as
                    // vertical travel.
                    getParent().requestDisallowInterceptTouchEvent(absDeltaX < absDeltaY);
                    // Posts false when the move is not mostly vertical and deltaX is below the
                    // touch slop, which covers every leftward or zero move. With a slop of 24:
                    // deltaX 10, dy 3 posts false; deltaX 40, dy 3 posts true; deltaX 5, dy 30
                    // posts true. A value is posted on every move event.
                    if ((deltaX <= 0.0F || deltaX < (float) ViewConfiguration.get(this.getContext()).getScaledTouchSlop()) && !(absDeltaX < absDeltaY)) {
                        LiveDataBus.get().with("event_notify_viewpager_scrollable").postValue(false);
                    } else {
                        LiveDataBus.get().with("event_notify_viewpager_scrollable").postValue(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel posts true as well, so a gesture cut off early does not leave the pager
                // turned off.
                LiveDataBus.get().with("event_notify_viewpager_scrollable").postValue(true);
                break;
            case MotionEvent.ACTION_UP:
                LiveDataBus.get().with("event_notify_viewpager_scrollable").postValue(true);
                break;
        }

        return super.dispatchTouchEvent(e);
    }
}
