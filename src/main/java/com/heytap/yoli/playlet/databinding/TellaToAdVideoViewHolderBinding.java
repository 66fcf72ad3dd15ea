/*
 * Binds the short_drama_ad_video_view_holder layout, whose root is a ConstraintLayout, to typed
 * fields. Unlike the parent-merged bindings, inflate creates a standalone root, adds it to parent
 * only on request, and passes that root to bind. bind looks up six views by id and reuses the root
 * itself as detailFeedContainer, so getRoot and detailFeedContainer return the same object. If any
 * required view is missing, binding fails with an exception that names its id.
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

import com.heytap.common.ad.widget.ExposeStatView;
import com.heytap.yoli.playlet.R;
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdContentView;
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdPannelView;
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView;

public final class TellaToAdVideoViewHolderBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout so that getRoot can return the concrete layout without a cast at
     * the call site.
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
     * Not a child view: bind sets this to the root, so it is the same object as the one getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout detailFeedContainer;

    @NonNull
    public final SmallVideoFeedsPlayerView detailFeedPlayer;

    @NonNull
    public final ConstraintLayout tellaToItemControllerLayer;

    private TellaToAdVideoViewHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull View adClickArea, @NonNull DetailFeedAdContentView adContentView,
            @NonNull ExposeStatView adExpose, @NonNull DetailFeedAdPannelView adMenuView,
            @NonNull ConstraintLayout detailFeedContainer,
            @NonNull SmallVideoFeedsPlayerView detailFeedPlayer,
            @NonNull ConstraintLayout tellaToItemControllerLayer) {
        this.rootView = rootView;
        this.adClickArea = adClickArea;
        this.adContentView = adContentView;
        this.adExpose = adExpose;
        this.adMenuView = adMenuView;
        this.detailFeedContainer = detailFeedContainer;
        this.detailFeedPlayer = detailFeedPlayer;
        this.tellaToItemControllerLayer = tellaToItemControllerLayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller is expected to add getRoot to a
     * container itself.
     */
    @NonNull
    public static TellaToAdVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToAdVideoViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets parent supply layout params for the root
        // without adding it yet. When attachToParent is true, parent must be non-null, because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.short_drama_ad_video_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToAdVideoViewHolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.adClickArea;
            View adClickArea = ViewBindings.findChildViewById(rootView, id);
            if (adClickArea == null) {
                break missingId;
            }

            id = R.id.adContentView;
            DetailFeedAdContentView adContentView = ViewBindings.findChildViewById(rootView, id);
            if (adContentView == null) {
                break missingId;
            }

            id = R.id.adExpose;
            ExposeStatView adExpose = ViewBindings.findChildViewById(rootView, id);
            if (adExpose == null) {
                break missingId;
            }

            id = R.id.adMenuView;
            DetailFeedAdPannelView adMenuView = ViewBindings.findChildViewById(rootView, id);
            if (adMenuView == null) {
                break missingId;
            }

            // No lookup is needed because the container is the root itself; the cast throws
            // ClassCastException if bind receives a root that is not a ConstraintLayout.
            ConstraintLayout detailFeedContainer = (ConstraintLayout) rootView;

            // Placed after the container assignment, but id still holds R.id.adMenuView until this
            // line, which is harmless because no break can occur in between.
            id = R.id.detailFeedPlayer;
            SmallVideoFeedsPlayerView detailFeedPlayer = ViewBindings.findChildViewById(rootView, id);
            if (detailFeedPlayer == null) {
                break missingId;
            }

            id = R.id.tellaToItemControllerLayer;
            ConstraintLayout tellaToItemControllerLayer = ViewBindings.findChildViewById(rootView, id);
            if (tellaToItemControllerLayer == null) {
                break missingId;
            }

            // The same cast as for detailFeedContainer, so both fields are set to the one root
            // object.
            return new TellaToAdVideoViewHolderBinding((ConstraintLayout) rootView, adClickArea,
                    adContentView, adExpose, adMenuView, detailFeedContainer, detailFeedPlayer,
                    tellaToItemControllerLayer);
        }
        // id names the first of the six looked-up views that was missing; detailFeedContainer can
        // never be the cause, since it is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
