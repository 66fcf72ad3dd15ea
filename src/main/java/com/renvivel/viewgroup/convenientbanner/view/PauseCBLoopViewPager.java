package com.renvivel.viewgroup.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the banner whose pages are paused and resumed (PauseBannerPagerAdapter); it uses
 * only ViewPager's own members.
 */
public class PauseCBLoopViewPager extends ViewPager {

    public PauseCBLoopViewPager(Context context) {
        super(context);
    }

    public PauseCBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
