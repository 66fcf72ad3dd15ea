/*
 * Drops taps that arrive within one second of the previous call, using one static timestamp shared
 * by every caller.
 */
package com.heytap.longvideo.detail.castscreen.util;

public class ClickDebounce {
    private static final int MIN_INTERVAL_MS = 1000;
    private static long lastClickTime = 0;

    /**
     * 判断距离上次是否已超过1s，如果没超过1s，则故意将此次点击抛弃
     */
    public static boolean canTrigger() {
        long now = System.currentTimeMillis();
        boolean canClick = now - lastClickTime >= MIN_INTERVAL_MS;
        // Updated even when the tap is rejected, so taps kept under one second apart stay
        // rejected.
        lastClickTime = now;
        return canClick;
    }
}
