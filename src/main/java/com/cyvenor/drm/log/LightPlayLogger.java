package com.cyvenor.drm.log;

/**
 * Where the DRM engine's native log lines go: the host sets a callback (and whether debug lines,
 * level 0, are wanted); LightPlayDrmNativeLog hands each line to it.
 */
public class LightPlayLogger {

    public interface OnLogCallback {
        void onLogCb(int level, String tag, String prefix, String content);
    }

    private static volatile OnLogCallback logCallback;
    private static volatile boolean debugMode;

    public static OnLogCallback getLogCallback() {
        return logCallback;
    }

    public static void setLogCallback(OnLogCallback callback) {
        logCallback = callback;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
