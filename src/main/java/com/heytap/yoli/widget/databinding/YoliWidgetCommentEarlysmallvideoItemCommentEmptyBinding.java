/*
 * Wraps the empty-state comment item layout, a ConstraintLayout root holding one image, so callers
 * reach that image through a typed field instead of searching for it. Both inflate overloads end
 * in bind, which resolves the child by id once and builds the holder, so no lookup is repeated
 * afterwards.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentEarlysmallvideoItemCommentEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView emptyImg;

    private YoliWidgetCommentEarlysmallvideoItemCommentEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView emptyImg) {
        this.rootView = rootView;
        this.emptyImg = emptyImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach false, so a given parent only supplies layout
        // params; attaching happens in the explicit addView below, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.yoli_widget_comment_earlysmallvideo_item_comment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliWidgetCommentEarlysmallvideoItemCommentEmptyBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        // The labeled block lets a failed lookup jump straight to the error path below, with id
        // still holding the resource that could not be found.
        missingId: {
            id = R.id.empty_img;
            AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg == null) {
                break missingId;
            }

            return new YoliWidgetCommentEarlysmallvideoItemCommentEmptyBinding((ConstraintLayout) rootView, emptyImg);
        }
        // getResourceName turns the failed numeric id into its full resource name, so the
        // exception message tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
