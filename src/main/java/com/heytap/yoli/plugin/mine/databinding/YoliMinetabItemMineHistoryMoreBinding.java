/*
 * Gives typed, non-null handles to three children of a layout with a LinearLayout root: a drawable
 * view, a constraint layout and a text view. Both inflate methods lead to bind, which looks each
 * child up once and throws if any is absent. The resulting fields stay fixed for the life of the
 * object.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;

public final class YoliMinetabItemMineHistoryMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DrawableView ivArrow;

    @NonNull
    public final ConstraintLayout moreLayout;

    @NonNull
    public final TextView tvMore;

    /**
     * Only bind builds instances, after checking each of the three views.
     */
    private YoliMinetabItemMineHistoryMoreBinding(@NonNull LinearLayout rootView, @NonNull DrawableView ivArrow, @NonNull ConstraintLayout moreLayout, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.moreLayout = moreLayout;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabItemMineHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemMineHistoryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. With attachToParent true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(2131560082, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabItemMineHistoryMoreBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = 2131363732;
            // The assignment casts the found view to DrawableView through the generic return type,
            // so a different class with this id throws here.
            DrawableView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = 2131364393;
            ConstraintLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            id = 2131366614;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other root class fails.
            return new YoliMinetabItemMineHistoryMoreBinding((LinearLayout) rootView, ivArrow,
                    moreLayout, tvMore);
        }
        // id holds the id of the lookup that failed, which gives the message its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
