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

    private static final java.util.List<IDataObserver> OBSERVERS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Observers of the device id; without the SDK no id arrives, so they are only held. */
    public static void addDataObserver(IDataObserver observer) {
        OBSERVERS.add(observer);
    }

    public static void removeDataObserver(IDataObserver observer) {
        OBSERVERS.remove(observer);
    }

    /** Reports an event: without the SDK nothing is sent. */
    public static void onEventV3(String event, org.json.JSONObject params) {
    }
}
