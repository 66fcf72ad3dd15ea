/*
 * Wraps a layout whose root is a single FrameLayout used as the ad container, with no child
 * lookups at all. inflate creates the view unattached, optionally adds it to parent, and bind
 * casts the root, so adContainer and getRoot() return the same FrameLayout.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliMainMobRawAdItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    private YoliMainMobRawAdItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMainMobRawAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMainMobRawAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, or addView below throws.
        View root = inflater.inflate(2131559949, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMainMobRawAdItemBinding bind(@NonNull View rootView) {
        // This binding checks rootView itself because no child lookup follows that could report a
        // failure; a root that is not a FrameLayout then fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the ad container.
        FrameLayout adContainer = (FrameLayout) rootView;

        return new YoliMainMobRawAdItemBinding((FrameLayout) rootView, adContainer);
    }
}
