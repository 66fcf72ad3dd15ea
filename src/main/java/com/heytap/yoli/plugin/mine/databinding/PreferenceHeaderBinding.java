/*
 * Binds the preference header layout, whose root FrameLayout is the only view it holds. Both
 * fields refer to that same root. Either inflate method builds the tree and hands it to bind. bind
 * checks for null and casts, and looks up no ids, so no missing child can make it throw.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.mine.R;

public final class PreferenceHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the root, not a child view; getRoot returns this same object.
     */
    @NonNull
    public final FrameLayout preferenceHeader;

    private PreferenceHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout preferenceHeader) {
        this.rootView = rootView;
        this.preferenceHeader = preferenceHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with attachToRoot false; attaching is left to the addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.preference_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceHeaderBinding bind(@NonNull View rootView) {
        // A null root passes the @NonNull annotation at runtime, so it is caught here and thrown
        // as a NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The bound view is the root, so a cast replaces any lookup; a root of another type fails
        // with ClassCastException.
        FrameLayout preferenceHeader = (FrameLayout) rootView;

        return new PreferenceHeaderBinding((FrameLayout) rootView, preferenceHeader);
    }
}
