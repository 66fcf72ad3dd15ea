/*
 * Wraps the root of the yoli_videocom_share_single_ui_component_layout resource, which binds no
 * child views by ID, so the binding holds only that root. inflate passes the inflated view to
 * bind, which checks it for null and casts it to LinearLayout.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.browser.video.common.R;

public final class YoliVideocomShareSingleUiComponentLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private YoliVideocomShareSingleUiComponentLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomShareSingleUiComponentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomShareSingleUiComponentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.yoli_videocom_share_single_ui_component_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomShareSingleUiComponentLayoutBinding bind(@NonNull View rootView) {
        // Despite the NonNull annotation, a null argument is rejected here with a
        // NullPointerException naming rootView. A root that is not a LinearLayout throws
        // ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new YoliVideocomShareSingleUiComponentLayoutBinding((LinearLayout) rootView);
    }
}
