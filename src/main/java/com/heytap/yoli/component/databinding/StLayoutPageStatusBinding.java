/*
 * Binds a page-status layout with a RelativeLayout root that holds a loading include and a
 * COUIEmptyStateView. The included loading view is wrapped in its own StCouiLoadingBinding, while
 * pageStatus is simply the root itself. As in the other bindings, inflate always ends in bind,
 * which resolves children once and reports the first missing id.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.emptyview.COUIEmptyStateView;
import com.heytap.yoli.component.R;

public final class StLayoutPageStatusBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StCouiLoadingBinding loading;

    @NonNull
    public final RelativeLayout pageStatus;

    @NonNull
    public final COUIEmptyStateView stateViewGroup;

    private StLayoutPageStatusBinding(@NonNull RelativeLayout rootView,
                                      @NonNull StCouiLoadingBinding loading,
                                      @NonNull RelativeLayout pageStatus,
                                      @NonNull COUIEmptyStateView stateViewGroup) {
        this.rootView = rootView;
        this.loading = loading;
        this.pageStatus = pageStatus;
        this.stateViewGroup = stateViewGroup;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Checks loading before state_view_group. If both are absent, only loading is named in the
     * exception.
     */
    @NonNull
    public static StLayoutPageStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.loading;
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The child found under the loading id is passed to StCouiLoadingBinding.bind, so
            // loading holds a nested binding rather than a raw View.
            StCouiLoadingBinding loadingBinding = StCouiLoadingBinding.bind(loading);

            // No lookup is needed for pageStatus because it is the root cast to RelativeLayout.
            // That makes it the same object that getRoot returns.
            RelativeLayout pageStatus = (RelativeLayout) rootView;

            id = R.id.state_view_group;
            COUIEmptyStateView stateViewGroup = ViewBindings.findChildViewById(rootView, id);
            if (stateViewGroup == null) {
                break missingId;
            }

            return new StLayoutPageStatusBinding((RelativeLayout) rootView, loadingBinding, pageStatus, stateViewGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static StLayoutPageStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached but with parent for layout params, then adds the root to parent only when
     * attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static StLayoutPageStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_layout_page_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
