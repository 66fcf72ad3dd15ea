// Stand-in for the maker's UI widget library (com.garberex.appcompat): a FragmentStateAdapter for COUIViewPager2 that can name the fragment at a position.
package com.garberex.appcompat.viewpager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class COUIFragmentStateAdapter extends FragmentStateAdapter {
    private final FragmentManager fragmentManager;

    public COUIFragmentStateAdapter(FragmentActivity activity) {
        super(activity);
        fragmentManager = activity.getSupportFragmentManager();
    }

    public COUIFragmentStateAdapter(Fragment fragment) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
    }

    public COUIFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
    }

    /** The fragment shown at a position, if the adapter has created it; else null. */
    public Fragment getFragmentWithPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return null;
        }
        return fragmentManager.findFragmentByTag("f" + getItemId(position));
    }
}
