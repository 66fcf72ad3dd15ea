/*
 * Wraps a layout made of a single FrameLayout, with no children looked up. The same frame is
 * stored twice: in the private rootView_ that getRoot returns, and in the public rootView field.
 * Both inflate overloads pass the new view through bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FilmDetailSdkBannerItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    private final FrameLayout rootView_;

    private FilmDetailSdkBannerItemBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView_ = frameLayout;
        this.rootView = frameLayout2;
    }

    @NonNull
    public static FilmDetailSdkBannerItemBinding bind(@NonNull View view) {
        // A null view fails here with a message naming rootView. A view that is not a FrameLayout
        // fails at the cast below instead.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        // Both constructor arguments are the same frame, so rootView_ and rootView never differ.
        return new FilmDetailSdkBannerItemBinding(frameLayout, frameLayout);
    }

    @NonNull
    public static FilmDetailSdkBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailSdkBannerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The frame is inflated detached and is added to viewGroup only when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(2131559034, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView_;
    }
}
