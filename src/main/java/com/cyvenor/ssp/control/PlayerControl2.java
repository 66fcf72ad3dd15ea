package com.cyvenor.ssp.control;

/**
 * 说明：播放器直接控制接口
 */
public interface PlayerControl2 {

    /**
     * 获取缓冲百分比
     */
    int getBufferedPercentage();

    /**
     * 获取当前播放速度
     */
    float getCurrentPlaySpeed();

    /**
     * 获取当前播放的位置
     */
    int getCurrentPosition();

    /**
     * 获取播放器状态
     */
    int getPlayerStatus();

    /**
     * 获取视频时长
     */
    int getVideoDuration();

    /**
     * 获取视频总时长
     */
    int getVideoTotalTime();

    /**
     * 是否全屏
     *
     * @return true 是，false否
     */
    boolean isFullScreen();

    /**
     * 是否播放中
     */
    boolean isPlaying();

    /**
     * 锁定或解锁屏幕
     */
    void lockScreen(boolean islock);

    /**
     * 重新开始播放
     */
    void reStart();

    /**
     * 跳转指定时间播放
     */
    void seekTo(int pos);

    /**
     * 设置静音
     */
    String setMute(boolean needMute);

    /**
     * 播放
     */
    void start();

    /**
     * 全屏切换
     */
    void switchFullScreen(boolean fullScreen);

    /**
     * 播放暂停切换
     */
    void togglePlay();
}
