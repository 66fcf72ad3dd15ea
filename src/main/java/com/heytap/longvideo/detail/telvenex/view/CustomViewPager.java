/*
 * A ViewPager that lets pages draw into its padding, lets callers switch swiping off, and orders
 * child drawing so pages nearer the pager's horizontal center are painted on top. The swipe flag
 * gates both touch interception and touch handling. lastPage is updated on each scroll callback,
 * and the pager uses it to swallow drag moves while the current item is more than one page away
 * from it.
 */
package com.heytap.longvideo.detail.telvenex.view;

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

    /**
     * After each rebuild childDistances holds the sorted distances, and indexByDistance maps each
     * distance back to the child index that produced it.
     */
    private ArrayList<Integer> childDistances = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    private SparseArray<Integer> indexByDistance = new SparseArray<>();

    private boolean swipeEnabled = true;
    private int lastPage;

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    /**
     * Both the pager's center and each child's center come from window coordinates, so their
     * distances are measured in the same frame.
     */
    private int getViewCenterX(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);
        return location[0] + v.getWidth() / 2;
    }

    private void init() {
        // 内容区域允许越过容器内部的左右padding
        setClipToPadding(false);
        // With over-scroll set to never, no edge effect is drawn when a drag passes the first or
        // last page.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * This method gets called for determining the order in which child view (item) should be added to parent
     * group(ViewPager). Children farther from the pager's center are drawn first, so the child closest to the
     * center is drawn last.
     */
    @Override
    public int getChildDrawingOrder(int childCount, int position) {
        // The cache is rebuilt at the start of each draw pass, or when its size no longer matches
        // childCount. Example: distances 0, 300, 300 are stored as 0, 300, 301, because the clash
        // is bumped by one. They sort to [0, 300, 301], so position 0 returns the child stored at
        // 301 and position 2 returns the centered child.
        if (position == 0 || indexByDistance.size() != childCount) {
            childDistances.clear();
            indexByDistance.clear();
            int centerX = getViewCenterX(this);

            for (int i = 0; i < childCount; i++) {
                int distance = Math.abs(centerX - getViewCenterX(getChildAt(i)));
                if (indexByDistance.get(distance) != null) {
                    distance++;
                }
                childDistances.add(distance);
                indexByDistance.append(distance, i);
            }

            Collections.sort(childDistances);
        }
        return indexByDistance.get(childDistances.get(childCount - 1 - position));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return this.swipeEnabled && super.onInterceptTouchEvent(ev);
    }


    public void setEnabledSwipe(boolean enabled){
        this.swipeEnabled = enabled;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        lastPage = position;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While the current item and the last scrolled page are more than one apart, drag moves
        // are consumed here and never reach ViewPager's own scrolling.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(getCurrentItem() - lastPage) > 1) {
            return true;
        }
        return this.swipeEnabled && super.onTouchEvent(ev);
    }
}
