/*
 * Wraps a horizontally swiping list layout with a title row, title text, a "more" label and a
 * COUIRecyclerView. inflate creates the view tree from a layout resource, optionally adds it to a
 * parent, and hands the root to bind. bind checks the four children in a fixed order and returns a
 * holder only when all of them exist. Otherwise it throws with the name of the first missing id.
 */
package com.heytap.yoli.shortvideohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class YoliMaintabOperationHorizontalSwipeStyleCBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final COUIRecyclerView mainTabVideoList;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTitle;

    private YoliMaintabOperationHorizontalSwipeStyleCBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llTitle,
            @NonNull COUIRecyclerView mainTabVideoList,
            @NonNull TextView tvMore,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.mainTabVideoList = mainTabVideoList;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleCBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleCBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets the parent supply
        // layout params. It also means a true flag with a null parent fails in addView.
        View root = inflater.inflate(2131559975, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleCBinding bind(@NonNull View rootView) {
        int id;
        // When a lookup returns null, the code breaks out of this block with id set to that
        // child's id.
        missingId: {
            id = 2131364114;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = 2131364241;
            COUIRecyclerView mainTabVideoList = ViewBindings.findChildViewById(rootView, id);
            if (mainTabVideoList == null) {
                break missingId;
            }

            id = 2131366402;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = 2131366410;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout fails even after all
            // children were found.
            return new YoliMaintabOperationHorizontalSwipeStyleCBinding((ConstraintLayout) rootView, llTitle,
                    mainTabVideoList, tvMore, tvTitle);
        }
        // The checks run in order, so only the first missing child is reported. For example, if
        // both tvMore and tvTitle are absent, the message names the id checked for tvMore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
