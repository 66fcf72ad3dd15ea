package com.ixtavio.mobad.config;

import android.graphics.Bitmap;

import com.ixtavio.mobad.template.cmn.ImageLoader2;

/**
 * The ad's settings that the card templates are built with and hand on to their parts
 * (ExtraInfoView.create): the corner radius (px) a card's button takes (BaseCardView.bindViewConfig,
 * LightOverlayView), and the image loading the big image templates ask of it (loadImage).
 */
public class AdConfig {
    public int cornerRadius;

    /** Told the result of loadImage: code 1 with the bitmap, else a failure code and no bitmap. */
    public interface ImageLoadListener {
        void onLoaded(int code, Bitmap bitmap);
    }

    /** Loads an ad image (checked against its MD5 when given) for a width x height px slot. */
    public void loadImage(String url, String md5, int width, int height, final ImageLoadListener listener) {
        ImageLoader2.load(url, md5, this, new ImageLoader2.ImageLoadCallback2() {
            private Bitmap loaded;

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                loaded = bitmap;
            }

            @Override
            public void onLoadStatus(int statusCode) {
                listener.onLoaded(statusCode, loaded);
            }
        }, null);
    }
}
