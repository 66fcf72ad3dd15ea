/*
 * Wraps a layout whose root is a FrameLayout and exposes it both through getRoot() and as
 * mainLayout, which are the same object. inflate builds the view from the layout resource and
 * passes it to bind. bind checks the root for null and casts it without searching any children.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class YoliSearchvideoFilmSheetActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout mainLayout;
    @NonNull
    private final FrameLayout rootView;

    private YoliSearchvideoFilmSheetActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainLayout) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
    }

    @NonNull
    public static YoliSearchvideoFilmSheetActivityBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new YoliSearchvideoFilmSheetActivityBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static YoliSearchvideoFilmSheetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmSheetActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout parameters that fit it; attaching is
        // left to the check below, so with attachToParent false the caller must add the view
        // itself.
        View root = inflater.inflate(2131560174, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
