/*
 * Preload callback carrying a payload of type T. HomeTagInfoPreloadTask calls onStart when execute
 * begins, then onSuccess or onError.
 */
package com.heytap.longvideo.home.repository.preload;

public interface PreloadListener2<T> {

    void onSuccess(T data);

    void onError(Throwable throwable);


    void onStart();
}
