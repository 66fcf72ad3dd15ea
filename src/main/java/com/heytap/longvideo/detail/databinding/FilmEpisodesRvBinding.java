/*
 * Binds the film_episodes_rv layout, whose top view is itself the COUIRecyclerView, so no child
 * lookup is needed. bind casts the root once for rvPositive and once for the private rootView. The
 * two fields therefore point at the same object that getRoot returns.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.R;

public final class FilmEpisodesRvBinding implements ViewBinding {
    @NonNull
    private final COUIRecyclerView rootView;

    @NonNull
    public final COUIRecyclerView rvPositive;

    private FilmEpisodesRvBinding(@NonNull COUIRecyclerView rootView,
            @NonNull COUIRecyclerView rvPositive) {
        this.rootView = rootView;
        this.rvPositive = rvPositive;
    }

    @Override
    @NonNull
    public COUIRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmEpisodesRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmEpisodesRvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.film_episodes_rv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmEpisodesRvBinding bind(@NonNull View rootView) {
        // Without child lookups there is no id to name, so a null root is reported by its
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a COUIRecyclerView fails here with ClassCastException.
        COUIRecyclerView rvPositive = (COUIRecyclerView) rootView;

        return new FilmEpisodesRvBinding((COUIRecyclerView) rootView, rvPositive);
    }
}
