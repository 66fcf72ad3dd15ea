/*
 * Pager adapter for two message pages, a notification page and a "my message" page. The
 * constructor loads two titles from string resources and creates both fragments up front. Each
 * fragment gets a "key_type" argument that names its page type.
 */
package com.heytap.yoli.mine.information.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.heytap.yoli.mine.information.ui.MessageCommonFragment;
import com.heytap.yoli.mine.information.ui.MyMessageFragment;
import com.heytap.yoli.mine.information.ui.NotificationFragment;

import java.util.ArrayList;
import java.util.List;

import app.AppContextHolder;

public class FragAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    /**
     * Index i here must line up with titles index i, because getCount reads the titles size while
     * getItem indexes this list.
     */
    private List<MessageCommonFragment> fragments = new ArrayList<>();

    public FragAdapter(FragmentManager fm) {
        super(fm);
        titles.add(AppContextHolder.getInstance().getContext().getString(2131888801));
        titles.add(AppContextHolder.getInstance().getContext().getString(2131888798));
        initFragments();
    }

    private void initFragments() {
        MessageCommonFragment fragment = new NotificationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_type", "type_notification");
        // Arguments are set before the fragment is attached, as Fragment requires; each fragment
        // gets its own Bundle.
        fragment.setArguments(bundle);
        fragments.add(fragment);

        fragment = new MyMessageFragment();
        bundle = new Bundle();
        bundle.putString("key_type", "type_mymessage");
        fragment.setArguments(bundle);
        fragments.add(fragment);
    }

    /**
     * Returns the live list, so callers see and can change the same fragment instances the pager
     * shows.
     */
    public List<MessageCommonFragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the instances built in initFragments rather than creating new ones, so the
        // same fragment serves a position each time the pager asks.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
