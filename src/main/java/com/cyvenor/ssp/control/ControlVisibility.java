package com.cyvenor.ssp.control;

/**
 * 说明：控制器显示状态接口（显示/隐藏、锁定、进度刷新、刘海屏信息）
 */
public interface ControlVisibility {

    /**
     * 控制器是否处于显示状态
     */
    boolean isShowing();

    /**
     * 显示控制器
     */
    void show();

    /**
     * 立即隐藏控制器
     */
    void forceHide();

    /**
     * 开始计时自动隐藏
     */
    void startFadeOut();

    /**
     * 取消自动隐藏
     */
    void stopFadeOut();

    /**
     * 是否锁定
     */
    boolean isLocked();

    /**
     * 设置锁定状态
     */
    void setLocked(boolean locked);

    /**
     * 开始刷新进度
     */
    void startProgress();

    /**
     * 停止刷新进度
     */
    void stopProgress();

    /**
     * 是否有刘海
     */
    boolean hasCutout();

    /**
     * 刘海高度
     */
    int getCutoutHeight();
}
