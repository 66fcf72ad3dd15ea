// Stand-in for the maker's UI widget library (com.garberex.appcompat): a preference page (an androidx PreferenceFragmentCompat).
package com.garberex.appcompat.preference;

import android.os.Bundle;
import androidx.preference.PreferenceFragmentCompat;

public abstract class COUIPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }
}
