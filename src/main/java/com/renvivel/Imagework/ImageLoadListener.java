package com.renvivel.Imagework;

/**
 * Result of showing a picture in a view.
 */
public interface ImageLoadListener {
    void onSuccess();

    void onFailure();
}
