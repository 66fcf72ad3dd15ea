/*
 * Binds the topic variant of the album activity layout, whose root is a ConstraintLayout, and
 * exposes a single FrameLayout container. bind looks up the container under the root and throws a
 * NullPointerException with its resource name if it is absent. inflate creates the layout without
 * attaching, optionally adds it to parent, and binds the new root.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedAlbumActivityTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    private YoliVideodetailfeedAlbumActivityTopicBinding(@NonNull ConstraintLayout rootView,
                                                         @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is only one lookup, so a failure always reports R.id.container; the cast of view to
     * ConstraintLayout happens only after the container is found.
     */
    @NonNull
    public static YoliVideodetailfeedAlbumActivityTopicBinding bind(@NonNull View view) {
        int id;
        FrameLayout container;
        id = R.id.container;
        container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            return new YoliVideodetailfeedAlbumActivityTopicBinding((ConstraintLayout) view, container);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static YoliVideodetailfeedAlbumActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached; the caller must place getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideodetailfeedAlbumActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_videodetailfeed_album_activity_topic, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
