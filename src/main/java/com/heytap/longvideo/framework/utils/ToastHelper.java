package com.heytap.longvideo.framework.utils;

/**
 * Toast shortcuts of the player and VIP pages; each call goes to {@link ToastUtils2}, which
 * shows one toast at a time from any thread.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(int resId) {
        ToastUtils2.show(resId);
    }

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void showToast(CharSequence text) {
        ToastUtils2.showToast(text);
    }

    public static void showToastRes(int resId) {
        ToastUtils2.showToastRes(resId);
    }
}
