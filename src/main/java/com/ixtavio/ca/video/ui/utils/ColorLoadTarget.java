package com.ixtavio.ca.video.ui.utils;

import android.widget.ImageView;

import com.ixtavio.feed.api.params.ImageLoader;

/**
 * A view that can load an image and pick its theme colour; views that cannot say so by returning
 * false.
 */
public interface ColorLoadTarget {
    default boolean pickColor(ImageView target, String url, ImageLoader.Options options,
                              ColorPickerTransformation.ThemeColorCallback callback) {
        return false;
    }
}
