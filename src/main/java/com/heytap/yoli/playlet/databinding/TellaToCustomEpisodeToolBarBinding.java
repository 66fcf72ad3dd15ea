/*
 * Binds the short_drama_custom_episode_tool_bar layout, whose root is a ConstraintLayout, to one
 * DrawableView and four TextViews. inflate creates the root, adds it to parent only when asked,
 * and then calls bind on that root. bind resolves the five ids in order and throws, naming the
 * first id it cannot find, so a binding always holds all five views.
 */
package com.heytap.yoli.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.playlet.R;

public final class TellaToCustomEpisodeToolBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DrawableView coverImage;

    @NonNull
    public final TextView tvDramaStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalEpisode;

    @NonNull
    public final TextView tvUnlockEpisode;

    private TellaToCustomEpisodeToolBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableView coverImage, @NonNull TextView tvDramaStatus,
            @NonNull TextView tvTitle, @NonNull TextView tvTotalEpisode,
            @NonNull TextView tvUnlockEpisode) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.tvDramaStatus = tvDramaStatus;
        this.tvTitle = tvTitle;
        this.tvTotalEpisode = tvTotalEpisode;
        this.tvUnlockEpisode = tvUnlockEpisode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the root is returned detached, and the caller must add it to a container.
     */
    @NonNull
    public static TellaToCustomEpisodeToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TellaToCustomEpisodeToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent would fail at addView, so callers that ask for
        // attachment must pass a parent.
        View root = inflater.inflate(R.layout.short_drama_custom_episode_tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout; the cast in the constructor call throws
     * ClassCastException for any other root, but only after all five lookups have succeeded.
     */
    @NonNull
    public static TellaToCustomEpisodeToolBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The id cover_image is written in snake case while its field is coverImage; the other
            // ids here already match their field names.
            id = R.id.cover_image;
            DrawableView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tvDramaStatus;
            TextView tvDramaStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDramaStatus == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTotalEpisode;
            TextView tvTotalEpisode = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalEpisode == null) {
                break missingId;
            }

            id = R.id.tvUnlockEpisode;
            TextView tvUnlockEpisode = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlockEpisode == null) {
                break missingId;
            }

            return new TellaToCustomEpisodeToolBarBinding((ConstraintLayout) rootView, coverImage,
                    tvDramaStatus, tvTitle, tvTotalEpisode, tvUnlockEpisode);
        }
        // For example, a layout without tvTotalEpisode stops the block with id set to
        // R.id.tvTotalEpisode, and tvUnlockEpisode is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
