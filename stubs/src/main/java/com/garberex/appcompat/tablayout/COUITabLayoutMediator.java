// Stand-in for the maker's UI widget library (com.garberex.appcompat): links a COUITabLayout to a ViewPager2: one tab a page, selection both ways.
package com.garberex.appcompat.tablayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class COUITabLayoutMediator {
    public interface OnConfigureTabCallback {
        void onConfigureTab(COUITab tab, int position);
    }

    private final COUITabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final boolean autoRefresh;
    private final OnConfigureTabCallback onConfigureTabCallback;
    private RecyclerView.Adapter<?> adapter;
    private boolean attached;
    private ViewPager2.OnPageChangeCallback onPageChangeCallback;
    private COUITabLayout.OnTabSelectedListener onTabSelectedListener;
    private RecyclerView.AdapterDataObserver pagerAdapterObserver;

    public COUITabLayoutMediator(COUITabLayout tabLayout, ViewPager2 viewPager, OnConfigureTabCallback callback) {
        this(tabLayout, viewPager, true, callback);
    }

    public COUITabLayoutMediator(COUITabLayout tabLayout, com.garberex.appcompat.viewpager.COUIViewPager2 viewPager, OnConfigureTabCallback callback) {
        this(tabLayout, viewPager.getViewPager2(), true, callback);
    }

    public COUITabLayoutMediator(COUITabLayout tabLayout, com.garberex.appcompat.viewpager.COUIViewPager2 viewPager, boolean autoRefresh, OnConfigureTabCallback callback) {
        this(tabLayout, viewPager.getViewPager2(), autoRefresh, callback);
    }

    public COUITabLayoutMediator(COUITabLayout tabLayout, ViewPager2 viewPager, boolean autoRefresh, OnConfigureTabCallback callback) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.onConfigureTabCallback = callback;
    }

    public void attach() {
        if (attached) {
            throw new IllegalStateException("COUITabLayoutMediator is already attached");
        }
        adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("COUITabLayoutMediator attached before ViewPager2 has an adapter");
        }
        attached = true;
        onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
                    tabLayout.selectTab(tabLayout.getTabAt(position));
                }
            }
        };
        viewPager.registerOnPageChangeCallback(onPageChangeCallback);
        onTabSelectedListener = new COUITabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(COUITab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(COUITab tab) {
            }

            @Override
            public void onTabReselected(COUITab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        if (autoRefresh) {
            pagerAdapterObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    populateTabsFromPagerAdapter();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    populateTabsFromPagerAdapter();
                }
            };
            adapter.registerAdapterDataObserver(pagerAdapterObserver);
        }
        populateTabsFromPagerAdapter();
    }

    public void detach() {
        if (autoRefresh && adapter != null && pagerAdapterObserver != null) {
            adapter.unregisterAdapterDataObserver(pagerAdapterObserver);
            pagerAdapterObserver = null;
        }
        if (onTabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
        if (onPageChangeCallback != null) {
            viewPager.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
        onTabSelectedListener = null;
        onPageChangeCallback = null;
        adapter = null;
        attached = false;
    }

    public boolean isAttached() { return attached; }

    void populateTabsFromPagerAdapter() {
        tabLayout.removeAllTabs();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            COUITab tab = tabLayout.newTab();
            onConfigureTabCallback.onConfigureTab(tab, i);
            tabLayout.addTab(tab, false);
        }
        if (count > 0) {
            int current = Math.min(viewPager.getCurrentItem(), tabLayout.getTabCount() - 1);
            if (current != tabLayout.getSelectedTabPosition()) {
                tabLayout.selectTab(tabLayout.getTabAt(current));
            }
        }
    }
}
