package com.heytap.longvideo.framework.utils;

/**
 * Toasts of the film pages under the name most callers use; each call goes to
 * {@link ToastUtils2}, which shows one toast at a time from any thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void show(int resId) {
        ToastUtils2.show(resId);
    }

    public static void showToast(CharSequence text) {
        ToastUtils2.showToast(text);
    }

    public static void showToast(int resId) {
        ToastUtils2.showToast(resId);
    }

    public static void showToastById(int resId) {
        ToastUtils2.showToastById(resId);
    }
}
