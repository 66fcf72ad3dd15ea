/*
 * Wraps one inflated card layout and exposes typed references to its image view, its title text
 * and its root, so callers skip repeated view lookups. Both inflate overloads end in bind, which
 * finds each child once and then builds an immutable holder. The root is a ConstraintLayout that
 * serves both as getRoot() and as rootLayout.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

/**
 * Binds the ellatia card info item; rootLayout is the root itself, not a separate child.
 */
public final class YoliMainEllatiaCardInnerItemInfoBinding implements ViewBinding {
    /**
     * Kept private only so getRoot() can return it; it is the same object that rootLayout exposes.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView ivContent;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    private YoliMainEllatiaCardInnerItemInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView ivContent, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivContent = ivContent;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMainEllatiaCardInnerItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMainEllatiaCardInnerItemInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while false leaves
        // attaching to the step below; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(2131559950, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMainEllatiaCardInnerItemInfoBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = 2131363760;
            DrawableView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            // The cast runs only after the image lookup succeeds, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view error.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = 2131366769;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new YoliMainEllatiaCardInnerItemInfoBinding((ConstraintLayout) rootView, ivContent, rootLayout,
                    tvTitle);
        }
        // id still holds the lookup that failed: if the image is found but the title is missing,
        // id is the title's id, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
