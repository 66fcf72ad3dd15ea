/*
 * Binds a footer layout that consists of a single TextView root and exposes nothing beyond
 * getRoot. No children are looked up.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.R;

public final class StNoMoreContentLayoutFooterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private StNoMoreContentLayoutFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException with message rootView on null. A root that is not a TextView
     * fails the cast with ClassCastException.
     */
    @NonNull
    public static StNoMoreContentLayoutFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new StNoMoreContentLayoutFooterBinding((TextView) rootView);
    }

    @NonNull
    public static StNoMoreContentLayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached with parent supplying layout params, attaches by addView when requested,
     * then binds.
     */
    @NonNull
    public static StNoMoreContentLayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_no_more_content_layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
