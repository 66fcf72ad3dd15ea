/*
 * Wraps the film_home_left_image_ad_list_item layout, a ConstraintLayout root holding one
 * RelativeLayout, flAdParent, which is exposed as a field together with the root under the name
 * rootLayout. bind looks up that single child and throws a NullPointerException naming it when
 * absent, then casts the root. inflate only builds the tree and calls bind.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeLeftImageAdListItemBinding implements ViewBinding {
    /**
     * Same object as rootLayout; returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout flAdParent;

    @NonNull
    public final ConstraintLayout rootLayout;

    private FilmHomeLeftImageAdListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout flAdParent, @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.flAdParent = flAdParent;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeLeftImageAdListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeLeftImageAdListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated ConstraintLayout rather than the parent; a parent passed here only
        // supplies LayoutParams, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.film_home_left_image_ad_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeLeftImageAdListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_ad_parent;
            // Searches below the root; a view with this ID that is not a RelativeLayout throws
            // ClassCastException.
            RelativeLayout flAdParent = ViewBindings.findChildViewById(rootView, id);
            if (flAdParent == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a missing flAdParent is reported before a root
            // of the wrong type would be.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new FilmHomeLeftImageAdListItemBinding((ConstraintLayout) rootView, flAdParent,
                    rootLayout);
        }
        // Only reached when flAdParent was not found, because that is the only lookup that can
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
