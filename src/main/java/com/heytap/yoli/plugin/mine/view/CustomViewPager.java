/*
 * A ViewPager that draws children ordered by distance from its own horizontal centre, so the
 * nearest child is drawn last and sits on top. It also lets children draw into its padding and
 * disables overscroll. onPageScrolled records the latest scrolled position, and onTouchEvent drops
 * drag moves while the current item is more than one page away from it. setEnabledSwipe turns
 * interception of touches on or off.
 */
package com.heytap.yoli.plugin.mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();

    @SuppressLint("UseSparseArrays")
    private SparseArray<Integer> childIndex = new SparseArray<>();
    private int mScrollPosition;  // 记录滑动前位置
    private boolean mEnabledSwipe = true;

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Centre x in window coordinates (left edge plus half width), so the pager and its children
     * are measured on the same axis.
     */
    private int getViewCenterX(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return location[0] + v.getWidth() / 2;
    }


    private void init() {
        this.setClipToPadding(false);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        // Distances are recomputed at the start of each drawing pass (i == 0) or when the child
        // count changed, then reused for the remaining indices. Each distance is a key mapping
        // back to a child index, and a repeated distance is bumped by one. Example: children at
        // distances 200, 0, 200 become 200, 0, 201 and sort to [0, 200, 201]. Then i=0 draws child
        // 2, i=1 draws child 0, and i=2 draws child 1 last.
        if (i == 0 || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();
            int centerX = getViewCenterX(CustomViewPager.this);
            for (int j = 0; j < childCount; j++) {
                int cX = getViewCenterX(getChildAt(j));
                int dis = Math.abs(centerX - cX);
                if (childIndex.get(dis) != null) {
                    dis++;
                }
                childCenterXAbs.add(dis);
                childIndex.append(dis, j);
            }
            Collections.sort(childCenterXAbs);
        }
        return childIndex.get(childCenterXAbs.get(childCount - 1 - i));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled the pager never intercepts, so touches go straight to its
        // children.
        if (mEnabledSwipe) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        mScrollPosition = position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // 只允许滑动一页，不允许多页
            if (Math.abs(getCurrentItem() - mScrollPosition) > 1) {
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 设置是否允许滑动
     */
    public void setEnabledSwipe(boolean enabledSwipe){
        mEnabledSwipe = enabledSwipe;
    }
}
