/*
 * Binds the more-long-video item layout, which exposes no child views, only its
 * COUIPercentWidthConstraintLayout root through getRoot. The inflate overloads build the tree and
 * bind wraps it; because nothing is looked up, the only failures are a null root or a root of
 * another type.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.grid.COUIPercentWidthConstraintLayout;
import com.heytap.yoli.plugin.searchvideo.R;

import java.util.Objects;

public final class YoliSearchvideoItemMoreLongVideoBinding implements ViewBinding {
    @NonNull
    private final COUIPercentWidthConstraintLayout rootView;

    private YoliSearchvideoItemMoreLongVideoBinding(@NonNull COUIPercentWidthConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public COUIPercentWidthConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoItemMoreLongVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoItemMoreLongVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_searchvideo_item_more_long_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoItemMoreLongVideoBinding bind(@NonNull View rootView) {
        // The null check stands in for the missing-view error the other bindings raise. The cast
        // below throws ClassCastException if the root is not the percent-width layout.
        Objects.requireNonNull(rootView, "rootView");

        return new YoliSearchvideoItemMoreLongVideoBinding((COUIPercentWidthConstraintLayout) rootView);
    }
}
