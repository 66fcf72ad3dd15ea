/*
 * Wraps the episode item layout so callers get typed references to its views without repeated
 * lookups. Either inflate overload reads the layout and hands the resulting root to bind. bind
 * looks up three required children by id and either builds the holder or throws, naming the first
 * id it could not find. The root is also exposed as roundFrameLayout, so that field and rootView
 * point to the same ConstraintLayout.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.playlet.R;

public final class TellaToEpisodeItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout roundFrameLayout;

    @NonNull
    public final ImageView tellaToEpisodeLockedStatus;

    @NonNull
    public final TextView tellaToEpisodeNumber;

    @NonNull
    public final ImageView tellaToPlayingTatus;

    private TellaToEpisodeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout roundFrameLayout,
            @NonNull ImageView tellaToEpisodeLockedStatus,
            @NonNull TextView tellaToEpisodeNumber, @NonNull ImageView tellaToPlayingTatus) {
        this.rootView = rootView;
        this.roundFrameLayout = roundFrameLayout;
        this.tellaToEpisodeLockedStatus = tellaToEpisodeLockedStatus;
        this.tellaToEpisodeNumber = tellaToEpisodeNumber;
        this.tellaToPlayingTatus = tellaToPlayingTatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TellaToEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attaching nothing lets the inflater build layout params from
        // it. The attach then happens by hand below. When attachToParent is true the parent must
        // be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.short_drama_episode_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TellaToEpisodeItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root itself is cast and reused as roundFrameLayout. A root of any other type
            // fails here with ClassCastException before any child is looked up.
            ConstraintLayout roundFrameLayout = (ConstraintLayout) rootView;

            // The lookups run in this order. When several ids are absent, the exception names the
            // locked-status id first, then the number, then the playing-state icon.
            id = R.id.short_drama_episode_locked_status;
            // findChildViewById searches under rootView and returns null when nothing has the id.
            // That null is what the break below relies on.
            ImageView tellaToEpisodeLockedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tellaToEpisodeLockedStatus == null) {
                break missingId;
            }

            id = R.id.short_drama_episode_number;
            TextView tellaToEpisodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (tellaToEpisodeNumber == null) {
                break missingId;
            }

            id = R.id.short_drama_playing_tatus;
            ImageView tellaToPlayingTatus = ViewBindings.findChildViewById(rootView, id);
            if (tellaToPlayingTatus == null) {
                break missingId;
            }

            return new TellaToEpisodeItemBinding((ConstraintLayout) rootView, roundFrameLayout,
                    tellaToEpisodeLockedStatus, tellaToEpisodeNumber, tellaToPlayingTatus);
        }
        // `id` still holds the last id tried, which is the one that was missing. For example, a
        // layout without the number view gives a message ending in the full resource name, in the
        // form package:id/short_drama_episode_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
