/*
 * Binds the thumbnail-style episode cell layout. inflate turns the layout resource into a view
 * tree, and bind checks in order that the thumbnail card, title container, title text and
 * selection image exist under it, then wraps them together with the root. Any absent child stops
 * bind with a NullPointerException naming that child's resource ID, so no half-bound instance is
 * ever returned.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;

public final class FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; both come from a cast of the one inflated root in bind.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HorizontalViewMiddle thumbnailView;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView videoDownloadSelect;

    /**
     * Private, so only bind creates instances, after every view has been found.
     */
    private FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
            @NonNull HorizontalViewMiddle thumbnailView, @NonNull RelativeLayout titleLayout,
            @NonNull TextView tvTitle, @NonNull ImageView videoDownloadSelect) {
        this.rootView = rootView;
        this.root = root;
        this.thumbnailView = thumbnailView;
        this.titleLayout = titleLayout;
        this.tvTitle = tvTitle;
        this.videoDownloadSelect = videoDownloadSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here, and addView below does the
        // attaching, so bind receives the layout root itself. Passing true for attachToParent with
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.film_detail_offline_download_episode_thumbnail_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId: {
            // Unlike the lookups, this cast is not guarded: a root of another class throws
            // ClassCastException before any child is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.thumbnailView;
            // The layout must declare HorizontalViewMiddle or a subclass under this ID, or the
            // assignment throws ClassCastException.
            HorizontalViewMiddle thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.videoDownloadSelect;
            ImageView videoDownloadSelect = ViewBindings.findChildViewById(rootView, id);
            if (videoDownloadSelect == null) {
                break missingId;
            }

            return new FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding((ConstraintLayout) rootView,
                    root, thumbnailView, titleLayout, tvTitle, videoDownloadSelect);
        }
        // Only a break lands here. For example, a layout lacking tvTitle leaves id at
        // R.id.tvTitle, and the videoDownloadSelect check never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
