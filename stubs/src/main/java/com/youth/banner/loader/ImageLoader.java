// Stand-in for com.youth.banner:banner 1.4.x (a banner view library whose releases no reachable
// registry serves): an ImageLoaderInterface whose pages are plain ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
