/*
 * Binds the preference footer layout, whose root is its only bound view, so both fields hold the
 * same FrameLayout. inflate builds the tree and passes it to bind, which looks up no child views.
 * bind can therefore fail only on a null root or on a root that is not a FrameLayout.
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

public final class PreferenceFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the root itself, not to a child; it is the same object getRoot returns.
     */
    @NonNull
    public final FrameLayout preferenceHeader;

    private PreferenceFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout preferenceHeader) {
        this.rootView = rootView;
        this.preferenceHeader = preferenceHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here; attaching is done by the addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.preference_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceFooterBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at runtime, so a null root is turned into a NullPointerException
        // naming rootView here, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup by id is needed because the bound view is the root; a non-FrameLayout root
        // throws ClassCastException.
        FrameLayout preferenceHeader = (FrameLayout) rootView;

        return new PreferenceFooterBinding((FrameLayout) rootView, preferenceHeader);
    }
}
