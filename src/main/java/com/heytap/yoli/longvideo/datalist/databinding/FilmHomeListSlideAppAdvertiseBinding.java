/*
 * Wraps a layout whose only view is its root, a ScrollingNearRecyclerView. inflate expands the
 * layout and passes it to bind. bind needs no id lookups, checks only for null, and stores the
 * same view as both rootView and rvAppAdvertise.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.component.view.ScrollingNearRecyclerView;

public final class FilmHomeListSlideAppAdvertiseBinding implements ViewBinding {
    @NonNull
    private final ScrollingNearRecyclerView rootView;

    /**
     * The same object as rootView; getRoot and this field return one RecyclerView.
     */
    @NonNull
    public final ScrollingNearRecyclerView rvAppAdvertise;

    private FilmHomeListSlideAppAdvertiseBinding(@NonNull ScrollingNearRecyclerView rootView,
            @NonNull ScrollingNearRecyclerView rvAppAdvertise) {
        this.rootView = rootView;
        this.rvAppAdvertise = rvAppAdvertise;
    }

    @Override
    @NonNull
    public ScrollingNearRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListSlideAppAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListSlideAppAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then attaches via addView only if asked; attachToParent true with a
        // null parent throws.
        View root = inflater.inflate(2131559114, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListSlideAppAdvertiseBinding bind(@NonNull View rootView) {
        // Throws a NullPointerException whose message is just "rootView" when given null, despite
        // the @NonNull annotation.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class fails this cast with ClassCastException.
        ScrollingNearRecyclerView rvAppAdvertise = (ScrollingNearRecyclerView) rootView;

        return new FilmHomeListSlideAppAdvertiseBinding(rvAppAdvertise, rvAppAdvertise);
    }
}
