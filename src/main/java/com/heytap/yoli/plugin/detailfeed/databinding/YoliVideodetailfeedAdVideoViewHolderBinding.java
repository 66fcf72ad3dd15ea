/*
 * Binds the ad video view-holder layout, whose root must be a ConstraintLayout, to final fields
 * for the click area, content view, exposure view, menu panel, player and controller layer. bind
 * checks each child in order and reuses the root as the container field instead of looking it up.
 * If a child is absent, it throws a NullPointerException naming the first missing id. Unlike the
 * three ad bindings above, inflate here creates a separate root from the layout, optionally adds
 * it to a parent, and binds that new root, so getRoot returns the inflated ConstraintLayout.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdContentView;
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdPannelView;
import com.heytap.yoli.plugin.detailfeed.widget.SmallVideoFeedsPlayerView;

public final class YoliVideodetailfeedAdVideoViewHolderBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind casts the given view and getRoot returns that narrower
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adClickArea;

    @NonNull
    public final DetailFeedAdContentView adContentView;

    @NonNull
    public final ExposeStatView adExpose;

    @NonNull
    public final DetailFeedAdPannelView adMenuView;

    /**
     * Refers to the same object as rootView, since bind assigns the cast root to it.
     */
    @NonNull
    public final ConstraintLayout detailFeedContainer;

    @NonNull
    public final SmallVideoFeedsPlayerView detailFeedPlayer;

    @NonNull
    public final ConstraintLayout yoliVideoDetailFeedItemControllerLayer;

    private YoliVideodetailfeedAdVideoViewHolderBinding(@NonNull ConstraintLayout rootView, @NonNull View adClickArea,
                                                        @NonNull DetailFeedAdContentView adContentView,
                                                        @NonNull ExposeStatView adExpose, @NonNull DetailFeedAdPannelView adMenuView,
                                                        @NonNull ConstraintLayout detailFeedContainer,
                                                        @NonNull SmallVideoFeedsPlayerView detailFeedPlayer,
                                                        @NonNull ConstraintLayout yoliVideoDetailFeedItemControllerLayer) {
        this.rootView = rootView;
        this.adClickArea = adClickArea;
        this.adContentView = adContentView;
        this.adExpose = adExpose;
        this.adMenuView = adMenuView;
        this.detailFeedContainer = detailFeedContainer;
        this.detailFeedPlayer = detailFeedPlayer;
        this.yoliVideoDetailFeedItemControllerLayer = yoliVideoDetailFeedItemControllerLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast of view to ConstraintLayout happens only after the first four children are found; a
     * root of another type then fails with a ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public static YoliVideodetailfeedAdVideoViewHolderBinding bind(@NonNull View view) {
        // Keeps the id of the current lookup; it is not changed for detailFeedContainer, which
        // needs no search.
        int id;
        DetailFeedAdContentView adContentView;
        ExposeStatView adExpose;
        DetailFeedAdPannelView adMenuView;
        ConstraintLayout detailFeedContainer;
        SmallVideoFeedsPlayerView detailFeedPlayer;
        ConstraintLayout yoliVideoDetailFeedItemControllerLayer;
        id = R.id.ad_click_area;
        View adClickArea = ViewBindings.findChildViewById(view, id);
        if (adClickArea != null) {
            id = R.id.ad_content_view;
            adContentView = ViewBindings.findChildViewById(view, id);
            if (adContentView != null) {
                id = R.id.ad_expose;
                adExpose = ViewBindings.findChildViewById(view, id);
                if (adExpose != null) {
                    id = R.id.ad_menu_view;
                    adMenuView = ViewBindings.findChildViewById(view, id);
                    if (adMenuView != null) {
                        // The root view itself serves as the container
                        detailFeedContainer = (ConstraintLayout) view;
                        // Example: if the four children above exist but detail_feed_player does
                        // not, id is set to R.id.detail_feed_player just before the failed lookup
                        // and the error names it.
                        id = R.id.detail_feed_player;
                        detailFeedPlayer = ViewBindings.findChildViewById(view, id);
                        if (detailFeedPlayer != null) {
                            id = R.id.yoli_video_detail_feed_item_controller_layer;
                            yoliVideoDetailFeedItemControllerLayer = ViewBindings.findChildViewById(view, id);
                            if (yoliVideoDetailFeedItemControllerLayer != null) {
                                // The same cast root is passed both as rootView and as
                                // detailFeedContainer.
                                return new YoliVideodetailfeedAdVideoViewHolderBinding((ConstraintLayout) view,
                                    adClickArea, adContentView, adExpose, adMenuView, detailFeedContainer, detailFeedPlayer,
                                    yoliVideoDetailFeedItemControllerLayer);
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; id at this point is the missing view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static YoliVideodetailfeedAdVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; when
     * false, parent may be null.
     */
    @NonNull
    public static YoliVideodetailfeedAdVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use parent to build the root's
        // layout params while leaving attachment to the explicit addView below.
        View root = inflater.inflate(R.layout.yoli_videodetailfeed_ad_video_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the inflated root, not parent, so lookups stay within this layout's own views.
        return bind(root);
    }
}
