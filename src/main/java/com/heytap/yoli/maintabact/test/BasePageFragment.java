package com.heytap.yoli.maintabact.test;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.media.R;

/**
 * Shows the string passed under "name" in its arguments as the only text of the page.
 */
public class BasePageFragment extends Fragment {
    private String name;

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the root of the layout file are not
        // applied against the container.
        View view = inflater.inflate(2131559956, null);
        TextView tv = view.findViewById(R.id.text);
        tv.setText(name);
        return view;
    }

    @Override
    public void setArguments(@Nullable Bundle bundle) {
        // Overridden to read the name at once and keep the bundle for restore; a null bundle gives
        // an empty title, a missing key gives null.
        super.setArguments(bundle);
        name = bundle == null ? "" : bundle.getString("name");
    }

}
