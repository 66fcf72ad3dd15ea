/*
 * Reports image-load results: the URL and its local file on success.
 */
package com.teltenix.imageload;

import java.io.File;

public interface ImageLoadCallback2 {
    void onLoadSuccess(String url, File file);
    void onLoadFailed();
}
