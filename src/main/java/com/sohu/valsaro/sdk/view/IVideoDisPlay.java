/*
 * Video views report their source size and refit to new video or container sizes.
 */
package com.sohu.valsaro.sdk.view;

public interface IVideoDisPlay {
    public int getVideoWidth();
    public int getVideoHeight();
    public void onVideoSizeChanged(int width, int height);
    public void setLayout(int width, int height, int screenType);
}
