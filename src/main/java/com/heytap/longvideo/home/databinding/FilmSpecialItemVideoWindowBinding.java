/*
 * Binds the layout film_special_item_video_window, rooted in a ConstraintLayout, to a
 * ChannelPlayerView, a plain view player_black, an inner ConstraintLayout root_layout and a text
 * view tv_content. bind looks these up in that order and stops at the first one that is absent,
 * throwing an exception that names it. Otherwise it returns a binding whose fields stay fixed. The
 * outer root is reached only through getRoot.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;
import com.heytap.yoli.longvideo.datalist.ui.play.view.ChannelPlayerView;

/**
 * A view binding class for the layout 2131559147
 */
public final class FilmSpecialItemVideoWindowBinding implements ViewBinding {
    /**
     * The outer ConstraintLayout. It is not the same view as rootLayout, which is a child found
     * below it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first view with id 2131366482
     */
    @NonNull
    public final TextView tvContent;

    /**
     * The first view with id 2131364722
     */
    @NonNull
    public final ChannelPlayerView player;

    /**
     * The first view with id 2131365097
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The first view with id 2131364725
     */
    @NonNull
    public final View playerBlack;

    /**
     * The parameters follow bind's lookup order, not the order the fields are declared in; only
     * bind calls this.
     */
    private FilmSpecialItemVideoWindowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ChannelPlayerView player, @NonNull View playerBlack,
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.player = player;
        this.rootLayout = rootLayout;
        this.playerBlack = playerBlack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmSpecialItemVideoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmSpecialItemVideoWindowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is added only when attachToParent is true, which then requires a non-null
        // parent; the unattached inflate ensures bind receives this layout's root.
        View root = inflater.inflate(R.layout.film_special_item_video_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmSpecialItemVideoWindowBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error below.
        int id;
        missingId: {
            // The player is checked first, so a layout without it fails before any other child is
            // looked for.
            ChannelPlayerView player = ViewBindings.findChildViewById(rootView, R.id.player);
            if (player == null) {
                id = R.id.player;
                break missingId;
            }
            // Held as a plain View, so a view of any type with the id player_black passes.
            View playerBlack = ViewBindings.findChildViewById(rootView, R.id.player_black);
            if (playerBlack == null) {
                id = R.id.player_black;
                break missingId;
            }
            // Example: if player and player_black are present but root_layout is missing, id
            // becomes R.id.root_layout and tv_content is never looked up.
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
            if (rootLayout == null) {
                id = R.id.root_layout;
                break missingId;
            }
            TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                id = R.id.tv_content;
                break missingId;
            }
            // The root is cast only here, after all four lookups succeed; a root of another type
            // throws a ClassCastException rather than the missing-view error.
            return new FilmSpecialItemVideoWindowBinding((ConstraintLayout) rootView,
                    player, playerBlack,rootLayout, tvContent);
        }
        // Resolves the id of the first missing child to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
