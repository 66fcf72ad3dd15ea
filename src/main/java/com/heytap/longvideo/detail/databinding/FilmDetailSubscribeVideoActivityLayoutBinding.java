/*
 * Binds a CoordinatorLayout-rooted layout whose one required child is a FrameLayout, exposed as
 * frameLayoutContainer. bind finds that frame under the given view and only then casts the view to
 * CoordinatorLayout. The inflate overloads inflate detached, optionally attach to the parent, and
 * then run bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailSubscribeVideoActivityLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayoutContainer;
    @NonNull
    private final CoordinatorLayout rootView;

    private FilmDetailSubscribeVideoActivityLayoutBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = coordinatorLayout;
        this.frameLayoutContainer = frameLayout;
    }

    @NonNull
    public static FilmDetailSubscribeVideoActivityLayoutBinding bind(@NonNull View view) {
        // This is the only lookup, so a failure always reports this id.
        int i = 2131363404;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            // The cast to CoordinatorLayout happens only after the frame is found. A root of
            // another type fails here with ClassCastException.
            return new FilmDetailSubscribeVideoActivityLayoutBinding((CoordinatorLayout) view, frameLayout);
        }
        // This is reached only when the frame lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailSubscribeVideoActivityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailSubscribeVideoActivityLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so bind receives the new root.
        // viewGroup gets it only through the explicit add below.
        View inflate = layoutInflater.inflate(2131559036, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
