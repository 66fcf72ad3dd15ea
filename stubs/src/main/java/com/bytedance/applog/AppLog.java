/*
 * Stand-in for the ByteDance AppLog analytics SDK's entry point (com.bytedance.applog.AppLog),
 * which no registry serves. The SDK is not here, so no device is registered and there is no
 * device id.
 */
package com.bytedance.applog;

public final class AppLog {

    private AppLog() {
    }

    /**
     * Starts the SDK with the app's config. The SDK is not here: nothing is registered or sent,
     * and getDid stays empty.
     */
    public static void init(android.content.Context context, app.analytics2.AppLogConfig config) {
    }

    /** Resumes reporting (nothing to resume without the SDK). */
    public static void start() {
    }

    /** Pauses reporting (nothing to pause without the SDK). */
    public static void stop() {
    }

    /** The device id the SDK was given at registration: none, as nothing registers. */
    public static String getDid() {
        return "";
    }
}
