/*
 * Binds a CoordinatorLayout list screen: a recycler inside a refresh layout, a content container,
 * a divider and a page status view. inflate hands the new root to bind. bind checks the five
 * children in a fixed order and builds the binding only if all of them exist. The first failed
 * lookup ends the search and turns into a NullPointerException carrying that view's resource name.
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
import com.support.appcompat.R;

public final class YoliMinetabFragmentCollectBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final COUIPercentWidthRecyclerView collectRecycler;

    /**
     * Typed RelativeLayout, although the container screen binding maps the same ID to a
     * LinearLayout. The type must match this layout's own view.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Kept as a plain View, so any view type under this ID passes the lookup. Its ID comes from
     * the imported appcompat R class rather than from a numeric literal like the others.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final STPageStatusView pageStatus;

    @NonNull
    public final SmartRefreshLayout refreshlayout;

    private YoliMinetabFragmentCollectBinding(@NonNull CoordinatorLayout rootView,
            @NonNull COUIPercentWidthRecyclerView collectRecycler,
            @NonNull RelativeLayout contentLayout, @NonNull View dividerLine,
            @NonNull STPageStatusView pageStatus, @NonNull SmartRefreshLayout refreshlayout) {
        this.rootView = rootView;
        this.collectRecycler = collectRecycler;
        this.contentLayout = contentLayout;
        this.dividerLine = dividerLine;
        this.pageStatus = pageStatus;
        this.refreshlayout = refreshlayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabFragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabFragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added by hand below only
        // when it is true, and that needs a non-null parent.
        View rootView = inflater.inflate(2131560066, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabFragmentCollectBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order decides the message: if both the recycler and the refresh layout are
        // missing, id still holds the recycler's ID when the break happens, so the exception names
        // the recycler.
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
            // Read from a static field at run time, not from a constant in this class, so the
            // value follows that R class.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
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
            // Reached only when all five lookups found a view; the root cast can still throw if
            // the root is not a CoordinatorLayout.
            return new YoliMinetabFragmentCollectBinding((CoordinatorLayout) rootView,
                    collectRecycler, contentLayout, dividerLine, pageStatus, refreshlayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
