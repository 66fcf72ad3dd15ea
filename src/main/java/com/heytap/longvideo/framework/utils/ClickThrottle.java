/*
 * Static click throttling shared by every caller. isRapidClick uses a fixed 1500 ms window and
 * always records the click time, while isRepeatWithin takes its window from the caller and records
 * a new time only when the check passes. The two methods keep separate timestamps.
 */
package com.heytap.longvideo.framework.utils;

/**
 * 点击节流阀
 *
 */
public class ClickThrottle {

    /**
     * 默认防抖时间
     */
    public static final int defaultInterval = 500;

    /**
     * 点击throttle时间
     */
    private static final int throttleInterval = 1500;

    /**
     * 上一次点击时间
     */
    private static long lastClickTime;

    /**
     * 上一次检查时间
     */
    private static long lastCheckTime;

    /**
     * 是否是快速点击(默认时间间隔)
     */
    public static boolean isRapidClick() {
        long nowTime = System.currentTimeMillis();
        boolean isRapidClick =
                nowTime - lastClickTime < throttleInterval;
        // Updated even on a rapid click, so taps that keep arriving under 1500 ms apart all count
        // as rapid.
        lastClickTime = nowTime;
        return isRapidClick;
    }


    /**
     * 重复间隔时间内，是否出现过点击
     */
    public static boolean isRepeatWithin(long rangeTimeInMillis) {
        long nowTime = System.currentTimeMillis();
        if (Math.abs(nowTime - lastCheckTime) < rangeTimeInMillis) {
            return true;
        }
        lastCheckTime = nowTime;
        return false;
    }
}
