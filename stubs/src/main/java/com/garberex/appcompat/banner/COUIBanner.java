// Stand-in for the maker's UI widget library (com.garberex.appcompat): a paged banner (a ViewPager2 with page dots) that can loop on a timer.
package com.garberex.appcompat.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.garberex.appcompat.banner.adapter.COUIBannerBaseAdapter;

public class COUIBanner extends FrameLayout {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EXPAND = 1;

    private final ViewPager2 viewPager;
    private final COUIPageIndicatorKit indicator;
    private COUIBannerBaseAdapter adapter;
    private boolean autoLoop;
    private long loopDuration = 5000;
    private int type = TYPE_NORMAL;
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (autoLoop && adapter != null && adapter.getItemCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
                postDelayed(this, loopDuration);
            }
        }
    };

    public COUIBanner(Context context) {
        this(context, null);
    }

    public COUIBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUIBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        int pagerId = context.getResources().getIdentifier("banner_view_pager2", "id", context.getPackageName());
        if (pagerId != 0) {
            viewPager.setId(pagerId);
        }
        addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new COUIPageIndicatorKit(context);
        addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentPosition(adapter == null ? position : adapter.getRealPosition(position));
            }
        });
    }

    public void setBannerAdapter(COUIBannerBaseAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setType(type);
            indicator.setDotsCount(adapter.getRealCount());
        }
        viewPager.setAdapter(adapter);
        restartLoop();
    }

    public COUIBannerBaseAdapter getAdapter() { return adapter; }

    public ViewPager2 getViewPager2() { return viewPager; }

    public COUIPageIndicatorKit getIndicator() { return indicator; }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        restartLoop();
    }

    public boolean isAutoLoop() { return autoLoop; }

    public void setLoopDuration(long duration) {
        loopDuration = Math.max(500, duration);
        restartLoop();
    }

    public long getLoopDuration() { return loopDuration; }

    public void setType(int type) {
        this.type = type;
        if (adapter != null) {
            adapter.setType(type);
        }
    }

    public int getType() { return type; }

    public void setCurrentItem(int item) { viewPager.setCurrentItem(item); }

    public void setCurrentItem(int item, boolean smooth) { viewPager.setCurrentItem(item, smooth); }

    public int getCurrentItem() { return viewPager.getCurrentItem(); }

    public void addOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) { viewPager.registerOnPageChangeCallback(callback); }

    public void removeOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) { viewPager.unregisterOnPageChangeCallback(callback); }

    public void setPageTransformer(ViewPager2.PageTransformer transformer) { viewPager.setPageTransformer(transformer); }

    /** Space in px left of the current page, where the page before it peeks in. */
    public void setLeftItemWidth(int width) {
        View pages = viewPager.getChildAt(0);
        pages.setPadding(width, pages.getPaddingTop(), pages.getPaddingRight(), pages.getPaddingBottom());
        ((ViewGroup) pages).setClipToPadding(false);
    }

    /** Space in px right of the current page, where the next page peeks in. */
    public void setRightItemWidth(int width) {
        View pages = viewPager.getChildAt(0);
        pages.setPadding(pages.getPaddingLeft(), pages.getPaddingTop(), width, pages.getPaddingBottom());
        ((ViewGroup) pages).setClipToPadding(false);
    }

    /** Stops the auto loop for good. */
    public void release() {
        autoLoop = false;
        removeCallbacks(loopTask);
    }

    private void restartLoop() {
        removeCallbacks(loopTask);
        if (autoLoop) {
            postDelayed(loopTask, loopDuration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }
}
