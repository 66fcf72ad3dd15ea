/*
 * A two-page ViewPager adapter for the chase and subscribe tabs: position 0 gets a
 * FilmCatchTabFragment and position 1 gets a FilmSubscribeTabFragment. instantiateItem records a
 * weak reference to each attached fragment by position, and destroyItem drops it. getItem and
 * getPageTitle reuse the recorded fragment while it is still alive and otherwise build a new one;
 * for a title this means a throwaway fragment is created just to read it. Only the current page's
 * fragment is resumed.
 */
package com.heytap.longvideo.detail.telvenex.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.heytap.longvideo.detail.telvenex.ui.FilmCatchTabFragment;
import com.heytap.longvideo.detail.telvenex.ui.FilmSubscribeTabFragment;

import app.subscribe.SelectableListView;

import java.lang.ref.WeakReference;

/**
 * 追剧/订阅 adapter
 */
public class FilmCatchPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Position-to-fragment map, filled in instantiateItem and cleared in destroyItem; the weak
     * references do not keep fragments alive.
     */
    public SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    public FilmCatchPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior, only the visible page's fragment reaches the resumed state; the
        // others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Any position other than 0 yields the subscribe tab.
     */
    private Fragment getPageFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new FilmCatchTabFragment();
        } else {
            fragment = new FilmSubscribeTabFragment();
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The entry is removed before the superclass destroys the page, so later lookups build a
        // fresh fragment.
        fragmentRefs.remove(position);
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Reuses the recorded fragment only while its reference still holds it.
        if (fragmentRefs.get(position) != null && fragmentRefs.get(position).get() != null) {
            fragment = fragmentRefs.get(position).get();
        } else {
            fragment = getPageFragment(position);
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment;
        if (fragmentRefs.get(position) != null && fragmentRefs.get(position).get() != null) {
            fragment = fragmentRefs.get(position).get();
        } else {
            fragment = getPageFragment(position);
        }

        // Pages whose fragment does not implement SelectableListView fall back to the superclass
        // title.
        if (fragment instanceof SelectableListView) {
            return ((SelectableListView) fragment).getTitle();
        }
        return super.getPageTitle(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Records whichever fragment the superclass attaches, so title lookups see the same
        // instance the pager shows.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        WeakReference<Fragment> reference = new WeakReference<>(fragment);
        fragmentRefs.put(position, reference);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
