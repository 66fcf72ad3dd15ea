package com.ixtavio.feed.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 视频类型广告一般来说支持视频播放功能，该类提供控制视频播放功能
 */
public abstract class VideoController {
    /**
     * @return 当前广告是否包含视频
     */
    public boolean hasVideoContent() {
        // Base defaults report no video, a duration and position of -1, and do nothing on
        // controls; subclasses override these.
        return false;
    }

    /**
     * 控制视频静音与否
     *
     * @param mute 是否静音播放
     */
    public void mute(boolean mute) {
    }

    /**
     * @return 是否静音播放
     */
    public boolean isMuted() {
        return false;
    }


    public void play() {
    }

    /**
     *
     * @param confirm false: 无需弹窗确认  true: 需显式阻塞确认是否开启网络播放
     */
    public void play(boolean confirm) {
    }

    public void pause() {
    }

    public void stop() {

    }

    /**
     * @return 视频时长，默认-1
     */
    public long getDuration() {
        return -1;
    }

    /**
     * @return 当前播放位置，默认-1
     */
    public long getCurrentPosition() {
        return -1;
    }

    /**
     * @param secondProgress 视频开始播放时间(秒)
     */
    public void seekTo(int secondProgress) {
    }

    public void prepare() {

    }

    public void setVideoLifecycleListener(VideoLifecycleListener videoLifecycleListener) {

    }

    /**
     * 监听视频播放 回调.
     * 1.请实现所有方法.
     */
    public abstract static class VideoLifecycleListener {

        /**
         * 视频初始化 完成
         */
        public abstract void onVideoSetUp();

        /**
         * video is playing
         */
        public abstract void onVideoPlay();

        /**
         * video is pause
         */
        public abstract void onVideoPause();

        /**
         * video is stop
         */
        public abstract void onVideoStop();

        /**
         * video play end
         */
        public abstract void onVideoEnd();

        /**
         * 是否静音切换
         *
         * @param isMute 是否静音
         */
        public abstract void onVideoMute(boolean isMute);

        /**
         * 视频播放出错
         *
         * @param what   what
         * @param extra  extra
         * @param bundle bundle
         * @param e      e
         */
        public void onVideoError(int what, int extra, @Nullable Bundle bundle, @Nullable Throwable e) {
        }
    }
}
