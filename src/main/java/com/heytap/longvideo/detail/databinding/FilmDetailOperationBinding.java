/*
 * Wraps a layout whose root is a single FrameLayout, inflated from layout resource 2131559023.
 * bind looks up no child ids and exposes the root both through getRoot and as flOperationRoot.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FilmDetailOperationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flOperationRoot;

    private FilmDetailOperationBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flOperationRoot) {
        this.rootView = rootView;
        this.flOperationRoot = flOperationRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false and attaches by hand, so bind gets the FrameLayout root. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(2131559023, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Has no child lookups, so it only rejects a null root explicitly and then casts.
     */
    @NonNull
    public static FilmDetailOperationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root. A root that is not a FrameLayout throws ClassCastException
        // here.
        FrameLayout flOperationRoot = (FrameLayout) rootView;

        return new FilmDetailOperationBinding((FrameLayout) rootView, flOperationRoot);
    }
}
