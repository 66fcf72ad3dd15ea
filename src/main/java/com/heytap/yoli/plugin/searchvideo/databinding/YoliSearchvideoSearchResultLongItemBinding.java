/*
 * Holds typed references to the views of the yoli_searchvideo_search_result_long_item layout, so
 * callers never look each one up by id. The inflate overloads inflate that layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind resolves ten
 * required children by id and builds the holder. A missing child stops it with a
 * NullPointerException that names the resource. Once built, the object only stores these
 * references and returns the root through getRoot.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthConstraintLayout;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.MarkTextView;
import com.heytap.yoli.plugin.searchvideo.R;

/**
 * The constructor is private, so instances come only from bind; every field is final, so a holder
 * keeps the views found at bind time.
 */
public final class YoliSearchvideoSearchResultLongItemBinding implements ViewBinding {
    @NonNull
    private final COUIPercentWidthConstraintLayout rootView;

    @NonNull
    public final TextView btPaly;

    @NonNull
    public final DrawableView longImg;

    @NonNull
    public final RecyclerView rvSource;

    @NonNull
    public final ImageView searchLongVideoVipTip;

    @NonNull
    public final RelativeLayout searchVideoImg;

    @NonNull
    public final TextView searchVideoInfo;

    @NonNull
    public final MarkTextView searchVideoStars;

    @NonNull
    public final MarkTextView searchVideoTitle;

    @NonNull
    public final TextView tvProgramInfo;

    @NonNull
    public final TextView tvSource;

    private YoliSearchvideoSearchResultLongItemBinding(@NonNull COUIPercentWidthConstraintLayout rootView, @NonNull TextView btPaly, @NonNull DrawableView longImg, @NonNull RecyclerView rvSource, @NonNull ImageView searchLongVideoVipTip, @NonNull RelativeLayout searchVideoImg, @NonNull TextView searchVideoInfo, @NonNull MarkTextView searchVideoStars, @NonNull MarkTextView searchVideoTitle, @NonNull TextView tvProgramInfo, @NonNull TextView tvSource) {
        this.rootView = rootView;
        this.btPaly = btPaly;
        this.longImg = longImg;
        this.rvSource = rvSource;
        this.searchLongVideoVipTip = searchLongVideoVipTip;
        this.searchVideoImg = searchVideoImg;
        this.searchVideoInfo = searchVideoInfo;
        this.searchVideoStars = searchVideoStars;
        this.searchVideoTitle = searchVideoTitle;
        this.tvProgramInfo = tvProgramInfo;
        this.tvSource = tvSource;
    }

    @Override
    @NonNull
    public COUIPercentWidthConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSearchResultLongItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout is inflated without a container, so the root's layout
        // params from the layout file are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSearchResultLongItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the parent to supplying layout params, so the returned view is the
        // layout root that bind expects rather than the parent itself.
        View root = inflater.inflate(R.layout.yoli_searchvideo_search_result_long_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSearchResultLongItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // Each lookup sets id before searching, so when a break leaves the block, id still holds
        // the id that was not found; for example, if rvSource is absent, btPaly and longImg were
        // found and id equals R.id.rvSource.
        missingId: {
            id = R.id.btPaly;
            TextView btPaly = ViewBindings.findChildViewById(rootView, id);
            if (btPaly == null) {
                break missingId;
            }

            id = R.id.longImg;
            DrawableView longImg = ViewBindings.findChildViewById(rootView, id);
            if (longImg == null) {
                break missingId;
            }

            id = R.id.rvSource;
            RecyclerView rvSource = ViewBindings.findChildViewById(rootView, id);
            if (rvSource == null) {
                break missingId;
            }

            id = R.id.searchLongVideoVipTip;
            ImageView searchLongVideoVipTip = ViewBindings.findChildViewById(rootView, id);
            if (searchLongVideoVipTip == null) {
                break missingId;
            }

            id = R.id.searchVideoImg;
            RelativeLayout searchVideoImg = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoImg == null) {
                break missingId;
            }

            id = R.id.searchVideoInfo;
            TextView searchVideoInfo = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoInfo == null) {
                break missingId;
            }

            id = R.id.searchVideoStars;
            MarkTextView searchVideoStars = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoStars == null) {
                break missingId;
            }

            id = R.id.searchVideoTitle;
            MarkTextView searchVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoTitle == null) {
                break missingId;
            }

            id = R.id.tvProgramInfo;
            TextView tvProgramInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvProgramInfo == null) {
                break missingId;
            }

            id = R.id.tvSource;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            // Reached only when all ten lookups return a view; the cast of the root can still fail
            // if a view of another type was passed in.
            return new YoliSearchvideoSearchResultLongItemBinding((COUIPercentWidthConstraintLayout) rootView,
                    btPaly, longImg, rvSource, searchLongVideoVipTip, searchVideoImg, searchVideoInfo,
                    searchVideoStars, searchVideoTitle, tvProgramInfo, tvSource);
        }
        // Turns the numeric id into its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
