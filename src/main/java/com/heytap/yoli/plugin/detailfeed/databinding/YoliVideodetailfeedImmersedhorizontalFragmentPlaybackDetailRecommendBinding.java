/*
 * Provides the two required children of a RelativeLayout-rooted panel: a FrameLayout container and
 * a page status view. inflate builds the tree detached, adds it to a parent if asked, and passes
 * it to bind. bind checks the container first and the status view second, and throws on whichever
 * is absent.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout recommendContainer;

    @NonNull
    public final STPageStatusView recommendPageStatus;

    /**
     * bind passes only non-null views here, which keeps the NonNull fields true.
     */
    private YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull STPageStatusView sTPageStatusView) {
        this.rootView = relativeLayout;
        this.recommendContainer = frameLayout;
        this.recommendPageStatus = sTPageStatusView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding bind(@NonNull View view) {
        // If the container lookup fails, viewId still holds the container's ID. If it succeeds but
        // the status view is missing, viewId has already moved on, so the message names the status
        // view.
        int viewId = R.id.recommend_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
        if (frameLayout != null) {
            viewId = R.id.recommend_page_status;
            STPageStatusView sTPageStatusView = (STPageStatusView) ViewBindings.findChildViewById(view, viewId);
            if (sTPageStatusView != null) {
                // The root cast assumes a RelativeLayout top element; any other type throws
                // ClassCastException here.
                return new YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding((RelativeLayout) view, frameLayout, sTPageStatusView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, no layout params are generated for the root and the view is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalFragmentPlaybackDetailRecommendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A true attachToParent with a null parent throws NullPointerException on addView.
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_fragment_playback_detail_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
