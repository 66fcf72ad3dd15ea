/*
 * Binds the film__detail__playerview layout, whose root is a MotionLayout, to typed fields for
 * eight views found inside it plus the root itself. Callers either get the layout through inflate,
 * which always passes the new tree to bind, or call bind on a tree that already exists. bind
 * resolves the children in a fixed sequence and throws at the first one not found, so a returned
 * binding has every field non-null. FilmPlayerView, FilmPlayerPluginContainer and
 * ScaleTransContainerView are project view classes, so inflating this layout also runs their
 * constructors.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ReactiveGuide;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.browser.player.ui.widget.scale.ScaleTransContainerView;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerPluginContainer;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView;

public final class FilmDetailPlayerviewBinding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final FrameLayout filmDetailDanMuContainer;

    /**
     * This field is declared as a plain View, so bind accepts a view of any class under the
     * film_detail_mask ID.
     */
    @NonNull
    public final View filmDetailMask;

    @NonNull
    public final ReactiveGuide filmHorizFoldGuide;

    /**
     * bind does not look this up; it fills the field by casting rootView, so this is the same
     * MotionLayout instance that getRoot() returns.
     */
    @NonNull
    public final MotionLayout filmPlayerContainerRootView;

    @NonNull
    public final FilmPlayerView filmPlayerView;

    @NonNull
    public final ScaleTransContainerView filmPlayerViewContainer;

    @NonNull
    public final FrameLayout filmPlayerViewContainer0;

    @NonNull
    public final FrameLayout filmPlayerViewContainer1;

    @NonNull
    public final FilmPlayerPluginContainer pluginContainer;

    private FilmDetailPlayerviewBinding(@NonNull MotionLayout rootView,
            @NonNull FrameLayout filmDetailDanMuContainer, @NonNull View filmDetailMask,
            @NonNull ReactiveGuide filmHorizFoldGuide,
            @NonNull MotionLayout filmPlayerContainerRootView, @NonNull FilmPlayerView filmPlayerView,
            @NonNull ScaleTransContainerView filmPlayerViewContainer,
            @NonNull FrameLayout filmPlayerViewContainer0,
            @NonNull FrameLayout filmPlayerViewContainer1,
            @NonNull FilmPlayerPluginContainer pluginContainer) {
        this.rootView = rootView;
        this.filmDetailDanMuContainer = filmDetailDanMuContainer;
        this.filmDetailMask = filmDetailMask;
        this.filmHorizFoldGuide = filmHorizFoldGuide;
        this.filmPlayerContainerRootView = filmPlayerContainerRootView;
        this.filmPlayerView = filmPlayerView;
        this.filmPlayerViewContainer = filmPlayerViewContainer;
        this.filmPlayerViewContainer0 = filmPlayerViewContainer0;
        this.filmPlayerViewContainer1 = filmPlayerViewContainer1;
        this.pluginContainer = pluginContainer;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        // Overrides ViewBinding.getRoot with the narrower MotionLayout return type, so callers can
        // use MotionLayout methods without a cast.
        return rootView;
    }

    @NonNull
    public static FilmDetailPlayerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailPlayerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false whatever the argument, so the value
        // handed to bind is the layout root, not parent.
        View root = inflater.inflate(R.layout.film__detail__playerview, parent, false);
        // A true attachToParent with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailPlayerviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is updated before every lookup; leaving the block by break carries that ID to the
        // error message below.
        missingId: {
            id = R.id.film_detail_dan_mu_container;
            FrameLayout filmDetailDanMuContainer = ViewBindings.findChildViewById(rootView, id);
            if (filmDetailDanMuContainer == null) {
                break missingId;
            }

            id = R.id.film_detail_mask;
            View filmDetailMask = ViewBindings.findChildViewById(rootView, id);
            if (filmDetailMask == null) {
                break missingId;
            }

            id = R.id.film_horiz_fold_guide;
            // A view found under this ID that is not a ReactiveGuide raises ClassCastException on
            // this assignment, not the missing-view exception.
            ReactiveGuide filmHorizFoldGuide = ViewBindings.findChildViewById(rootView, id);
            if (filmHorizFoldGuide == null) {
                break missingId;
            }

            // This step sits between the lookups but cannot fail as a missing view: it casts the
            // root, and it throws ClassCastException if the root is not a MotionLayout.
            MotionLayout filmPlayerContainerRootView = (MotionLayout) rootView;

            id = R.id.film_player_view;
            FilmPlayerView filmPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (filmPlayerView == null) {
                break missingId;
            }

            id = R.id.film_player_view_container;
            ScaleTransContainerView filmPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (filmPlayerViewContainer == null) {
                break missingId;
            }

            id = R.id.film_player_view_container0;
            FrameLayout filmPlayerViewContainer0 = ViewBindings.findChildViewById(rootView, id);
            if (filmPlayerViewContainer0 == null) {
                break missingId;
            }

            id = R.id.film_player_view_container1;
            FrameLayout filmPlayerViewContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (filmPlayerViewContainer1 == null) {
                break missingId;
            }

            id = R.id.plugin_container;
            FilmPlayerPluginContainer pluginContainer = ViewBindings.findChildViewById(rootView, id);
            if (pluginContainer == null) {
                break missingId;
            }

            // The root is cast a second time here, which gives the same object as
            // filmPlayerContainerRootView.
            return new FilmDetailPlayerviewBinding((MotionLayout) rootView,
                    filmDetailDanMuContainer, filmDetailMask, filmHorizFoldGuide,
                    filmPlayerContainerRootView, filmPlayerView, filmPlayerViewContainer,
                    filmPlayerViewContainer0, filmPlayerViewContainer1, pluginContainer);
        }
        // Converts the numeric ID left in id into its package:type/name string for the message; a
        // missing view is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
