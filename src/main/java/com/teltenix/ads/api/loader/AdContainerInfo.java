/*
 * Request type that carries a VideoViewWrapper alongside the usual AdsRequest data and holds the
 * target ViewGroup only through a WeakReference; VodAdLoader.bindAdContainer checks for this type
 * and passes both on.
 */
package com.teltenix.ads.api.loader;

import android.view.ViewGroup;

import com.teltenix.ads.api.VideoViewWrapper;

import java.lang.ref.WeakReference;

/**
 * 广告参数类
 */
public class AdContainerInfo extends AdsRequest {

    private VideoViewWrapper adInfo;
    private WeakReference<ViewGroup> containerRef;

    public AdContainerInfo(VideoViewWrapper adInfo, ViewGroup container) {
        this.adInfo = adInfo;
        this.containerRef = new WeakReference<ViewGroup>(container);
    }

    public VideoViewWrapper getAdInfo() {
        return adInfo;
    }

    public WeakReference<ViewGroup> getContainerRef() {
        return containerRef;
    }
}
