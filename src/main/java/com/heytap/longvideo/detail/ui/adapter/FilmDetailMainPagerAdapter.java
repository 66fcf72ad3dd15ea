/*
 * ViewPager adapter for the detail page's main tabs. It serves the caller-supplied fragment list
 * and two tab titles that are read from string resources in the constructor.
 */
package com.heytap.longvideo.detail.ui.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FilmDetailMainPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * As a pager index, 1 is the second page.
     */
    public static final int DEFAULT_TAB = 1;

    private List<Fragment> fragments;
    private List<String> titles = new ArrayList<>();

    public FilmDetailMainPagerAdapter(@NonNull @NotNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        initTitles();
    }

    private void initTitles() {
        titles.add(AppContextHolder.getInstance().getContext().getText(2131889455).toString());
        titles.add(AppContextHolder.getInstance().getContext().getText(2131886812).toString());
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 have titles; any other position falls back to the base class,
        // which returns null.
        if (position >= 0 && position < titles.size()) {
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, not from the titles, so any extra fragment
        // gets no title of its own.
        return fragments.size();
    }

    @Override
    @NonNull
    @NotNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * Returning null gives the pager no adapter state to save, so restoreState later has nothing
     * to bring back.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
