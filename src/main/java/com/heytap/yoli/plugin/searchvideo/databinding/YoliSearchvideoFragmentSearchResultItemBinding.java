/*
 * Holds typed references to the views of the search-result item layout, all under a FrameLayout
 * root: a floating button, a page status view, a percent-width RecyclerView, a top divider view
 * and a SmartRefreshLayout. inflate builds the tree and delegates to bind, which finds the five
 * children in a fixed order and throws on the first absent one, so a returned binding never has a
 * null field. The fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was bound to.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.plugin.searchvideo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class YoliSearchvideoFragmentSearchResultItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton floatingButtonSearch;

    @NonNull
    public final STPageStatusView pageStatusView;

    @NonNull
    public final COUIPercentWidthRecyclerView rvSearchResult;

    /**
     * Declared as a plain View because bind only needs it to exist and asks the lookup for no
     * narrower type.
     */
    @NonNull
    public final View rvTopLine;

    @NonNull
    public final SmartRefreshLayout searchVideoRefreshLayout;

    private YoliSearchvideoFragmentSearchResultItemBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton floatingButtonSearch, @NonNull STPageStatusView pageStatusView, @NonNull COUIPercentWidthRecyclerView rvSearchResult, @NonNull View rvTopLine, @NonNull SmartRefreshLayout searchVideoRefreshLayout) {
        this.rootView = rootView;
        this.floatingButtonSearch = floatingButtonSearch;
        this.pageStatusView = pageStatusView;
        this.rvSearchResult = rvSearchResult;
        this.rvTopLine = rvTopLine;
        this.searchVideoRefreshLayout = searchVideoRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root pick up the parent's
        // layout params; attachToParent then decides whether it is added.
        View root = inflater.inflate(R.layout.yoli_searchvideo_fragment_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchResultItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when one returns null the break leaves id on that view.
        // With only the refresh layout missing, the four earlier lookups succeed and the message
        // names search_video_refresh_layout.
        missingId: {
            id = R.id.floating_button_search;
            FloatingActionButton floatingButtonSearch = ViewBindings.findChildViewById(rootView, id);
            if (floatingButtonSearch == null) {
                break missingId;
            }
            id = R.id.page_status_view;
            STPageStatusView pageStatusView = ViewBindings.findChildViewById(rootView, id);
            if (pageStatusView == null) {
                break missingId;
            }
            id = R.id.rv_search_result;
            COUIPercentWidthRecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchResult == null) {
                break missingId;
            }
            id = R.id.rv_top_line;
            View rvTopLine = ViewBindings.findChildViewById(rootView, id);
            if (rvTopLine == null) {
                break missingId;
            }
            id = R.id.search_video_refresh_layout;
            SmartRefreshLayout searchVideoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoRefreshLayout == null) {
                break missingId;
            }
            return new YoliSearchvideoFragmentSearchResultItemBinding((FrameLayout) rootView, floatingButtonSearch, pageStatusView, rvSearchResult, rvTopLine, searchVideoRefreshLayout);
        }
        // The resource entry name of the failed id makes the exception text point at the layout
        // mismatch rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
