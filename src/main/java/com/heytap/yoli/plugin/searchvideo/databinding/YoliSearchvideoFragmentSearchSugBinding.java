/*
 * Binds the search-suggestion layout, a FrameLayout root with one RecyclerView, so callers reach
 * the list through rvSearchSuggest. The inflate overloads create the tree and pass it to bind,
 * which is also the entry point when the view already exists.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoFragmentSearchSugBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvSearchSuggest;

    private YoliSearchvideoFragmentSearchSugBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvSearchSuggest) {
        this.rootView = rootView;
        this.rvSearchSuggest = rvSearchSuggest;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchSugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchSugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching to the check below, while the parent still shapes the
        // root's layout params.
        View root = inflater.inflate(R.layout.yoli_searchvideo_fragment_search_sug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoFragmentSearchSugBinding bind(@NonNull View rootView) {
        int id;
        // With a single required child, the labelled block either returns the binding or breaks
        // with id set to rv_search_suggest, which the exception then reports by name. The root
        // must be a FrameLayout, or the cast throws.
        missingId: {
            id = R.id.rv_search_suggest;
            RecyclerView rvSearchSuggest = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchSuggest == null) {
                break missingId;
            }
            return new YoliSearchvideoFragmentSearchSugBinding((FrameLayout) rootView, rvSearchSuggest);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
