/*
 * Wraps the search-result layout, a LinearLayout root holding a COUITabLayout and a
 * SearchControlSwipeViewPager, in a typed holder so callers reach both views without repeated
 * lookups. Either inflate overload creates the view tree and hands it to bind, which looks up each
 * required child once and fails fast if one is absent. Callers that already own an inflated view
 * call bind directly.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.tablayout.COUITabLayout;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.view.SearchControlSwipeViewPager;

public final class YoliSearchvideoFragmentSearchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUITabLayout tbLayout;

    @NonNull
    public final SearchControlSwipeViewPager vpSearchResult;

    private YoliSearchvideoFragmentSearchResultBinding(@NonNull LinearLayout rootView, @NonNull COUITabLayout tbLayout, @NonNull SearchControlSwipeViewPager vpSearchResult) {
        this.rootView = rootView;
        this.tbLayout = tbLayout;
        this.vpSearchResult = vpSearchResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done by hand below, so the root is added at most once.
        View root = inflater.inflate(R.layout.yoli_searchvideo_fragment_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchResultBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup being tried, so on a break it names the first missing view;
        // if the tab layout is absent, the message names tb_layout and the pager is never
        // searched.
        missingId: {
            id = R.id.tb_layout;
            COUITabLayout tbLayout = ViewBindings.findChildViewById(rootView, id);
            if (tbLayout == null) {
                break missingId;
            }
            id = R.id.vp_search_result;
            SearchControlSwipeViewPager vpSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (vpSearchResult == null) {
                break missingId;
            }
            return new YoliSearchvideoFragmentSearchResultBinding((LinearLayout) rootView, tbLayout, vpSearchResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
