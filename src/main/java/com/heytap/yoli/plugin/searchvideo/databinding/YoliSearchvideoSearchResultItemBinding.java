/*
 * Gives typed access to the search-result item: a COUIPercentWidthLinearLayout root with two
 * source TextViews, a MarkTextView title and a HorizontalViewLarge thumbnail. inflate builds the
 * tree and delegates to bind. bind takes llSearchResult from the root itself, then looks up the
 * four children in declaration order and raises a NullPointerException naming the first one
 * absent. A returned binding therefore has every field set, and rootView and llSearchResult are
 * the same object.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthLinearLayout;
import com.heytap.yoli.component.view.MarkTextView;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoSearchResultItemBinding implements ViewBinding {
    @NonNull
    private final COUIPercentWidthLinearLayout rootView;

    /**
     * This is not a separate child: bind assigns the root view here, so layout changes through
     * this field apply to the whole item.
     */
    @NonNull
    public final COUIPercentWidthLinearLayout llSearchResult;

    @NonNull
    public final TextView searchVideoItemRelativeVideoInfoSrc;

    /**
     * A second source line with its own id, search_video_item_relative_video_info_src_2; bind
     * fails without it just as it does without the first.
     */
    @NonNull
    public final TextView searchVideoItemRelativeVideoInfoSrc2;

    @NonNull
    public final MarkTextView searchVideoItemRelativeVideoInfoTitle;

    @NonNull
    public final HorizontalViewLarge thumbnailView;

    private YoliSearchvideoSearchResultItemBinding(@NonNull COUIPercentWidthLinearLayout rootView, @NonNull COUIPercentWidthLinearLayout llSearchResult, @NonNull TextView searchVideoItemRelativeVideoInfoSrc, @NonNull TextView searchVideoItemRelativeVideoInfoSrc2, @NonNull MarkTextView searchVideoItemRelativeVideoInfoTitle, @NonNull HorizontalViewLarge thumbnailView) {
        this.rootView = rootView;
        this.llSearchResult = llSearchResult;
        this.searchVideoItemRelativeVideoInfoSrc = searchVideoItemRelativeVideoInfoSrc;
        this.searchVideoItemRelativeVideoInfoSrc2 = searchVideoItemRelativeVideoInfoSrc2;
        this.searchVideoItemRelativeVideoInfoTitle = searchVideoItemRelativeVideoInfoTitle;
        this.thumbnailView = thumbnailView;
    }

    @Override
    @NonNull
    public COUIPercentWidthLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSearchResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach set to false keeps the parent's layout params
        // on the root, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.yoli_searchvideo_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSearchResultItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root, so it is cast rather than looked up and can never trigger
            // the missing-id path. A root of another type throws ClassCastException here, before
            // any child lookup.
            COUIPercentWidthLinearLayout llSearchResult = (COUIPercentWidthLinearLayout) rootView;
            id = R.id.search_video_item_relative_video_info_src;
            TextView searchVideoItemRelativeVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoItemRelativeVideoInfoSrc == null) {
                break missingId;
            }
            id = R.id.search_video_item_relative_video_info_src_2;
            TextView searchVideoItemRelativeVideoInfoSrc2 = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoItemRelativeVideoInfoSrc2 == null) {
                break missingId;
            }
            id = R.id.search_video_item_relative_video_info_title;
            MarkTextView searchVideoItemRelativeVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoItemRelativeVideoInfoTitle == null) {
                break missingId;
            }
            // This is the last lookup: if only the thumbnail is missing, the three text views were
            // found first and the exception names thumbnail_view.
            id = R.id.thumbnail_view;
            HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }
            return new YoliSearchvideoSearchResultItemBinding((COUIPercentWidthLinearLayout) rootView, llSearchResult, searchVideoItemRelativeVideoInfoSrc, searchVideoItemRelativeVideoInfoSrc2, searchVideoItemRelativeVideoInfoTitle, thumbnailView);
        }
        // The numeric id is turned into its resource name so the message shows which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
