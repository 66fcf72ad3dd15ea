/*
 * Gives typed access to the two-level refresh header: a FrameLayout root and three ImageViews used
 * for its transition layers. The inflate overloads create the layout, optionally attach it, and
 * pass its top view to bind. bind uses the root itself as the header field, then resolves the
 * three images one by one, leaving at the first missing one. Because id is updated before each
 * search, the exception that follows names exactly the image that could not be found.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;

public final class StRefreshLayoutTwoLevelHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Set by bind to the root view itself, so header and getRoot refer to the same FrameLayout.
     */
    @NonNull
    public final FrameLayout header;

    @NonNull
    public final ImageView twoLevelTransitionCover;

    @NonNull
    public final ImageView twoLevelTransitionView;

    @NonNull
    public final ImageView twoLevelTransitionViewAlpha;

    private StRefreshLayoutTwoLevelHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout header, @NonNull ImageView twoLevelTransitionCover, @NonNull ImageView twoLevelTransitionView, @NonNull ImageView twoLevelTransitionViewAlpha) {
        this.rootView = rootView;
        this.header = header;
        this.twoLevelTransitionCover = twoLevelTransitionCover;
        this.twoLevelTransitionView = twoLevelTransitionView;
        this.twoLevelTransitionViewAlpha = twoLevelTransitionViewAlpha;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StRefreshLayoutTwoLevelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StRefreshLayoutTwoLevelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is built against parent for layout params but never attached by the inflater;
        // the addView call below attaches it, and needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.st_refresh_layout_two_level_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StRefreshLayoutTwoLevelHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The header needs no lookup. This cast runs first, so a root that is not a
            // FrameLayout throws ClassCastException before any child is searched.
            FrameLayout header = (FrameLayout) rootView;

            // Each guard below leaves the block at the first null, so later images are not
            // searched once one is missing.
            id = R.id.two_level_transition_cover;
            ImageView twoLevelTransitionCover = ViewBindings.findChildViewById(rootView, id);
            if (twoLevelTransitionCover == null) {
                break missingId;
            }

            id = R.id.two_level_transition_view;
            ImageView twoLevelTransitionView = ViewBindings.findChildViewById(rootView, id);
            if (twoLevelTransitionView == null) {
                break missingId;
            }

            id = R.id.two_level_transition_view_alpha;
            ImageView twoLevelTransitionViewAlpha = ViewBindings.findChildViewById(rootView, id);
            if (twoLevelTransitionViewAlpha == null) {
                break missingId;
            }

            // Reached only after all three images are found; the root is passed both as rootView
            // and, through header, a second time.
            return new StRefreshLayoutTwoLevelHeaderBinding((FrameLayout) rootView, header, twoLevelTransitionCover,
                    twoLevelTransitionView, twoLevelTransitionViewAlpha);
        }
        // Reached only through a break, so id here is the id of the image that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
