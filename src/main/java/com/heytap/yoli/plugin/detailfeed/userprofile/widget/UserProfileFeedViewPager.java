/*
 * A ViewPager that, when enabled, decides for each horizontal move whether its parent may take the
 * gesture. It also overrides the scroll test used when dragging, checking nested children under
 * the touch point.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class UserProfileFeedViewPager extends ViewPager {

    /**
     * While false, touches pass to ViewPager unchanged and the parent may intercept as usual.
     */
    private boolean enableOverride;
    private float lastX;

    public UserProfileFeedViewPager(@NonNull Context context) {
        super(context);
    }

    public UserProfileFeedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableOverride(boolean enable) {
        this.enableOverride = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (enableOverride) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    // Every gesture starts with the parent blocked from intercepting; each move
                    // then decides again.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float curX = ev.getX();
                    // A finger moving right (positive delta) checks whether the pager can scroll
                    // toward the start (-1), and the reverse.
                    boolean canScroll = canScrollHorizontally(curX - lastX > 0 ? -1 : 1);
                    boolean isFirstPage = getCurrentItem() == 0;
                    // The parent gets the gesture back only on the first page when the pager
                    // cannot scroll in that direction.
                    getParent().requestDisallowInterceptTouchEvent(canScroll || !isFirstPage);
                    lastX = curX;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int sx = v.getScrollX();
            int sy = v.getScrollY();
            // Children are searched last to first, the topmost drawn first, and the point is moved
            // into each child's coordinates, including this group's scroll offset.
            for (int i = group.getChildCount() - 1; i >= 0; --i) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x + sx >= child.getLeft() &&
                        x + sx < child.getRight() && y + sy >= child.getTop() && y + sy < child.getBottom() &&
                        canScroll(child, true, dx, x + sx - child.getLeft(), y + sy - child.getTop())) {
                    return true;
                }
            }
        }
        // A positive dx asks whether v can scroll toward the start (-dx); with checkV false the
        // view's own scrolling is ignored.
        return checkV && v.canScrollHorizontally(-dx);
    }
}
