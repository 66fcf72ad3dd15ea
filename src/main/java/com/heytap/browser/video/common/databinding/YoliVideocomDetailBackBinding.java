/*
 * Wraps a header layout whose root is a ConstraintLayout and gives typed, non-null references to
 * its back image, share image and title text. Both inflate overloads build the view tree and then
 * hand it to bind. bind looks up each required child by id and builds the binding through the
 * private constructor. bind can also be called on a view that was already inflated elsewhere. All
 * fields are final and set once, so a binding keeps pointing at the tree it was bound to.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliVideocomDetailBackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView detailBack;

    @NonNull
    public final ImageView detailHeaderShare;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final ConstraintLayout playbackDetailHeader;

    /**
     * Private, so every instance is built by bind after all required children have been found.
     */
    private YoliVideocomDetailBackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView detailBack,
            @NonNull ImageView detailHeaderShare, @NonNull TextView detailTitle,
            @NonNull ConstraintLayout playbackDetailHeader) {
        this.rootView = rootView;
        this.detailBack = detailBack;
        this.detailHeaderShare = detailHeaderShare;
        this.detailTitle = detailTitle;
        this.playbackDetailHeader = playbackDetailHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideocomDetailBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomDetailBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, so the parent only supplies layout params; attaching
        // happens in the explicit addView below, and only when attachToParent is true.
        View root = inflater.inflate(2131560229, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliVideocomDetailBackBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child that is missing.
        int id;
        missingId: {
            // Children are checked in a fixed order, so if several are missing the exception names
            // detailBack first, then detailHeaderShare, then detailTitle.
            id = 2131362859;
            ImageView detailBack = ViewBindings.findChildViewById(rootView, id);
            if (detailBack == null) {
                break missingId;
            }

            id = 2131362882;
            ImageView detailHeaderShare = ViewBindings.findChildViewById(rootView, id);
            if (detailHeaderShare == null) {
                break missingId;
            }

            id = 2131362888;
            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
            if (detailTitle == null) {
                break missingId;
            }

            // playbackDetailHeader is the root view itself, not a looked-up child, so it is the
            // same object getRoot returns; the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout playbackDetailHeader = (ConstraintLayout) rootView;

            return new YoliVideocomDetailBackBinding((ConstraintLayout) rootView, detailBack, detailHeaderShare,
                    detailTitle, playbackDetailHeader);
        }
        // Reached only through a break; the numeric id is turned into its resource name so the
        // message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
