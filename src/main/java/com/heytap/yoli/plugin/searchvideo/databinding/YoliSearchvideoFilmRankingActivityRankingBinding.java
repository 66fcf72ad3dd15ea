/*
 * Binds a layout whose CoordinatorLayout root holds one FrameLayout. inflate builds the tree and
 * passes its root to bind. bind needs only that single child, so it checks the one lookup directly
 * without tracking a missing ID.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliSearchvideoFilmRankingActivityRankingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    private final CoordinatorLayout rootView;

    private YoliSearchvideoFilmRankingActivityRankingBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmRankingActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmRankingActivityRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind receives the coordinator root. A given
        // parent still supplies layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(2131560168, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmRankingActivityRankingBinding bind(@NonNull View rootView) {
        // This is the only required child. A view with this ID that is not a FrameLayout throws
        // ClassCastException instead of returning null.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131363403);
        if (frameLayout != null) {
            // The root is cast only on success. A root that is not a CoordinatorLayout throws
            // ClassCastException.
            return new YoliSearchvideoFilmRankingActivityRankingBinding((CoordinatorLayout) rootView, frameLayout);
        }
        // Reached only when the lookup returned null, so the message names that same ID directly.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131363403)));
    }
}
