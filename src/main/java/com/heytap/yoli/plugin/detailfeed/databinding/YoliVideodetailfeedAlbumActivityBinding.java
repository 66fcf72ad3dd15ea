/*
 * Binds the album activity layout, whose root is a RelativeLayout, to a FrameLayout container and
 * a nested header binding. bind finds the container and the header view, then hands the header
 * view to YoliVideodetailfeedAlbumHeaderBlackBgBinding.bind, so that class resolves the header's
 * own children. A missing container or header raises a NullPointerException naming its id. inflate
 * creates a fresh root, optionally adds it to parent, and binds it.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedAlbumActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * Nested binding built from the view with id header, giving access to that sub-layout's
     * children through one field.
     */
    @NonNull
    public final YoliVideodetailfeedAlbumHeaderBlackBgBinding header;

    private YoliVideodetailfeedAlbumActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
                                                    @NonNull YoliVideodetailfeedAlbumHeaderBlackBgBinding header) {
        this.rootView = rootView;
        this.container = container;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliVideodetailfeedAlbumActivityBinding bind(@NonNull View view) {
        int id;
        FrameLayout container;
        // Typed as a plain View because it is only passed on to the header binding's bind.
        View header;
        id = R.id.container;
        container = ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = R.id.header;
            header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                // Any failure inside the nested bind propagates from here, after the container and
                // header lookups have succeeded.
                YoliVideodetailfeedAlbumHeaderBlackBgBinding headerBinding = YoliVideodetailfeedAlbumHeaderBlackBgBinding.bind(header);
                return new YoliVideodetailfeedAlbumActivityBinding((RelativeLayout) view, container, headerBinding);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static YoliVideodetailfeedAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideodetailfeedAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_videodetailfeed_album_activity, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
