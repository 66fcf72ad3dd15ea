/*
 * Gives direct references to the views of one activity layout, so callers reach them without
 * repeated ID lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds nine required children under a LinearLayout root and passes them to the private
 * constructor; callers that inflated the layout some other way can call bind alone. Every
 * reference is final and set once, so the object reflects the tree as it stood at bind time. A
 * missing child makes bind throw rather than return a partly filled binding.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.heytap.mid_kit.common.view.PlayerTitleBarView;
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView;

public final class YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot as the ViewBinding contract
     * requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CoordinatorLayout detailRoot;

    /**
     * Holds the stub itself. Once a ViewStub is inflated it removes itself from its parent, so
     * this field keeps pointing at the detached stub and not at the view that replaced it.
     */
    @NonNull
    public final ViewStub detailTip;

    @NonNull
    public final FrameLayout playbackBottom;

    @NonNull
    public final HeytapPlayerView playbackDetailExoplayerview;

    @NonNull
    public final ConstraintLayout playbackDetailPlay;

    @NonNull
    public final FrameLayout playbackRight;

    @NonNull
    public final PlayerTitleBarView titleBar;

    /**
     * Only bind calls this, and only after every lookup has succeeded, which is what keeps the
     * NonNull markers on the fields true.
     */
    private YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding(@NonNull LinearLayout linearLayout, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewStub viewStub, @NonNull FrameLayout frameLayout, @NonNull HeytapPlayerView heytapPlayerView, @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout2, @NonNull PlayerTitleBarView playerTitleBarView) {
        this.rootView = linearLayout;
        this.appbarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.detailRoot = coordinatorLayout;
        this.detailTip = viewStub;
        this.playbackBottom = frameLayout;
        this.playbackDetailExoplayerview = heytapPlayerView;
        this.playbackDetailPlay = constraintLayout;
        this.playbackRight = frameLayout2;
        this.titleBar = playerTitleBarView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding bind(@NonNull View view) {
        // viewId is overwritten just before each lookup, so when a lookup returns null and control
        // falls through to the throw, it still holds the ID that failed. For example, if the first
        // six lookups succeed and the seventh is missing, the message names that seventh ID.
        int viewId = R.id.appbar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, viewId);
        if (appBarLayout != null) {
            viewId = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, viewId);
            if (collapsingToolbarLayout != null) {
                viewId = R.id.detail_root;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, viewId);
                if (coordinatorLayout != null) {
                    viewId = R.id.detail_tip;
                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                    if (viewStub != null) {
                        viewId = R.id.playback_bottom;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                        if (frameLayout != null) {
                            viewId = R.id.playback_detail_exoplayerview;
                            HeytapPlayerView heytapPlayerView = (HeytapPlayerView) ViewBindings.findChildViewById(view, viewId);
                            if (heytapPlayerView != null) {
                                viewId = R.id.playback_detail_play;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                if (constraintLayout != null) {
                                    viewId = R.id.playback_right;
                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (frameLayout2 != null) {
                                        viewId = R.id.title_bar;
                                        PlayerTitleBarView playerTitleBarView = (PlayerTitleBarView) ViewBindings.findChildViewById(view, viewId);
                                        if (playerTitleBarView != null) {
                                            // The cast assumes the layout's root element is a
                                            // LinearLayout; any other root fails here with
                                            // ClassCastException instead of the missing-view
                                            // message.
                                            return new YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding((LinearLayout) view, appBarLayout, collapsingToolbarLayout, coordinatorLayout, viewStub, frameLayout, heytapPlayerView, constraintLayout, frameLayout2, playerTitleBarView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root's layout attributes have no parent to build layout params
        // from, and the result is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies the
        // root's layout params. The tree is then added by hand below, which lets bind receive the
        // layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_activity_playback_detail, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
