/*
 * Wraps sys_trashed_video_list_footer: a ConstraintLayout root with two TextViews, exposed as
 * itemFooter and itemHeader. inflate creates the tree and passes the root to bind. bind finds
 * item_footer and then item_header by ID and builds the binding only when both exist. Otherwise it
 * throws, naming the first absent one.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class SysTrashedVideoListFooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemFooter;

    @NonNull
    public final TextView itemHeader;

    private SysTrashedVideoListFooterBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView itemFooter, @NonNull TextView itemHeader) {
        this.rootView = rootView;
        this.itemFooter = itemFooter;
        this.itemHeader = itemHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysTrashedVideoListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysTrashedVideoListFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false returns the layout root rather than the parent. When attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.sys_trashed_video_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysTrashedVideoListFooterBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Breaking out leaves id at the ID just searched, and the lines after the block report it.
        // Finding both views reaches the return instead.
        missingId: {
            id = R.id.item_footer;
            TextView itemFooter = ViewBindings.findChildViewById(rootView, id);
            if (itemFooter == null) {
                break missingId;
            }

            // item_header is checked after item_footer, so when both are missing the message names
            // item_footer.
            id = R.id.item_header;
            TextView itemHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemHeader == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // both children were found.
            return new SysTrashedVideoListFooterBinding((ConstraintLayout) rootView, itemFooter,
                    itemHeader);
        }
        // With item_footer present and item_header absent, id ends as R.id.item_header. The
        // message is then the fixed prefix plus a name of the form package:id/item_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
