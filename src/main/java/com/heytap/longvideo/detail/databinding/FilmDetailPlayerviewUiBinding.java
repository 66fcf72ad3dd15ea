/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the root it keeps is
 * that parent rather than a view the layout owns. bind looks up the cover image, then the
 * ProgressTimeBar, then the back image, and throws on the first one it cannot find. The only
 * inflate overload always attaches to the parent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.video.progresstimebar.ProgressTimeBar;

import java.util.Objects;

public final class FilmDetailPlayerviewUiBinding implements ViewBinding {
    @NonNull
    public final ImageView filmUiVideoCover;
    @NonNull
    public final ProgressTimeBar layoutVideoBottomLine;
    @NonNull
    public final ImageView playerLayoutBack;
    @NonNull
    private final View rootView;

    private FilmDetailPlayerviewUiBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull ProgressTimeBar progressTimeBar, @NonNull ImageView imageView2) {
        this.rootView = view;
        this.filmUiVideoCover = imageView;
        this.layoutVideoBottomLine = progressTimeBar;
        this.playerLayoutBack = imageView2;
    }

    @NonNull
    public static FilmDetailPlayerviewUiBinding bind(@NonNull View view) {
        // Each lookup sets i before searching. If the ProgressTimeBar is missing, the message
        // names the ProgressTimeBar's id and not the cover's, even though the cover was found
        // first.
        int i = 2131363302;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = 2131364052;
            ProgressTimeBar progressTimeBar = (ProgressTimeBar) ViewBindings.findChildViewById(view, i);
            if (progressTimeBar != null) {
                i = 2131364732;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    // The view passed in, not a child of it, becomes rootView. After inflate, that
                    // view is the parent group.
                    return new FilmDetailPlayerviewUiBinding(view, imageView, progressTimeBar, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailPlayerviewUiBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the inflated content is added to it and has no separate
        // root of its own.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the content to viewGroup and returns the parent. This
        // is why bind below searches viewGroup for the children.
        layoutInflater.inflate(2131559031, viewGroup);
        return bind(viewGroup);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
