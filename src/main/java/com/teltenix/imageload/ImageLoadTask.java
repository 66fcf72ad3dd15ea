/*
 * Runnable that asks ImageUtil to fetch an image URL into a local file and passes the result on to
 * the package's ImageLoadCallback2. A null file from the library produces neither a success nor a
 * failure callback, so the caller hears nothing in that case.
 */
package com.teltenix.imageload;

import android.content.Context;

import com.renvivel.Imagework.ImageUtil;

import java.io.File;

public class ImageLoadTask implements Runnable {
    private String url;
    private ImageLoadCallback2 callback;
    private Context context;

    public ImageLoadTask(Context context, String url, ImageLoadCallback2 callback) {
        this.url = url;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // The inner callback is the library's own ImageLoadCallback2, a different type from the
        // one held in the callback field.
        ImageUtil.loadFileOnly(context, url, new com.renvivel.Imagework.ImageLoadCallback2() {
            @Override
            public void onSuccess(File file) {
                if (file != null) {
                    if (callback != null) {
                        callback.onLoadSuccess(url, file);
                    }
                }
            }

            @Override
            public void onFail() {
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        });
    }
}
