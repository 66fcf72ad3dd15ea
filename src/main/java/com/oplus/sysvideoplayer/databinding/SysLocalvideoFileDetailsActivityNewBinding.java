/*
 * Wraps a layout whose only bound view is its FrameLayout root, exposed both through getRoot and
 * through the rootLayout field. The inflate overloads inflate the layout and pass the result to
 * bind, which does no child lookups and so has no missing-view failure.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SysLocalvideoFileDetailsActivityNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as rootView; bind passes the one FrameLayout for both.
     */
    @NonNull
    public final FrameLayout rootLayout;

    private SysLocalvideoFileDetailsActivityNewBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout rootLayout) {
        this.rootView = frameLayout;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SysLocalvideoFileDetailsActivityNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SysLocalvideoFileDetailsActivityNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; attaching happens
        // below, and only on request.
        View inflate = layoutInflater.inflate(2131559633, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SysLocalvideoFileDetailsActivityNewBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException carrying the message "rootView"
        // instead of failing at the cast.
        Objects.requireNonNull(view, "rootView");
        FrameLayout frameLayout = (FrameLayout) view;
        return new SysLocalvideoFileDetailsActivityNewBinding(frameLayout, frameLayout);
    }
}
