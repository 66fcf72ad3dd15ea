/*
 * Wraps the film_home_list_icon_group layout, a ConstraintLayout root, exposed as
 * iconGroupContainer, around one ScrollingNearRecyclerView, iconGroupRv. inflate builds the tree
 * and passes it to bind. bind casts the root, then looks up the recycler view by ID, throwing a
 * NullPointerException with its resource name if it is absent.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;
import com.heytap.yoli.longvideo.datalist.R;

public final class FilmHomeListIconGroupBinding implements ViewBinding {
    /**
     * Same object as iconGroupContainer; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout iconGroupContainer;

    @NonNull
    public final ScrollingNearRecyclerView iconGroupRv;

    private FilmHomeListIconGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout iconGroupContainer,
            @NonNull ScrollingNearRecyclerView iconGroupRv) {
        this.rootView = rootView;
        this.iconGroupContainer = iconGroupContainer;
        this.iconGroupRv = iconGroupRv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListIconGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListIconGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Gives back the inflated ConstraintLayout, not the parent; attaching happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.film_home_list_icon_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListIconGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast precedes the lookup, so a root of another type throws ClassCastException
            // before the recycler view is searched for.
            ConstraintLayout iconGroupContainer = (ConstraintLayout) rootView;

            id = R.id.iconGroupRv;
            // Searches below the root only; a view with this ID that is not a
            // ScrollingNearRecyclerView throws ClassCastException instead of returning null.
            ScrollingNearRecyclerView iconGroupRv = ViewBindings.findChildViewById(rootView, id);
            if (iconGroupRv == null) {
                break missingId;
            }

            return new FilmHomeListIconGroupBinding((ConstraintLayout) rootView, iconGroupContainer,
                    iconGroupRv);
        }
        // Only iconGroupRv can cause a break, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
