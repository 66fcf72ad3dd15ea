package com.cyvenor.thirdsdk.playcore;

/**
 * 屏幕状态变更监听
 */
public interface OrientationListener {
    /**
     * @param screenOrientation 当前横竖屏模式
     */
    void onScreenOrientationChange(int screenOrientation);
}
