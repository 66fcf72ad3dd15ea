package com.renvivel.Imagework;

import java.io.File;

/**
 * Result of downloading a picture to the cache without showing it: the cached file, or a failure.
 */
public interface ImageLoadCallback2 {
    void onSuccess(File file);

    void onFail();
}
