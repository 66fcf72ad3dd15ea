/*
 * Binds a layout whose FrameLayout root holds one inner FrameLayout. bind looks that child up by
 * id and throws a NullPointerException naming its resource when the child is absent. inflate
 * builds the layout and runs it through bind, and getRoot returns the outer FrameLayout.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliSearchvideoFragmentSearchHomeRankBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rankingContentLayout;
    @NonNull
    private final FrameLayout rootView;

    private YoliSearchvideoFragmentSearchHomeRankBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rankingContentLayout) {
        this.rootView = rootView;
        this.rankingContentLayout = rankingContentLayout;
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchHomeRankBinding bind(@NonNull View rootView) {
        int id = 2131364914;
        // Unlike the root, this is a separate child found by id; the root itself is cast only
        // after the child is found, in the return below.
        FrameLayout rankingContentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (rankingContentLayout != null) {
            return new YoliSearchvideoFragmentSearchHomeRankBinding((FrameLayout) rootView, rankingContentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent for the addView below.
        View root = inflater.inflate(2131560178, parent, false);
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
