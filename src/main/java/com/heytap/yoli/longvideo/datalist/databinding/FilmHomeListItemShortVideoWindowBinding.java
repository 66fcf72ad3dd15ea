/*
 * Gives typed access to the thirteen views of the short-video window item layout, whose root is a
 * constraint layout. The inflate methods produce the root and pass it to bind, which looks up
 * twelve children by id in a fixed order and constructs the binding only when every lookup
 * succeeds. The root itself fills the root field, while rootLayout is a separate child found by
 * its own id. A missing child ends binding with an exception naming the first id that was not
 * found.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListItemShortVideoWindowBinding implements ViewBinding {
    /**
     * Root of the layout as returned by getRoot; the public root field holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dot;

    @NonNull
    public final DrawableView ivGaussBlur;

    @NonNull
    public final DrawableView ivUserAvatar;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final TextView likeSuffix;

    /**
     * Assigned from a generic lookup, so a view with this id that is not this player type fails
     * the assignment with a ClassCastException.
     */
    @NonNull
    public final HeytapExtPlayerView playerView;

    /**
     * Not looked up: bind sets it to the root view itself, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Unlike root, this is a descendant found by the rootLayout id, so the two fields refer to
     * different views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TableRow tableRow;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvVideoTitle;

    @NonNull
    public final TextView userName;

    /**
     * Typed as a plain View, so any kind of view carrying the view_mask id satisfies the lookup.
     */
    @NonNull
    public final View viewMask;

    /**
     * Private so that instances come only from bind, after all twelve lookups returned views.
     */
    private FilmHomeListItemShortVideoWindowBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dot, @NonNull DrawableView ivGaussBlur,
            @NonNull DrawableView ivUserAvatar, @NonNull TextView likeCount,
            @NonNull TextView likeSuffix, @NonNull HeytapExtPlayerView playerView,
            @NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
            @NonNull TableRow tableRow, @NonNull TextView tvFollow, @NonNull TextView tvVideoTitle,
            @NonNull TextView userName, @NonNull View viewMask) {
        this.rootView = rootView;
        this.dot = dot;
        this.ivGaussBlur = ivGaussBlur;
        this.ivUserAvatar = ivUserAvatar;
        this.likeCount = likeCount;
        this.likeSuffix = likeSuffix;
        this.playerView = playerView;
        this.root = root;
        this.rootLayout = rootLayout;
        this.tableRow = tableRow;
        this.tvFollow = tvFollow;
        this.tvVideoTitle = tvVideoTitle;
        this.userName = userName;
        this.viewMask = viewMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListItemShortVideoWindowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither attached nor given a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListItemShortVideoWindowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the explicit addView below
        // so it happens once.
        View root = inflater.inflate(R.layout.film_home_list_item_short_video_window, parent, false);
        // When this is true, parent must not be null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListItemShortVideoWindowBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup skip to the error code below with id still set to that
        // view's id. For example, if player_view is found but rootLayout is not, id holds
        // rootLayout, the message names it, and tableRow and the later ids are never looked up.
        missingId: {
            id = R.id.dot;
            TextView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot != null) {
                id = R.id.iv_gauss_blur;
                DrawableView ivGaussBlur = ViewBindings.findChildViewById(rootView, id);
                if (ivGaussBlur != null) {
                    id = R.id.iv_user_avatar;
                    DrawableView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
                    if (ivUserAvatar != null) {
                        id = R.id.likeCount;
                        TextView likeCount = ViewBindings.findChildViewById(rootView, id);
                        if (likeCount != null) {
                            id = R.id.likeSuffix;
                            TextView likeSuffix = ViewBindings.findChildViewById(rootView, id);
                            if (likeSuffix != null) {
                                id = R.id.player_view;
                                HeytapExtPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                                if (playerView != null) {
                                    // The root is cast here without touching id, so a root of
                                    // another type throws a ClassCastException rather than the
                                    // missing-view error.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    id = R.id.rootLayout;
                                    ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (rootLayout != null) {
                                        id = R.id.tableRow;
                                        TableRow tableRow = ViewBindings.findChildViewById(rootView, id);
                                        if (tableRow != null) {
                                            id = R.id.tv_follow;
                                            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
                                            if (tvFollow != null) {
                                                id = R.id.tv_video_title;
                                                TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (tvVideoTitle != null) {
                                                    id = R.id.user_name;
                                                    TextView userName = ViewBindings.findChildViewById(rootView, id);
                                                    if (userName != null) {
                                                        id = R.id.view_mask;
                                                        View viewMask = ViewBindings.findChildViewById(rootView, id);
                                                        if (viewMask != null) {
                                                            // Reached only when all twelve lookups returned
                                                            // views; the root view is passed both as rootView
                                                            // and as root.
                                                            return new FilmHomeListItemShortVideoWindowBinding((ConstraintLayout) rootView,
                                                                    dot, ivGaussBlur, ivUserAvatar, likeCount, likeSuffix, playerView, root, rootLayout, tableRow, tvFollow, tvVideoTitle, userName, viewMask);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/name form of the last id tried, which is the
        // missing one.
        String missingId = "with ID: " + rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view ".concat(missingId));
    }
}
