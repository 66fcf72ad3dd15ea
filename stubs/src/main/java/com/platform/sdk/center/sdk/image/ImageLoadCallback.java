// Stand-in for the account centre SDK's image load callback (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.sdk.image;

import android.graphics.Bitmap;

/** Told when an image the SDK loads is ready, or could not be loaded. */
public interface ImageLoadCallback {
    boolean onResourceReady(Bitmap bitmap);

    boolean onLoadFailed();
}
