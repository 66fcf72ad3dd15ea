/*
 * Turns one card layout, whose root is a ConstraintLayout, into a holder of typed references to
 * its title, "more" row, right icon and episode list. The inflate overloads build the view tree,
 * optionally add it to a parent, and then pass the root to bind. bind looks up each child by id
 * and builds the holder only if every lookup succeeds; otherwise it throws. The root view also
 * serves as itemContainer, so callers reach every view through final fields instead of repeated
 * lookups.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.mid_kit.common.view.SupportMoreNearRecyclerView;

public final class YoliMaintabEllatiaCardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root itself instead of searching
     * for a child.
     */
    @NonNull
    public final ConstraintLayout itemContainer;

    @NonNull
    public final ConstraintLayout layoutMore;

    @NonNull
    public final SupportMoreNearRecyclerView recyclerviewEpisode;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private YoliMaintabEllatiaCardItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemContainer,
            @NonNull ConstraintLayout layoutMore,
            @NonNull SupportMoreNearRecyclerView recyclerviewEpisode,
            @NonNull ImageView rightIcon,
            @NonNull TextView tvMore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.layoutMore = layoutMore;
        this.recyclerviewEpisode = recyclerviewEpisode;
        this.rightIcon = rightIcon;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabEllatiaCardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabEllatiaCardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand on the next lines still lets a non-null
        // parent supply layout params.
        View root = inflater.inflate(2131559977, parent, false);
        // If attachToParent is true, parent must be non-null, or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabEllatiaCardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block while id still holds the id that
        // was not found, so the code after the block can name it in the error.
        missingId: {
            // The cast fails with a ClassCastException when the root is not a ConstraintLayout.
            ConstraintLayout itemContainer = (ConstraintLayout) rootView;

            id = 2131364024;
            ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutMore == null) {
                break missingId;
            }

            id = 2131364981;
            SupportMoreNearRecyclerView recyclerviewEpisode = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewEpisode == null) {
                break missingId;
            }

            // This id comes from the androidx.media R class rather than a literal, so the layout's
            // child must use that library id.
            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131366614;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = 2131366769;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new YoliMaintabEllatiaCardItemBinding((ConstraintLayout) rootView, itemContainer, layoutMore,
                    recyclerviewEpisode, rightIcon, tvMore, tvTitle);
        }
        // getResourceName gives a readable resource name for the failing id, and the exception
        // carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
