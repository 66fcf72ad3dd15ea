package com.cyvenor.ad.h5;

/**
 * Callbacks of an {@link AdPlayer} while it loads and plays one ad creative. The host implements
 * the core events; the finer-grained ones fall back to them.
 */
public interface AdPlayerListener {

    void onReady();

    void onPause();

    void onRenderStart();

    void onPrepared();

    void onStart();

    void onStop();

    void onProgress(int progress, int duration);

    void onStatusUpdate(boolean isPlay, boolean isPrepared, boolean isCompletion);

    void onError(String url, int errCode, String errMsg);

    void onCompletion();

    void onFail(int code, String info);

    default void onProgressUpdate(int progress, int duration) {
        onProgress(progress, duration);
    }

    default void onComplete() {
        onCompletion();
    }

    default void onPlayEnd() {
        onCompletion();
    }

    default void onTimeout(int code, String url) {
        onError(url, code, "timeout");
    }

    default void onLoadStart() {
    }

    default void onLoadStarted() {
        onLoadStart();
    }

    default void onLoadFinished() {
    }

    default void onShown() {
    }

    /** The ad to bind is missing: the cover gives up as a failure. */
    default void onAdInvalid() {
        onFail(-1, "ad invalid");
    }
}
