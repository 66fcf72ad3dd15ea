package com.ixtavio.mobad.template;

import android.graphics.Bitmap;

/** Given the bitmap an image load gives (null when it failed). */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
