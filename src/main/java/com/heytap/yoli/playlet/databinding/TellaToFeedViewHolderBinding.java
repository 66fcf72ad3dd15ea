/*
 * Binds the feed item layout: a ConstraintLayout root containing a video player view, a controller
 * view and a controller layer. inflate passes the inflated root to bind. bind casts the root,
 * looks up three required children in order, and either builds the holder or throws a
 * NullPointerException naming the first absent id. detailFeedContainer and rootView are the same
 * object, so callers can use either.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView;
import com.heytap.yoli.tellaTo.widget.TellaToFeedControllerView;

public final class TellaToFeedViewHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root view itself, not to a separate child.
     */
    @NonNull
    public final ConstraintLayout detailFeedContainer;

    @NonNull
    public final SmallVideoFeedsPlayerView detailFeedPlayer;

    @NonNull
    public final TellaToFeedControllerView tellaToFeedControllerView;

    /**
     * A nested ConstraintLayout found by id, distinct from the root even though both have the same
     * type.
     */
    @NonNull
    public final ConstraintLayout tellaToItemControllerLayer;

    private TellaToFeedViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout detailFeedContainer,
            @NonNull SmallVideoFeedsPlayerView detailFeedPlayer,
            @NonNull TellaToFeedControllerView tellaToFeedControllerView,
            @NonNull ConstraintLayout tellaToItemControllerLayer) {
        this.rootView = rootView;
        this.detailFeedContainer = detailFeedContainer;
        this.detailFeedPlayer = detailFeedPlayer;
        this.tellaToFeedControllerView = tellaToFeedControllerView;
        this.tellaToItemControllerLayer = tellaToItemControllerLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToFeedViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToFeedViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params, and the attach happens by hand below.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.short_drama_feed_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToFeedViewHolderBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even if all three children exist.
            ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

            id = R.id.detail_feed_player;
            // The lookup's generic return lets this assign to the player type without a written
            // cast. A view of another type under this id fails here with ClassCastException
            // instead of being reported missing.
            SmallVideoFeedsPlayerView detailFeedPlayer = ViewBindings.findChildViewById(rootView, id);
            if (detailFeedPlayer == null) {
                break missingId;
            }

            id = R.id.short_drama_feed_controller_view;
            // Checked after the player, so when both are absent the message names
            // detail_feed_player.
            TellaToFeedControllerView tellaToFeedControllerView = ViewBindings.findChildViewById(rootView, id);
            if (tellaToFeedControllerView == null) {
                break missingId;
            }

            id = R.id.short_drama_item_controller_layer;
            ConstraintLayout tellaToItemControllerLayer = ViewBindings.findChildViewById(rootView, id);
            if (tellaToItemControllerLayer == null) {
                break missingId;
            }

            return new TellaToFeedViewHolderBinding((ConstraintLayout) rootView,
                    detailFeedContainer, detailFeedPlayer, tellaToFeedControllerView,
                    tellaToItemControllerLayer);
        }
        // For example, a layout lacking the controller layer gives a message ending in its full
        // resource name, in the form package:id/short_drama_item_controller_layer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
