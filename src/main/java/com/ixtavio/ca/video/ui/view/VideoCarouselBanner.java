/*
 * Wraps a COUIBanner so that auto looping runs only while the window has focus, and gives callers
 * tuning of the ViewPager2 inside it. autoLoopEnabled keeps the caller's request. The superclass
 * gets that request combined with window focus, re-checked on attach and on each focus change.
 * Adapter swaps and page jumps first end any fake drag on the pager.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.banner.COUIBanner;
import com.garberex.appcompat.banner.adapter.COUIBannerBaseAdapter;
import com.heytap.yoli.R;
import com.ixtavio.cmn.an.logan.LogTool;

public class VideoCarouselBanner extends COUIBanner {
    /**
     * Holds the looping the caller asked for, as opposed to what the superclass is currently
     * running.
     */
    private boolean autoLoopEnabled;
    private View viewPager;

    public VideoCarouselBanner(@NonNull Context context) {
        super(context);
        // The pager is looked up by id after super has built the banner. If the id is absent,
        // viewPager stays null and every pager helper here does nothing.
        viewPager = findViewById(R.id.banner_view_pager2);
    }

    public VideoCarouselBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public VideoCarouselBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = findViewById(R.id.banner_view_pager2);
    }

    /**
     * Runs before setBankerAdapter and setCurrentItem so those changes don't start while a fake
     * drag is still active on the pager.
     */
    private void endViewPagerDrag() {
        if (viewPager instanceof ViewPager2) {
            ((ViewPager2) viewPager).endFakeDrag();
        }
    }

    /**
     * 禁用ViewPager2内部RecyclerView的预取
     */
    public void disableRecyclerPrefetch() {
        // The ViewPager2's first child is taken as its internal RecyclerView. Turning off item
        // prefetch on that view's layout manager stops pages being built ahead during scrolls.
        if (viewPager instanceof ViewPager2 && ((ViewPager2) viewPager).getChildCount() > 0) {
            View view = ((ViewPager2) viewPager).getChildAt(0);
            if (view instanceof RecyclerView) {
                LogTool.i("VideoCarouselBanner", "disableRvPrefetch");
                ((RecyclerView) view).getLayoutManager().setItemPrefetchEnabled(false);
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoLoopEnabled) {
            // This goes through the overridden setAutoLoop, so autoLoopEnabled itself is set to
            // the focus state at attach time.
            setAutoLoop(hasWindowFocus());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Calls super directly so that losing focus pauses looping without clearing the stored
        // request. Regaining focus resumes it only if the view is still attached.
        super.setAutoLoop(hasWindowFocus && autoLoopEnabled && isAttachedToWindow());
    }

    @Override
    public void setAutoLoop(boolean autoLoop) {
        autoLoopEnabled = autoLoop;
        // Records the request and starts looping only if the window already has focus. Otherwise
        // onWindowFocusChanged starts it later.
        super.setAutoLoop(autoLoop && hasWindowFocus());
    }

    public void setOffscreenPageLimit(int limit) {
        // Forwards to ViewPager2, which accepts only a limit of at least 1 or its default constant
        // and rejects other values.
        if (viewPager instanceof ViewPager2) {
            ((ViewPager2) viewPager).setOffscreenPageLimit(limit);
        }
    }

    @Override
    public void setBannerAdapter(COUIBannerBaseAdapter adapter2) {
        endViewPagerDrag();
        super.setBannerAdapter(adapter2);
    }

    @Override
    public void setCurrentItem(int item) {
        endViewPagerDrag();
        super.setCurrentItem(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs the new configuration and the view instance.
        LogTool.i("VideoCarouselBanner", "onConfigurationChanged,newConfig=" + newConfig + "view=" + this);
    }

    @Override
    public void release() {
        // Drops every pending callback on the view's handler, including queued auto loop steps;
        // getHandler() is null while detached, and then there is nothing to drop.
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
    }
}
