/*
 * Binds an empty-state layout that exposes only its LinearLayout root and no child views. inflate
 * builds the layout and passes it to bind, which only null-checks and casts the root.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SysMovieEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SysMovieEmptyViewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysMovieEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysMovieEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so root is this layout itself; attaching below requires a non-null
        // parent.
        View root = inflater.inflate(2131559646, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysMovieEmptyViewBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, a null root is the only case rejected with
        // NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new SysMovieEmptyViewBinding((LinearLayout) rootView);
    }
}
