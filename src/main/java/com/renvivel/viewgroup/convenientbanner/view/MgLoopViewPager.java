package com.renvivel.viewgroup.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renvivel.viewgroup.convenientbanner.adapter.BannerPagerAdapter;

/**
 * The banner's looping pager. When it reaches either end of its virtual pages, BannerPagerAdapter
 * moves it to the first or last item it names here: the same real page one loop away from the
 * edge while looping, else the real first or last page.
 */
public class MgLoopViewPager extends ViewPager {

    public MgLoopViewPager(Context context) {
        super(context);
    }

    public MgLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFristItem() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof BannerPagerAdapter)) {
            return 0;
        }
        int size = ((BannerPagerAdapter<?>) adapter).getDataSize();
        return adapter.getCount() > size ? size : 0;
    }

    public int getLastItem() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof BannerPagerAdapter)) {
            return 0;
        }
        int size = ((BannerPagerAdapter<?>) adapter).getDataSize();
        int count = adapter.getCount();
        return count > size ? count - 1 - size : size - 1;
    }
}
