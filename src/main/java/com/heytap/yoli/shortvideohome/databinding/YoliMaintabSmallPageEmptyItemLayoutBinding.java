/*
 * Holds only the root LinearLayout of a layout with no referenced children. inflate builds it and
 * optionally adds it to a parent, and bind wraps the root after a null check.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliMaintabSmallPageEmptyItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private YoliMaintabSmallPageEmptyItemLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabSmallPageEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabSmallPageEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand; a true flag with a null
        // parent fails at addView.
        View root = inflater.inflate(2131559981, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabSmallPageEmptyItemLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit null check is the only failure that bind
        // reports by name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new YoliMaintabSmallPageEmptyItemLayoutBinding((LinearLayout) rootView);
    }
}
