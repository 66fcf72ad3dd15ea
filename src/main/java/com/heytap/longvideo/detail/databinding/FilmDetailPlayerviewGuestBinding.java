/*
 * Wraps a layout whose root is itself a FilmPlayerGesturesUI and exposes that one view under two
 * names. bind casts the given view and stores it as both the private root and videoGestureUi, so
 * the two fields always hold the same object. Both inflate overloads create the view and then pass
 * it through bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.detail.player.core.view.FilmPlayerGesturesUI;

import java.util.Objects;

public final class FilmDetailPlayerviewGuestBinding implements ViewBinding {
    @NonNull
    private final FilmPlayerGesturesUI rootView;
    @NonNull
    public final FilmPlayerGesturesUI videoGestureUi;

    private FilmDetailPlayerviewGuestBinding(@NonNull FilmPlayerGesturesUI filmPlayerGesturesUI, @NonNull FilmPlayerGesturesUI filmPlayerGesturesUI2) {
        this.rootView = filmPlayerGesturesUI;
        this.videoGestureUi = filmPlayerGesturesUI2;
    }

    @NonNull
    public static FilmDetailPlayerviewGuestBinding bind(@NonNull View view) {
        // A null view fails here with a message naming rootView. A non-null view of any other type
        // gets past this check and then fails at the cast below with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        FilmPlayerGesturesUI filmPlayerGesturesUI = (FilmPlayerGesturesUI) view;
        return new FilmDetailPlayerviewGuestBinding(filmPlayerGesturesUI, filmPlayerGesturesUI);
    }

    @NonNull
    public static FilmDetailPlayerviewGuestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmDetailPlayerviewGuestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is always inflated with attachToParent false, so the parent only supplies
        // layout params. Attaching is done by hand below, which means bind always receives the
        // inflated view itself and never the parent.
        View inflate = layoutInflater.inflate(2131559029, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public FilmPlayerGesturesUI getRoot() {
        return this.rootView;
    }
}
