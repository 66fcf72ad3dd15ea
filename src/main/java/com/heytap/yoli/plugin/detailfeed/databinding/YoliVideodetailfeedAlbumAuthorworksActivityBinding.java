/*
 * Binds the author works album activity layout, whose root ConstraintLayout doubles as the
 * container field. bind performs no child lookups: it rejects a null view, casts it, and passes
 * the same object as both root and container. inflate creates the layout detached, optionally adds
 * it to parent, and binds the new root.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.plugin.detailfeed.R;

public final class YoliVideodetailfeedAlbumAuthorworksActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; the two fields differ only in name.
     */
    @NonNull
    public final ConstraintLayout container;

    private YoliVideodetailfeedAlbumAuthorworksActivityBinding(@NonNull ConstraintLayout rootView,
                                                               @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No id is searched, so there is no missing-view error; a root that is not a ConstraintLayout
     * fails with a ClassCastException at the cast.
     */
    @NonNull
    public static YoliVideodetailfeedAlbumAuthorworksActivityBinding bind(@NonNull View view) {
        // The explicit check turns a null argument into a NullPointerException with the message
        // "rootView" before the cast is reached.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout container = (ConstraintLayout)view;

        return new YoliVideodetailfeedAlbumAuthorworksActivityBinding((ConstraintLayout) view, container);
    }

    @NonNull
    public static YoliVideodetailfeedAlbumAuthorworksActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideodetailfeedAlbumAuthorworksActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                             @Nullable ViewGroup parent,
                                                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.yoli_videodetailfeed_album_authorworks_activity, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
