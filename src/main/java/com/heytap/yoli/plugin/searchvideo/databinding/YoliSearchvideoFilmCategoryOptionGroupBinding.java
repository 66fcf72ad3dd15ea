/*
 * Binds a RelativeLayout row that holds a horizontally scrolling list and two plain views named
 * for its left and right sides. inflate builds the tree and passes its root to bind. bind finds
 * the children by ID in a fixed order: the list, then the left view, then the right view. It
 * returns a binding only when all three exist and otherwise throws with the resource name of the
 * first one missing.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.framework.widget.NestedHorizontalRecyclerView;

public final class YoliSearchvideoFilmCategoryOptionGroupBinding implements ViewBinding {
    @NonNull
    public final NestedHorizontalRecyclerView rvNameList;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View viewLeft;
    @NonNull
    public final View viewRight;

    private YoliSearchvideoFilmCategoryOptionGroupBinding(@NonNull RelativeLayout rootView, @NonNull NestedHorizontalRecyclerView rvNameList, @NonNull View viewLeft, @NonNull View viewRight) {
        this.rootView = rootView;
        this.rvNameList = rvNameList;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryOptionGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryOptionGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned view is this layout's root rather than
        // the parent. Attaching is done by hand afterwards and needs a non-null parent.
        View root = inflater.inflate(2131560164, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFilmCategoryOptionGroupBinding bind(@NonNull View rootView) {
        // Each null branch overwrites missingId with the ID it failed on, then skips the remaining
        // lookups. For example, if the list is found but the left view is not, missingId becomes
        // the left view's ID and the right view is never searched for.
        int missingId = 2131365133;
        NestedHorizontalRecyclerView nestedHorizontalRecyclerView = (NestedHorizontalRecyclerView) ViewBindings.findChildViewById(rootView, 2131365133);
        if (nestedHorizontalRecyclerView == null) {
            missingId = 2131365133;
        } else {
            View viewLeft = ViewBindings.findChildViewById(rootView, 2131366967);
            if (viewLeft == null) {
                missingId = 2131366967;
            } else {
                View viewRight = ViewBindings.findChildViewById(rootView, 2131366976);
                if (viewRight == null) {
                    missingId = 2131366976;
                } else {
                    // The root is cast to RelativeLayout only after all three children are found.
                    // Another root type throws ClassCastException.
                    return new YoliSearchvideoFilmCategoryOptionGroupBinding((RelativeLayout) rootView, nestedHorizontalRecyclerView, viewLeft, viewRight);
                }
            }
        }
        // The message carries the resource name resolved from missingId, not the bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
