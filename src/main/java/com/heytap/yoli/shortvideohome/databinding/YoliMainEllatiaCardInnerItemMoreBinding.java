/*
 * Binds a small card entry made of an arrow image and a text view inside a ConstraintLayout root,
 * giving callers direct typed access to each. Inflation creates the layout unattached, optionally
 * adds it to the given parent, then passes it to bind, which checks the arrow first and the text
 * second. The holder is built only once both are present, and its fields never change after that.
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
 * Binds the ellatia card "more" item; moreLayout is the root itself, so it and getRoot() are one
 * view.
 */
public final class YoliMainEllatiaCardInnerItemMoreBinding implements ViewBinding {
    /**
     * The private root behind getRoot(); moreLayout points at the same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView ivArrow;

    @NonNull
    public final ConstraintLayout moreLayout;

    @NonNull
    public final TextView tvMore;

    private YoliMainEllatiaCardInnerItemMoreBinding(@NonNull ConstraintLayout rootView, @NonNull DrawableView ivArrow,
            @NonNull ConstraintLayout moreLayout, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.moreLayout = moreLayout;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMainEllatiaCardInnerItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMainEllatiaCardInnerItemMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here; attaching happens afterwards, and it requires a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131559951, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMainEllatiaCardInnerItemMoreBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        missingId: {
            id = 2131363732;
            DrawableView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            // The root is cast between the two lookups, so a missing arrow is reported before a
            // wrong root type could throw ClassCastException.
            ConstraintLayout moreLayout = (ConstraintLayout) rootView;

            id = 2131366614;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            return new YoliMainEllatiaCardInnerItemMoreBinding((ConstraintLayout) rootView, ivArrow, moreLayout,
                    tvMore);
        }
        // Resolves the last id tried into its resource name: if the arrow exists but the text does
        // not, the exception names the text's id, never the arrow's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
