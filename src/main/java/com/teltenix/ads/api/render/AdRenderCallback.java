package com.teltenix.ads.api.render;

/**
 * Lets a renderer ask its host to show or hide the ad view.
 */
public interface AdRenderCallback {
    /**
     * 用于显示 adView
     */
    void onShow();

    /**
     * 用于隐藏 adView
     */
    void onHide();
}
