/*
 * Banner image loader that creates DrawableView cells and loads each path into them through
 * ImageLoader2.loadImageNoStatic.
 */
package com.heytap.longvideo.home.utils;

import android.content.Context;
import android.view.View;

import com.heytap.common.image.widget.DrawableView;
import com.youth.banner.loader.ImageLoaderInterface;

import ui.image.ImageLoader2;

public class FrescoGifImageLoader implements ImageLoaderInterface {

    private static final String TAG = "FrescoGifImageLoader";

    @Override
    public void displayImage(Context context, Object path, View view) {
        // The casts assume a DrawableView from createImageView and a String path; any other type
        // throws ClassCastException.
        ImageLoader2.loadImageNoStatic((DrawableView) view, (String) path);
    }

    @Override
    public View createImageView(Context context) {
        return new DrawableView(context);
    }
}
