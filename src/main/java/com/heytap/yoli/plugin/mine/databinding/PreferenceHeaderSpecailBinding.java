/*
 * Binds the preference_header_specail layout, a single FrameLayout held both as the root and as
 * preferenceHeader. The inflate methods build the tree and pass it to bind. bind checks for null,
 * casts the root, and performs no lookups by id. A missing child view therefore never causes a
 * failure.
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

public final class PreferenceHeaderSpecailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same FrameLayout as rootView; the layout exposes no child views.
     */
    @NonNull
    public final FrameLayout preferenceHeader;

    private PreferenceHeaderSpecailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout preferenceHeader) {
        this.rootView = rootView;
        this.preferenceHeader = preferenceHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceHeaderSpecailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceHeaderSpecailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the parent only supplies layout params; the
        // addView below attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.preference_header_specail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceHeaderSpecailBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null argument reaches this check and is rejected
        // with the message rootView before the cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A cast rather than a lookup, because the exposed view is the root; a non-FrameLayout
        // root throws ClassCastException.
        FrameLayout preferenceHeader = (FrameLayout) rootView;

        return new PreferenceHeaderSpecailBinding((FrameLayout) rootView, preferenceHeader);
    }
}
