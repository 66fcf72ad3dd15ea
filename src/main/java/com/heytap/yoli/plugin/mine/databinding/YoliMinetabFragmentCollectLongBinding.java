/*
 * Binds a CoordinatorLayout list screen with a recycler, a content container, a page status view
 * and a refresh layout. It uses the same four child IDs as the collect binding, but has no
 * divider. inflate creates the root and calls bind. bind checks each child in turn and throws,
 * naming the first one absent, so a returned instance never has an empty field.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.heytap.yoli.component.view.STPageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliMinetabFragmentCollectLongBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found by ID anywhere under the root, not only among its direct children, because each
     * child's subtree is searched.
     */
    @NonNull
    public final COUIPercentWidthRecyclerView collectRecycler;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    public final SmartRefreshLayout refreshlayout;

    /**
     * Private, so instances come only from bind, which checks every argument before calling it.
     */
    private YoliMinetabFragmentCollectLongBinding(@NonNull CoordinatorLayout rootView,
            @NonNull COUIPercentWidthRecyclerView collectRecycler,
            @NonNull RelativeLayout contentLayout, @NonNull STPageStatusView pageStatus,
            @NonNull SmartRefreshLayout refreshlayout) {
        this.rootView = rootView;
        this.collectRecycler = collectRecycler;
        this.contentLayout = contentLayout;
        this.pageStatus = pageStatus;
        this.refreshlayout = refreshlayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the root has no
     * container layout params.
     */
    @NonNull
    public static YoliMinetabFragmentCollectLongBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabFragmentCollectLongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater only uses parent for layout params. The addView below
        // does the attaching, and throws if parent is null while attachToParent is true.
        View rootView = inflater.inflate(2131560067, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabFragmentCollectLongBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: leaving it by break means a lookup failed, and
        // falling off its end is impossible because it ends in a return.
        missingId: {
            id = 2131362535;
            COUIPercentWidthRecyclerView collectRecycler = ViewBindings.findChildViewById(rootView, id);
            if (collectRecycler == null) {
                break missingId;
            }
            id = 2131362627;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131364604;
            STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }
            id = 2131364996;
            SmartRefreshLayout refreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshlayout == null) {
                break missingId;
            }
            // The cast to CoordinatorLayout runs only here, after the children checks, so a root
            // of another type throws ClassCastException rather than the missing-view exception.
            return new YoliMinetabFragmentCollectLongBinding((CoordinatorLayout) rootView,
                    collectRecycler, contentLayout, pageStatus, refreshlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view, and the resource name makes the message
        // readable, for example "Missing required view with ID: " followed by the name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
