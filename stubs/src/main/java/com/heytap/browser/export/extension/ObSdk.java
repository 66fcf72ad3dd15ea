// Stand-in for the browser kernel SDK's entry point (com.heytap.browser.export.extension.ObSdk);
// the SDK is not served by any registry. The kernel is never available here: start-up reports
// failure and callers fall back to the system WebView.
package com.heytap.browser.export.extension;

import android.app.Application;

import java.util.Map;

public final class ObSdk {
    /** Init status: the kernel failed (or is absent). Values above 0 would mean started/starting. */
    public static final int INIT_STATUS_FAILED = -1;

    private ObSdk() {
    }

    public static int getInitStatus() {
        return INIT_STATUS_FAILED;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void initKernelEnvironment(Application application, StartupCallback callback, Map<String, Object> configs) {
        if (callback != null) {
            callback.onFailure();
        }
    }
}
