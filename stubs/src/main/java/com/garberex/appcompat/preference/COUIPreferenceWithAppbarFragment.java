// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference page under an app bar with a title.
package com.garberex.appcompat.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class COUIPreferenceWithAppbarFragment extends COUIPreferenceFragment {
    public abstract String getTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getActivity() != null && getTitle() != null && !getTitle().isEmpty()) {
            getActivity().setTitle(getTitle());
        }
        return view;
    }
}
