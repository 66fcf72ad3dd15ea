/*
 * Binds a list layout whose root is a COUIPercentWidthFrameLayout to a SmartRefreshLayout and a
 * RecyclerView below it, with the root itself also exposed as content. inflate builds the layout
 * and passes its root to bind, and bind can also be called on a root inflated elsewhere. bind
 * returns only when both descendants are found and otherwise throws, naming the first missing id.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliMinePayhistoryListFragmentBinding implements ViewBinding {
    @NonNull
    private final COUIPercentWidthFrameLayout rootView;

    @NonNull
    public final COUIPercentWidthFrameLayout content;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    private YoliMinePayhistoryListFragmentBinding(
            @NonNull COUIPercentWidthFrameLayout rootView,
            @NonNull COUIPercentWidthFrameLayout content,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.content = content;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    @Override
    @NonNull
    public COUIPercentWidthFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinePayhistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinePayhistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached makes inflate return the percent-width frame itself, which bind needs
        // for its casts. Attaching afterwards requires a non-null parent.
        View root = inflater.inflate(2131560021, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinePayhistoryListFragmentBinding bind(@NonNull View rootView) {
        // The root view itself is the content layout.
        COUIPercentWidthFrameLayout content = (COUIPercentWidthFrameLayout) rootView;
        // The cast above runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any id is tried. content and getRoot() therefore always return
        // the same object.
        int id;
        // refreshLayout is looked up first, then rv. id keeps whichever id was tried last, so if
        // only rv is missing the error names 2131365120.
        missingId: {
            id = 2131364988;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = 2131365120;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root is passed twice, once as the root view and once as content, so a binding
            // built here always holds a single frame under both names.
            return new YoliMinePayhistoryListFragmentBinding((COUIPercentWidthFrameLayout) rootView, content,
                    refreshLayout, rv);
        }
        // This line is reached only through a break, and at that point id holds the lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
