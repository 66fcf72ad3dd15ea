/*
 * Binds a horizontal-swipe section with a ConstraintLayout root containing a title-row
 * LinearLayout, a COUIRecyclerView for videos, and title and more texts. inflate builds the tree
 * from a layout resource and calls bind, which resolves the four children by id in a fixed order.
 * Any missing child makes bind throw instead of returning, so a binding always has every field
 * set.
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

public final class YoliMaintabOperationHorizontalSwipeStyleBBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final COUIRecyclerView mainTabVideoList;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;

    private YoliMaintabOperationHorizontalSwipeStyleBBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTitle, @NonNull COUIRecyclerView mainTabVideoList, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.mainTabVideoList = mainTabVideoList;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(2131559974, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMaintabOperationHorizontalSwipeStyleBBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup so the exception names the first absent view. For
        // example, if llTitle and mainTabVideoList are found but tvMore is not, id equals the
        // tvMore id when the throw is reached.
        int id = 2131364114;
        LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131364114);
        if (llTitle != null) {
            id = 2131364241;
            COUIRecyclerView mainTabVideoList = (COUIRecyclerView) ViewBindings.findChildViewById(rootView, 2131364241);
            if (mainTabVideoList != null) {
                id = 2131366402;
                TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, 2131366402);
                if (tvMore != null) {
                    id = 2131366410;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, 2131366410);
                    if (tvTitle != null) {
                        // The root is cast to ConstraintLayout, which throws ClassCastException
                        // for any other root type.
                        return new YoliMaintabOperationHorizontalSwipeStyleBBinding((ConstraintLayout) rootView, llTitle, mainTabVideoList, tvMore, tvTitle);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The message carries the
        // resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
