/*
 * Groups the single-method callback interfaces a player reports through, all nested in one holder
 * class that has no members of its own. Each interface carries at most the data its event needs: a
 * percentage, a width and height, a definition string, an ad countdown in seconds, an AdError, or
 * seek failure codes. Callers implement only the interfaces they need, so video state, ad state,
 * authorization and seeking stay separate. Nothing here fixes the order in which events fire.
 */
package com.cyvenor.ssp.play.playsdk;

import com.teltenix.ssp.AdError;

/**
 * 播放回调
 */
public class PlayListener {

    /**
     * 准备播放前的回调
     */
    public interface OnPrePreparedListener {
        /**
         * Named with a capital O, as are OnVideoPaused, OnVideoStarted, OnVideoStopped and
         * OnVideoPreparing, so implementers must match these names exactly.
         */
        void OnPrePrepared();
    }

    /**
     * 准备播放完成回调
     */
    public interface OnVideoPreparedListener {
        void onVideoPrepared();
    }

    /**
     * 开始播放回调
     */
    public interface OnVideoStartPlayingListener {
        /**
         * One callback serves two kinds of start, told apart by the boolean the caller passes.
         */
        void onVideoStartPlaying(boolean isPrePlaying);
    }

    /**
     * 播放完成回调
     */
    public interface OnVideoCompleteListener {
        void onVideoComplete();
    }

    /**
     * 播放错误回调
     */
    public interface OnErrorListener {
        /**
         * The error arrives as a String code, unlike the two int values of OnSeekFailListener.
         */
        void onError(String code);
    }

    /**
     * 播放过程中的加载百分比回调
     */
    public interface OnVideoLoadingListener {
        /**
         * percentage is a plain int, and no range is enforced at this level.
         */
        void onVideoLoading(int percentage);
    }

    /**
     * 视频清晰度改变
     */
    public interface OnVideoResolutionChangedListener {
        /**
         * The definition comes as a String here, while PlayerVideoInfo lists definitions as
         * Integer values.
         */
        void onVideoResolutionChanged(String definition);
    }

    /**
     * 视频分辨率大小改变
     */
    public interface OnVideoSizeChangedListener {
        /**
         * Size changes of the ad go through OnAdSizeChangedListener instead.
         */
        void onVideoSizeChanged(int width, int height);
    }

    /**
     * 视频首帧回调
     */
    public interface OnVideoFirstFrameListener {
        void onVideoFirstFrame();
    }

    /**
     * 视频切换清晰度时回调
     */
    public interface OnVideoResolutionChangingListener {
        void onVideoResolutionChanging();
    }

    /**
     * 视频暂停回调
     */
    public interface OnVideoPausedListener {
        void OnVideoPaused();
    }

    /**
     * 视频开始播放回调
     */
    public interface OnVideoStartedListener {
        void OnVideoStarted();
    }

    /**
     * 视频停止回调
     */
    public interface OnVideoStoppedListener {
        void OnVideoStopped();
    }

    /**
     * 视频准备中回调
     */
    public interface OnVideoPreparingListener {
        void OnVideoPreparing();
    }

    /**
     * 对外广告 广告点击回调
     */
    public interface OnAdClickListener {
        void onAdClick(String clickUrl);
    }

    /**
     * 广告播放完成回调
     */
    public interface OnAdCompleteListener {
        void onAdComplete();
    }

    /**
     * 广告播放倒计时回调
     */
    public interface OnAdCountdownListener {
        /**
         * second is a count of seconds.
         */
        void onAdCountdown(int second);
    }

    /**
     * 广告缺失回调
     */
    public interface OnAdEmptyListener {
        void onAdEmpty();
    }

    /**
     * 广告播放失败时回调
     */
    public interface OnAdErrorListener{
        /**
         * Gets the whole AdError object rather than a code string.
         */
        void onAdError(AdError adError);
    }

    /**
     * 广告准备好回调
     */
    public interface OnAdPreparedListener{
        void onAdPrepared();
    }

    /**
     * 对外广告开始播放回调
     */
    public interface OnAdStartPlayingListener {
        void onAdStartPlaying();
    }

    /**
     * 对外广告分辨率大小改变回调
     */
    public interface OnAdSizeChangedListener {
        void onAdSizeChanged(int width, int height);
    }

    /**
     * 在线鉴权结果回调
     */
    public interface OnAuthorizeResultListener {
        /**
         * Reports two strings, an id and a message.
         */
        void onAuthorizeResult(String id, String msg);
    }

    /**
     * 拖动完成回调
     */
    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /**
     * 拖动失败回调
     */
    public interface OnSeekFailListener {
        /**
         * Gets two int values, code and extra, rather than the String code used by
         * OnErrorListener.
         */
        void onSeekFail(int code, int extra);
    }
}
