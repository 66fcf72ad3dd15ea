/*
 * Binds the preference gap layout, a single FrameLayout that is both the root and the one exposed
 * view. inflate builds the tree and bind wraps it without any lookups by id. bind rejects a null
 * root with an explicit NullPointerException, and a root of the wrong type fails at the cast.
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

public final class PreferenceGapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView; no child of the layout is bound.
     */
    @NonNull
    public final FrameLayout preferenceGap;

    private PreferenceGapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout preferenceGap) {
        this.rootView = rootView;
        this.preferenceGap = preferenceGap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreferenceGapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferenceGapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false; when attachToParent is true, the code below adds the root
        // itself, so parent must not be null then.
        View root = inflater.inflate(R.layout.preference_gap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreferenceGapBinding bind(@NonNull View rootView) {
        // Guards at runtime what @NonNull only declares, failing early with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A cast of the root instead of a lookup, so this binding has no missing-view case; only a
        // non-FrameLayout root fails here.
        FrameLayout preferenceGap = (FrameLayout) rootView;

        return new PreferenceGapBinding((FrameLayout) rootView, preferenceGap);
    }
}
