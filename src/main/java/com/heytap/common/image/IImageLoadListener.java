/*
 * Callback for a finished image load: success flag, request id, url and bitmap.
 */
package com.heytap.common.image;

import android.graphics.Bitmap;

public interface IImageLoadListener {

    void onImageLoad(boolean isSucced, String requestId, String url, Bitmap bitmap);
}
