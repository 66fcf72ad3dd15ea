/*
 * Groups the player callback contracts as nested interfaces: main-video lifecycle events, ad
 * playback and click events, pause-ad results, ad status updates, player errors and authorization
 * results. The interfaces hold no state and do not depend on each other, so an implementer can
 * take only the ones it needs. SdkPlayerInterface accepts ErrorListener, VideoListener,
 * AdListener, AuthResultListener and AdStopListener through its setOn...Listener methods.
 * AdUpdateStatusListener has no setter there.
 */
package com.cyvenor.thirdsdk.playcore.callback;

import com.teltenix.ssp.AdError;
import com.teltenix.ssp.NativeADDataRef;

/**
 * 播放流程回调
 */
public interface MgtvPlayerListener {
    /**
     * Receives main-video events. isFullScreen is the only member that returns a value, an int, so
     * the implementer answers a query there instead of handling a notification.
     */
    public static interface VideoListener {

        /**
         * 播放器进入全屏状态监听
         */
        public int isFullScreen();

        /**
         * 播放器播放时的接口
         */
        public void onVideoStarted();

        /**
         * 播放器缓冲时的接口
         */
        public void onVideoLoading(int tm);

        /**
         * 播放器暂停时的接口
         */
        public void onVideoPaused();

        /**
         * 播放器停止是的接口
         */
        public void onVideoStopped();

        /**
         * 播放器播放结束的接口
         */
        public void onVideoComplete();

        /**
         * 播放视频清晰度修改成功
         */
        public void onVideoDefinitionChanged(String definition);

        /**
         * 播放视频清晰度修改中
         */
        public void onVideoDefinitionChanging();

        /**
         * 视频准备前监听
         */
        public void onVideoPrepare();

        /**
         * 视频拉框失败
         */
        public void onVideoSeekFail(int what, int extra);

        /**
         * 视频结束拉框监听
         */
        public void onVideoSeekComplete();

        /**
         * 视频宽高改变
         */
        public void onVideoSizeChanged(int width, int height);

        public void onVideoPreparing();

        /**
         * 视频第一帧出来
         */
        public void OnVideoFirstFrame();

        /**
         * Same callback shape for ad and main content; the boolean tells the implementer which one
         * started.
         */
        public void onVideoStartPlayering(boolean isAd);
    }

    /**
     * Ad callbacks: onAdClick hands over the click URL as a plain string, and onAdCutDown passes
     * the remaining time as an int.
     */
    public static interface AdListener {
        /**
         * 广告开始播放
         */
        void onAdStartPlayering();

        /**
         * 广告准备
         */
        void onAdPrepare();

        /**
         * 广告完成监听
         */
        void onAdComplete();

        /**
         * 空广告监听
         */
        void onAdEmpty();

        /**
         * 广告触发点击事件
         */
        void onAdClick(String clickUrl);

        /**
         * 广告报错
         */
        void onAdError(AdError error);

        /**
         * 广告尺寸变化监听
         */
        void onAdSizeChanged(int width, int height);

        /**
         * 广告点击全屏按钮监听
         */
        void onClickFullScreen();

        void onClickBack();

        void onAdCutDown(int remainTime);
    }

    /**
     * Despite its name, getStopAdInfo is a void callback that receives the ad data; onNoAd is
     * called with an AdError instead.
     */
    public static interface AdStopListener {
        public void onNoAd(AdError error);

        void getStopAdInfo(NativeADDataRef adInfo);
    }

    public static interface AdUpdateStatusListener {
        /**
         * Same three-boolean shape as PlayerListener.OnUpdateStatusListener, but here the third
         * flag reports a container change rather than an ad page.
         */
        void onUpdateStatus(boolean isShowing, boolean isPlaying, boolean isContainerChanged);
    }

    public static interface ErrorListener {
        /**
         * 播放器错误监听
         */
        public void onError(String error);
    }

    /**
     * 播放授权结果通知回调
     */
    public static interface AuthResultListener {
        /**
         * Both the result code and the message arrive as strings.
         */
        public void onAuthResult(String code, String msg);
    }
}
