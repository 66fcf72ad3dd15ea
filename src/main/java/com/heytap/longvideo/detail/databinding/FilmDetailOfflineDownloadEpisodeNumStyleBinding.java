/*
 * Binds the episode-number cell layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind, which looks up each required child by ID and
 * returns an instance holding them all. The lookups run in field order inside a labeled block. The
 * first child not found ends the block, and the ID it was looking for becomes the message of a
 * NullPointerException. The root is exposed twice, privately through getRoot and publicly as root,
 * and both are the same ConstraintLayout.
 */
package com.heytap.longvideo.detail.databinding;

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

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineDownloadEpisodeNumStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final COUICardView cvRoot;

    @NonNull
    public final ImageView ivTag;

    /**
     * Same object as rootView, because bind passes one cast of the inflated root for both
     * constructor parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvEpisode;

    @NonNull
    public final ImageView videoDownloadSelect;

    /**
     * Looked up under the resource ID videoDownloadSelect_container, so search the layout for the
     * underscore form rather than this field name.
     */
    @NonNull
    public final ImageView videoDownloadSelectContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument before
     * calling this.
     */
    private FilmDetailOfflineDownloadEpisodeNumStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull COUICardView cvRoot, @NonNull ImageView ivTag,
            @NonNull ConstraintLayout root, @NonNull TextView tvEpisode,
            @NonNull ImageView videoDownloadSelect,
            @NonNull ImageView videoDownloadSelectContainer) {
        this.rootView = rootView;
        this.cvRoot = cvRoot;
        this.ivTag = ivTag;
        this.root = root;
        this.tvEpisode = tvEpisode;
        this.videoDownloadSelect = videoDownloadSelect;
        this.videoDownloadSelectContainer = videoDownloadSelectContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOfflineDownloadEpisodeNumStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater cannot resolve the root's layout params against a
        // container, and the caller must set them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOfflineDownloadEpisodeNumStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it; attaching is
        // done by hand below so that bind always gets the layout's own root and not the parent. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.film_detail_offline_download_episode_num_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailOfflineDownloadEpisodeNumStyleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cvRoot;
            // findChildViewById searches the descendants of rootView and yields null when none has
            // this ID; a view of another class under this ID throws ClassCastException instead of
            // taking the missing-view path.
            COUICardView cvRoot = ViewBindings.findChildViewById(rootView, id);
            if (cvRoot == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            // This cast comes after the two lookups above, so a root that is not a
            // ConstraintLayout still reports an absent cvRoot or ivTag first, and otherwise throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvEpisode;
            TextView tvEpisode = ViewBindings.findChildViewById(rootView, id);
            if (tvEpisode == null) {
                break missingId;
            }

            id = R.id.videoDownloadSelect;
            ImageView videoDownloadSelect = ViewBindings.findChildViewById(rootView, id);
            if (videoDownloadSelect == null) {
                break missingId;
            }

            id = R.id.videoDownloadSelect_container;
            ImageView videoDownloadSelectContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoDownloadSelectContainer == null) {
                break missingId;
            }

            return new FilmDetailOfflineDownloadEpisodeNumStyleBinding((ConstraintLayout) rootView, cvRoot,
                    ivTag, root, tvEpisode, videoDownloadSelect, videoDownloadSelectContainer);
        }
        // Only a break reaches this line, so id is the first ID not found; if ivTag were absent,
        // the message would end in id/ivTag and the later lookups would never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
