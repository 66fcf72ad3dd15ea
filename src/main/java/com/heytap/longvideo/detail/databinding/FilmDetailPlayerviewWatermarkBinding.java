/*
 * Binds a layout that is inflated straight into a parent and exposes its single image child as
 * sourceImage. bind requires that image to be found under the given view and throws otherwise. The
 * root it keeps is the view that was passed in.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class FilmDetailPlayerviewWatermarkBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView sourceImage;

    private FilmDetailPlayerviewWatermarkBinding(@NonNull View view, @NonNull ImageView imageView) {
        this.rootView = view;
        this.sourceImage = imageView;
    }

    @NonNull
    public static FilmDetailPlayerviewWatermarkBinding bind(@NonNull View view) {
        int i = 2131365419;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new FilmDetailPlayerviewWatermarkBinding(view, imageView);
        }
        // This is reached only when the image lookup returned null, and the message carries the
        // resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmDetailPlayerviewWatermarkBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected before inflating, because the content is attached into
        // viewGroup and bind then searches viewGroup itself.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(2131559032, viewGroup);
        return bind(viewGroup);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
