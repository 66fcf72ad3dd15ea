/*
 * Stand-in for the Pangle ad SDK entry points (com.bytedance.sdk.openadsdk), which no registry
 * serves. Ad servers are not reached: initialising the SDK answers that it is unavailable and
 * there is no ad manager, so the app runs its no-ad paths. No impression, click or reward is
 * reported.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    public static final String INITIALIZER_CLASS_NAME = "com.bytedance.sdk.openadsdk.TTAdSdk";
    private static final int CODE_UNAVAILABLE = 4000;
    private static final String MSG_UNAVAILABLE = "Pangle SDK is not part of this build";

    private TTAdSdk() {
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Answers, on the main thread, that the SDK could not be started. */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.fail(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
                }
            });
        }
    }

    public static void init(Context context, TTAdConfig config) {
    }

    public static void start(final Callback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.fail(CODE_UNAVAILABLE, MSG_UNAVAILABLE);
                }
            });
        }
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void updateAdConfig(TTAdConfig config) {
    }

    /** No ad manager without the SDK. */
    public static TTAdManager getAdManager() {
        return null;
    }
}
