/*
 * Binds a network-error layout: an error image and message text inside a ConstraintLayout root.
 * The inflate overloads build the layout and hand its root to bind. bind can also be called on a
 * view inflated elsewhere, as long as that root is a ConstraintLayout containing both child views.
 */
package com.heytap.unified.comment.base.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentNetErrorLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgNetError;

    /**
     * Refers to the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootNetError;

    @NonNull
    public final TextView tvNetError;

    private UnifiedCommentNetErrorLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgNetError, @NonNull ConstraintLayout rootNetError,
            @NonNull TextView tvNetError) {
        this.rootView = rootView;
        this.imgNetError = imgNetError;
        this.rootNetError = rootNetError;
        this.tvNetError = tvNetError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnifiedCommentNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached and without layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UnifiedCommentNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root. Attaching happens afterwards, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131559865, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnifiedCommentNetErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup that can fail, so after a break it names the view that was
        // not found.
        missingId: {
            id = 2131363602;
            ImageView imgNetError = rootView.findViewById(2131363602);
            if (imgNetError == null) {
                break missingId;
            }

            // No lookup happens here because this view is the root itself. It cannot be missing,
            // and id keeps its previous value.
            ConstraintLayout rootNetError = (ConstraintLayout) rootView;

            id = 2131366619;
            TextView tvNetError = rootView.findViewById(2131366619);
            if (tvNetError == null) {
                break missingId;
            }

            // The root and rootNetError are the same ConstraintLayout; a root of any other type
            // throws ClassCastException at the first cast.
            return new UnifiedCommentNetErrorLayoutBinding((ConstraintLayout) rootView, imgNetError,
                    rootNetError, tvNetError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
