/*
 * Wraps a layout consisting solely of a FrameLayout root, used as an item container. inflate
 * expands the layout and passes it to bind. bind only checks for null and casts, exposing the root
 * both through getRoot and as content.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FilmHomeListSlideAppAdvertiseItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as rootView, the container callers put views into.
     */
    @NonNull
    public final FrameLayout content;

    private FilmHomeListSlideAppAdvertiseItemBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListSlideAppAdvertiseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListSlideAppAdvertiseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below; a null parent with attachToParent true throws there.
        View root = inflater.inflate(2131559115, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListSlideAppAdvertiseItemBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no children to look up, so the root cast is the only failure point besides
        // null.
        FrameLayout content = (FrameLayout) rootView;

        return new FilmHomeListSlideAppAdvertiseItemBinding((FrameLayout) rootView, content);
    }
}
