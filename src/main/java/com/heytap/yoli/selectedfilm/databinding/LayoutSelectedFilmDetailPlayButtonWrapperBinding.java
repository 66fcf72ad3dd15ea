/*
 * Wraps a layout whose root is itself a SelectedFilmTimeButton and which has no child views to
 * look up. The inflate methods load the wrapper layout and hand its root to bind. bind only checks
 * the root for null and casts it, so no missing-view error can arise here. Both stored fields
 * point to the same root object.
 */
package com.heytap.yoli.selectedfilm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.widget.SelectedFilmTimeButton;

import java.util.Objects;

public final class LayoutSelectedFilmDetailPlayButtonWrapperBinding implements ViewBinding {
    @NonNull
    private final SelectedFilmTimeButton rootView;

    @NonNull
    public final SelectedFilmTimeButton layoutSelectedFilmDetailPlayWrapper;

    private LayoutSelectedFilmDetailPlayButtonWrapperBinding(@NonNull SelectedFilmTimeButton rootView,
            @NonNull SelectedFilmTimeButton layoutSelectedFilmDetailPlayWrapper) {
        this.rootView = rootView;
        this.layoutSelectedFilmDetailPlayWrapper = layoutSelectedFilmDetailPlayWrapper;
    }

    @Override
    @NonNull
    public SelectedFilmTimeButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSelectedFilmDetailPlayButtonWrapperBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSelectedFilmDetailPlayButtonWrapperBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Attaching happens below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_selected_film_detail_play_button_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSelectedFilmDetailPlayButtonWrapperBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");

        // A root of any other type makes this cast throw ClassCastException.
        SelectedFilmTimeButton layoutSelectedFilmDetailPlayWrapper = (SelectedFilmTimeButton) rootView;

        return new LayoutSelectedFilmDetailPlayButtonWrapperBinding((SelectedFilmTimeButton) rootView,
                layoutSelectedFilmDetailPlayWrapper);
    }
}
