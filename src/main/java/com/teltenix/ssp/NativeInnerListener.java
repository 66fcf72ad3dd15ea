package com.teltenix.ssp;

/**
 * What an express video ad asks of and tells its host: the screen state, start, end, the
 * countdown and its back and full-screen buttons.
 */
public interface NativeInnerListener {
    boolean isFullScreen();

    void onVideoADStart();

    void onADFinish();

    void onUpdateAdTime(int time);

    void onClickBackButton();

    void onClickFullScreenButton();
}
