package com.heytap.longvideo.framework.widget;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A PagerAdapter that hands every call to an inner adapter. Subclasses override the calls whose
 * positions they map (see VideoMainViewPager.VideoMainPagerAdapter); data set observers are
 * registered on the inner adapter, so its notifyDataSetChanged reaches them and the pager.
 */
public class PagerAdapterWrapper extends PagerAdapter {

    @NonNull
    private final PagerAdapter innerAdapter;

    public PagerAdapterWrapper(@NonNull PagerAdapter adapter) {
        innerAdapter = adapter;
        // The pager watches this wrapper, while callers change the inner adapter: pass its
        // changes on so the pager refreshes too.
        innerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                PagerAdapterWrapper.super.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    public PagerAdapter getInnerAdapter() {
        return innerAdapter;
    }

    @Override
    public int getCount() {
        return innerAdapter.getCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return innerAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        innerAdapter.startUpdate(container);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return innerAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        innerAdapter.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        innerAdapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        innerAdapter.finishUpdate(container);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return innerAdapter.saveState();
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        innerAdapter.restoreState(state, loader);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return innerAdapter.getItemPosition(object);
    }

    @Override
    public void registerDataSetObserver(@NonNull DataSetObserver observer) {
        innerAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(@NonNull DataSetObserver observer) {
        innerAdapter.unregisterDataSetObserver(observer);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return innerAdapter.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return innerAdapter.getPageWidth(position);
    }
}
