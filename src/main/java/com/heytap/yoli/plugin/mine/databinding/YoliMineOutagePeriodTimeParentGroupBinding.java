/*
 * Wraps one inflated ConstraintLayout and keeps its rotate view and two text views in final fields
 * so callers look them up only once. Both inflate overloads end in bind, and bind also works alone
 * on a root that already exists. bind finds each child by id under the root and either returns a
 * fully filled binding or throws. No other state is held.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.rotateview.COUIRotateView;

public final class YoliMineOutagePeriodTimeParentGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUIRotateView ivExpand;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    private YoliMineOutagePeriodTimeParentGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUIRotateView ivExpand, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.ivExpand = ivExpand;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineOutagePeriodTimeParentGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineOutagePeriodTimeParentGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand makes sure bind gets
        // the layout's own root; inflating attached would return the parent instead. When
        // attachToParent is true, the caller must pass a non-null parent.
        View root = inflater.inflate(2131560015, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMineOutagePeriodTimeParentGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a null result breaks out with id naming
        // the first missing view. For example, if ivExpand is found but time is not, id still
        // holds R.id.time when the message is built.
        missingId: {
            id = 2131363773;
            COUIRotateView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view message.
            return new YoliMineOutagePeriodTimeParentGroupBinding((ConstraintLayout) rootView, ivExpand,
                    time, title);
        }
        // getResourceName turns the stored int into its package:type/entry name, which makes the
        // thrown message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
