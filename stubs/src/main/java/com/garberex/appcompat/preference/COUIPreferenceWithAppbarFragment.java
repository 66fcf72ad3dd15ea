// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference page under an app bar with a title.
package com.garberex.appcompat.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garberex.appcompat.toolbar.COUIToolbar;

public abstract class COUIPreferenceWithAppbarFragment extends COUIPreferenceFragment {
    private COUIToolbar toolbar;

    public abstract String getTitle();

    /** The app bar's toolbar above the preference list; null before onCreateView. */
    public COUIToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View list = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        toolbar = new COUIToolbar(inflater.getContext());
        toolbar.setTitle(getTitle());
        page.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (getActivity() != null && getTitle() != null && !getTitle().isEmpty()) {
            getActivity().setTitle(getTitle());
        }
        return page;
    }
}
