/*
 * A static entry point that loads the native danmaku library and starts its engines. init rejects
 * listed device models, loads the library, then runs initialize. initialize sets up the log
 * function, vsync, display info and text engine before the native danmaku engine. loadSuccessful
 * is set only after every step succeeds, so a failed init can be called again. Every failure
 * reaches the caller as a DanmakuException with a code. addFont does nothing until loading has
 * succeeded.
 */
package com.heytap.heymedia.danmaku;

import android.content.Context;
import android.os.Build;

import com.heytap.browser.common.log.Log;
import com.heytap.heymedia.graphic.AndroidDisplayVSyncSource;
import com.heytap.heymedia.graphic.DisplayInfoQuery;
import com.heytap.heymedia.text.TextConfig;
import com.heytap.heymedia.text.TextEngine;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 弹幕引擎
 */
public final class HeyDanmaku {
    public static final String TAG = "HeyDanmaku";

    public static final boolean DEBUG = false;

    /**
     * The flag is volatile, so the value written at the end of init is visible to isLoadSuccessful
     * and addFont on other threads.
     */
    private static volatile boolean loadSuccessful = false;

    public static String getVersionName() {
        // Returns "1.3.3-" followed by a fixed build instant formatted as yyyyMMddHHmmss.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String dateStr = sdf.format(new Date(1734578631636L));
        return "1.3.3-" + dateStr;
    }

    public static boolean isLoadSuccessful() {
        return loadSuccessful;
    }

    public static final String[] UNSUPPORTED_LIST = {
            "PDBM00"
    };

    private static boolean isUnsupportedDevice() {
        // Each entry is compared with Build.MODEL, ignoring case.
        for (String s : UNSUPPORTED_LIST) {
            if (s.equalsIgnoreCase(Build.MODEL)) {
                return true;
            }
        }
        return false;
    }

    public static void init(final Context context, final DanmakuConfig config) throws DanmakuException {
        if (loadSuccessful) {
            return;
        }
        if (isUnsupportedDevice()) {
            throw new DanmakuException(DanmakuException.ERROR_UNSUPPORTED_DEV, "Unsupported Device: " + Build.MODEL);
        }

        // Only the application context is passed to initialize and on to DisplayInfoQuery.
        final Context applicationContext = context.getApplicationContext();
        try {
            System.loadLibrary("hm_android_danmaku");
            initialize(applicationContext, config);
            Log.i("HeyMedia", "danmaku version: " + getVersionName());
            loadSuccessful = true;
        } catch (UnsatisfiedLinkError e) {
            // This catch covers a missing library and any unlinked native method called inside
            // initialize.
            e.printStackTrace();
            android.util.Log.e(TAG, "Load library heyDanmaku error: ", e);
            throw new DanmakuException(DanmakuException.ERROR_UNSATISFIED_LINK, e.getMessage(), e);
        } catch (DanmakuException e) {
            // The exception is rethrown unchanged, which keeps a nonzero native code from
            // initialize.
            android.util.Log.e(TAG, "Load library heyDanmaku error: " + e.getMessage());
            throw e;
        } catch (Throwable e) {
            // Any other throwable, including runtime exceptions from the Java-side engine setup,
            // is wrapped with ERROR_UNKNOWN.
            android.util.Log.e(TAG, "Load library heyDanmaku error: ", e);
            throw new DanmakuException(DanmakuException.ERROR_UNKNOWN, e.getMessage(), e);
        }
    }

    private static void initialize(Context context, DanmakuConfig config) throws DanmakuException {
        // The log function is installed before any other native engine call in this method.
        nativeSetXLogWriteFunc(config.xlogFunc);
        // 初始化GraphicEngine部分内容
        AndroidDisplayVSyncSource.init();
        DisplayInfoQuery.initialize(context);
        // 初始化TextEngine
        TextConfig textConfig = new TextConfig.TextConfigBuilder()
                .displayDensity(config.displayDensity)
                .displaySize(config.displayWidth, config.displayHeight)
                .fontFilePaths(config.fontFilePaths)
                .build();
        TextEngine.initialize(textConfig);

        // This runs the config class's native hook before the config object is handed to
        // nativeInit.
        DanmakuConfig.nativeInit();
        // 初始化引擎
        int errorCode = nativeInit(config);
        // Any nonzero native result becomes the errorCode. For example, a return of -3 yields a
        // DanmakuException whose errorCode is -3.
        if (errorCode != 0) {
            throw new DanmakuException(errorCode, "init heyDanmaku error");
        }
        DanmakuSnapshot.init();
    }

    private static native void nativeSetXLogWriteFunc(long func);

    private static native int nativeInit(DanmakuConfig config);

    private static native void nativeAddFont(String fontPath);

    public static void addFont(String fontPath) {
        // Null or empty paths, and any call before a successful init, are ignored without error.
        if (loadSuccessful && fontPath != null && !fontPath.isEmpty()) {
            nativeAddFont(fontPath);
        }
    }

    public static void release() {
        releaseInternal();
    }

    private static void releaseInternal() {
    }

    private HeyDanmaku() {}

    private static native String nativeGetGitHashcode();
    public static String getGitHashcode() {
        return nativeGetGitHashcode();
    }
}
