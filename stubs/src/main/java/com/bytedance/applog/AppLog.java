/*
 * Stand-in for the ByteDance AppLog analytics SDK's entry point (com.bytedance.applog.AppLog),
 * which no registry serves. The SDK is not here, so no device is registered and there is no
 * device id.
 */
package com.bytedance.applog;

public final class AppLog {

    private AppLog() {
    }

    /** The device id the SDK was given at registration: none, as nothing registers. */
    public static String getDid() {
        return "";
    }
}
