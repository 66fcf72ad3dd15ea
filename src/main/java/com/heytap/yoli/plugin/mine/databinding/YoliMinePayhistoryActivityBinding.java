/*
 * Wraps a layout whose root is a single FrameLayout and exposes that same view twice, once as
 * getRoot and once as mainLayout. Both inflate overloads inflate the layout and pass its root to
 * bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliMinePayhistoryActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout mainLayout;

    private YoliMinePayhistoryActivityBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinePayhistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinePayhistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added by hand, so bind receives the FrameLayout rather
        // than the parent.
        View root = inflater.inflate(2131560017, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinePayhistoryActivityBinding bind(@NonNull View rootView) {
        // bind does no child lookups, so this explicit check is the only guard against a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // mainLayout is the root itself, not a child found by id, so mainLayout and getRoot()
        // return the same object. A non-FrameLayout root throws ClassCastException here.
        FrameLayout mainLayout = (FrameLayout) rootView;

        return new YoliMinePayhistoryActivityBinding((FrameLayout) rootView, mainLayout);
    }
}
