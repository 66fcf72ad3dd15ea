package com.heytap.longvideo.framework.utils;

/**
 * Toast shortcuts of the player and VIP pages; each call goes to {@link ToastUtils}, which
 * shows one toast at a time from any thread.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(int resId) {
        ToastUtils.show(resId);
    }

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils.showToast(text);
    }

    public static void showToastRes(int resId) {
        ToastUtils.showToastRes(resId);
    }
}
