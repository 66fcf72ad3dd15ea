// Stand-in for the maker's UI widget library (com.garberex.appcompat): a ViewPager2 in a frame (ViewPager2 itself is final): the pager calls go to the inner ViewPager2.
package com.garberex.appcompat.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class COUIViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = ViewPager2.ORIENTATION_HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = ViewPager2.ORIENTATION_VERTICAL;
    public static final int SCROLL_STATE_IDLE = ViewPager2.SCROLL_STATE_IDLE;
    public static final int SCROLL_STATE_DRAGGING = ViewPager2.SCROLL_STATE_DRAGGING;
    public static final int SCROLL_STATE_SETTLING = ViewPager2.SCROLL_STATE_SETTLING;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;

    private final ViewPager2 viewPager;

    public COUIViewPager2(Context context) {
        this(context, null);
    }

    public COUIViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager2() { return viewPager; }

    public void setAdapter(RecyclerView.Adapter adapter) { viewPager.setAdapter(adapter); }

    public RecyclerView.Adapter getAdapter() { return viewPager.getAdapter(); }

    public void setCurrentItem(int item) { viewPager.setCurrentItem(item); }

    public void setCurrentItem(int item, boolean smoothScroll) { viewPager.setCurrentItem(item, smoothScroll); }

    public int getCurrentItem() { return viewPager.getCurrentItem(); }

    public int getScrollState() { return viewPager.getScrollState(); }

    public void setOrientation(int orientation) { viewPager.setOrientation(orientation); }

    public int getOrientation() { return viewPager.getOrientation(); }

    public void setUserInputEnabled(boolean enabled) { viewPager.setUserInputEnabled(enabled); }

    public boolean isUserInputEnabled() { return viewPager.isUserInputEnabled(); }

    public void setOffscreenPageLimit(int limit) { viewPager.setOffscreenPageLimit(limit); }

    public int getOffscreenPageLimit() { return viewPager.getOffscreenPageLimit(); }

    private int duration;

    /** The length, in ms, that the maker's pager gives a page switch; ViewPager2 keeps its own, so it is only held. */
    public void setDuration(int duration) { this.duration = duration; }

    public int getDuration() { return duration; }

    /** Whether the pager's list shows the edge glow when dragged past its first or last page. */
    public void setOverScrollEnable(boolean enable) {
        viewPager.getChildAt(0).setOverScrollMode(enable ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) { viewPager.registerOnPageChangeCallback(callback); }

    public void unregisterOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) { viewPager.unregisterOnPageChangeCallback(callback); }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) { viewPager.setPageTransformer(transformer); }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) { viewPager.addItemDecoration(decoration); }

    public void removeItemDecoration(RecyclerView.ItemDecoration decoration) { viewPager.removeItemDecoration(decoration); }

    public boolean isFakeDragging() { return viewPager.isFakeDragging(); }

    public boolean beginFakeDrag() { return viewPager.beginFakeDrag(); }

    public boolean fakeDragBy(float offset) { return viewPager.fakeDragBy(offset); }

    public boolean endFakeDrag() { return viewPager.endFakeDrag(); }

    public void requestTransform() { viewPager.requestTransform(); }

    /** The RecyclerView that lays out the pages. */
    public RecyclerView getRecyclerView() {
        return viewPager.getChildAt(0) instanceof RecyclerView ? (RecyclerView) viewPager.getChildAt(0) : null;
    }
}
