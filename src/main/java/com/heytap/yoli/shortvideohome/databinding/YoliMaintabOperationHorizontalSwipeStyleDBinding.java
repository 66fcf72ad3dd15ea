/*
 * Holds typed references to a horizontally swiping list layout: a title row, title text, a "more"
 * label and a COUIRecyclerView. The children it looks up use the same ids as
 * YoliMaintabOperationHorizontalSwipeStyleCBinding; only the inflated layout resource differs.
 * inflate builds the tree, optionally attaches it, and passes the root to bind. bind returns the
 * holder only when every child is present.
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

public final class YoliMaintabOperationHorizontalSwipeStyleDBinding implements ViewBinding {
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

    private YoliMaintabOperationHorizontalSwipeStyleDBinding(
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
    public static YoliMaintabOperationHorizontalSwipeStyleDBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleDBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating with false keeps the parent's layout params. A null
        // parent with attachToParent set to true fails at addView.
        View root = inflater.inflate(2131559976, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleDBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null breaks out of this labelled block with id still set to the
        // id it was looking for.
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

            // The root is cast to ConstraintLayout only at this point, after every child lookup
            // has passed.
            return new YoliMaintabOperationHorizontalSwipeStyleDBinding((ConstraintLayout) rootView, llTitle,
                    mainTabVideoList, tvMore, tvTitle);
        }
        // The name of the first id not found goes into the exception message; ids later in the
        // sequence are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
