/*
 * Callback contract for ad playback, display, selection and boot-screen events, generic in the
 * VASTAd subtype T being reported; most callbacks also take a TrackingRequestBuilder.
 * EventDispatcher implements it to forward each call to a wrapped listener, and AdEventTracker
 * drives the two URL callbacks at the end.
 */
package com.teltenix.report;

import com.teltenix.conversion.TrackingRequestBuilder;
import com.teltenix.model.VASTAd;
import com.teltenix.model.AdItemData2;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.net.bean.BootDataItem;

import java.util.List;

/**
 * 对外暴露的广告事件
 *
 */

public interface AdEventListener<T extends VASTAd> {
    void onAdReady(T ad);

    void onAdPaused(T ad, TrackingRequestBuilder params); // 广告暂停的时候

    void onAdFinished(T ad, TrackingRequestBuilder params);// 广告自然播放结束的时候

    /**
     * Unlike its neighbours this takes a plain VASTAd rather than T, so an implementation receives
     * any VASTAd here.
     */
    void onAdCompleted(final VASTAd ad, final TrackingRequestBuilder params);// 广告播放完成的时候

    void onAdMuted(T ad, TrackingRequestBuilder params); // 广告静音的时候

    void onAdSkipped(T ad, TrackingRequestBuilder params); // 广告跳过的时候

    void onAdResumed(T ad, TrackingRequestBuilder params);// 广告重播

    void onAdRewound(T ad, TrackingRequestBuilder params); // 广告重新播放

    void onAdFullscreen(T ad, TrackingRequestBuilder params); // 广告进入全屏

    void onAdExited(T ad, TrackingRequestBuilder params);// 广告退出全屏

    void onAdProgress(T ad, int current, int duration, boolean iscompleted);// 广告播放的进度

    void onAdError(T ad, int errorId, String message, long extra, TrackingRequestBuilder params);// 广告播放的错误

    void onAdDisplayed(T ad, String url, int pxWidth, int pxHeight); //广告曝光的时候

    void onAdSelected(int siteId, T ad, TrackingRequestBuilder params);//广告选中

    void onItemSelected(int siteId, AdItemData2 itemData, TrackingRequestBuilder params);//图片的选中

    void onBootAdLoaded(BootAdBean adItemData);// 广告Bean构建完成

    void onBootAdEvent(BootAdBean adItemData, TrackingRequestBuilder params); //开机的广告事件

    void onBootAdClosed(BootAdBean adItemData); //开机广告的关闭事件

    void onBootDataEvent(BootDataItem itemData, TrackingRequestBuilder params);// 开机的其他事件

    /**
     * The one callback typed on Object, so any item type can pass through; EventDispatcher
     * forwards its String and ints unchanged.
     */
    void onObjectEvent(Object adItemData, String async, int action, int duration);


    void onUrlEvent(String url);


    /**
     * AdEventTracker sends a whole tracking-URL list here and a single URL through onUrlEvent.
     */
    void onUrlsEvent(List<String> items);
}
