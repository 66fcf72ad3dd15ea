/*
 * Reads screen size and refresh rate from Android system services, and keeps the default display's
 * refresh rate in a static field that a DisplayListener updates. initialize must run first: it
 * stores the application Context that every service lookup uses, and calls the native hook. An
 * instance's prepare gets the WindowManager, stores the current refresh rate, then registers a
 * listener whose change callbacks arrive through the Handler made from the constructor's Looper.
 * release unregisters that listener. getRefreshRate is static, so all instances and callers share
 * one cached value.
 */
package com.heytap.heymedia.graphic;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.heytap.browser.common.log.Log;

/**
 * 提供获取Android设备显示屏信息的接口；
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
@Keep
public class DisplayInfoQuery {

    private static final String TAG = "HeyMedia-DisplayQuery";


    /**
     * 当前屏幕的刷新率未被设置。
     */
    public static final float REFRESH_RATE_NOT_SET = -1.0f;
    /**
     * 函数执行正常。
     */
    public static final int NO_ERROR = 0;

    /**
     * 错误码基数为4000；
     */
    public static final int ERROR_BASE = 4000;
    /**
     * 无法获取窗口管理器。
     */
    public static final int ERROR_GET_WINDOW_MANAGER = ERROR_BASE + 1;

    /**
     * 无法获取显示管理器。
     */
    public static final int ERROR_GET_DISPLAY_MANAGER = ERROR_BASE + 2;


    /**
     * 缓存当前屏幕刷新率。
     */
    private static volatile float sRefreshRate = REFRESH_RATE_NOT_SET;

    /**
     * Null until initialize runs; then getDisplaySize returns -1, and prepare returns
     * ERROR_GET_WINDOW_MANAGER because the NullPointerException is caught.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    private WindowManager mWindowManager;
    private DefaultDisplayListener mDisplayListener;
    private final Handler mHandler;

    /**
     * A null Looper leaves mHandler null, and DisplayManager then delivers callbacks on the Looper
     * of the thread that registers.
     */
    public DisplayInfoQuery(Looper looper) {
        if (looper != null) {
            mHandler = new Handler(looper);
        } else {
            mHandler = null;
        }
    }

    /**
     * On success writes width to size[0] and height to size[1] in pixels and returns 0. It returns
     * -1 without touching the array if there is no Context, if either metric is not positive, or
     * if anything throws.
     */
    public static int getDisplaySize(int[] size) {
        if (size == null || size.length < 2) {
            throw new IllegalArgumentException(
                    "The length of size array SHOULD be larger than or equals to 2.");
        }
        if (sContext != null) {
            try {
                WindowManager windowManager =
                        (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                if (displayMetrics.widthPixels > 0 && displayMetrics.heightPixels > 0) {
                    size[0] = displayMetrics.widthPixels;
                    size[1] = displayMetrics.heightPixels;
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static void initialize(@NonNull Context context) {
        // Keeps the application Context rather than the component passed in, since the static
        // field outlives any single component.
        sContext = context.getApplicationContext();
        nativeInit();
    }

    /**
     * The listener is built once per instance and reused; a null DisplayManager gives
     * ERROR_GET_DISPLAY_MANAGER.
     */
    private int prepareDisplayManager() {
        try {
            if (mDisplayListener == null) {
                DisplayManager displayManager =
                        (DisplayManager) sContext.getSystemService(Context.DISPLAY_SERVICE);
                if (displayManager != null) {
                    mDisplayListener = new DefaultDisplayListener(displayManager);
                }
            }
            if (mDisplayListener == null) {
                return ERROR_GET_DISPLAY_MANAGER;
            }
            mDisplayListener.register();
            return NO_ERROR;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "get displayer manager err: " + e);
            return ERROR_GET_WINDOW_MANAGER;
        }
    }

    /**
     * The WindowManager is looked up once and cached; later calls only check it.
     */
    private int prepareWindowManager() {
        try {
            if (mWindowManager == null) {
                mWindowManager = (WindowManager) sContext.getSystemService(Context.WINDOW_SERVICE);
            }
            return (mWindowManager != null ? NO_ERROR : ERROR_GET_WINDOW_MANAGER);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "get window manager err: " + e);
            return ERROR_GET_WINDOW_MANAGER;
        }
    }

    /**
     * Needs mWindowManager to be set, so it runs only after prepareWindowManager has succeeded,
     * both here and from the listener.
     */
    private float queryRefreshRate() {
        Display defaultDisplay = mWindowManager.getDefaultDisplay();
        // 当前刷新率；
        if (defaultDisplay != null) {
            return defaultDisplay.getRefreshRate();
        }
        return REFRESH_RATE_NOT_SET;
    }

    /**
     * The WindowManager comes first because queryRefreshRate needs it. The rate is stored before
     * the listener step, so it is set even if registration fails.
     */
    public int prepare() {
        Log.i(TAG, "prepare display");
        int err = prepareWindowManager();
        if (err != NO_ERROR) {
            return err;
        }
        // 当前刷新率；
        DisplayInfoQuery.sRefreshRate = queryRefreshRate();
        Log.i(TAG, "Display refresh rate: " + sRefreshRate);
        err = prepareDisplayManager();
        return err;
    }

    public void release() {
        Log.i(TAG, "prepare release");
        // mDisplayListener is not cleared, so a later prepare registers the same listener again.
        if (mDisplayListener != null) {
            mDisplayListener.unregister();
        }
    }

    /**
     * Returns -1.0 until some instance's prepare has run.
     */
    public static float getRefreshRate() {
        return sRefreshRate;
    }

    private static native void nativeInit();

    public final class DefaultDisplayListener implements DisplayManager.DisplayListener {
        private final DisplayManager mDisplayManager;

        public DefaultDisplayListener(DisplayManager displayManager) {
            mDisplayManager = displayManager;
        }

        @Override
        public void onDisplayAdded(int displayId) {

        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Events for other displays are ignored; the new rate goes into the shared volatile
            // field.
            if (displayId == Display.DEFAULT_DISPLAY) {
                // 仅更新默认显示器的刷新率；
                sRefreshRate = queryRefreshRate();
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {

        }

        public void register() {
            mDisplayManager.registerDisplayListener(this, mHandler);
        }

        public void unregister() {
            mDisplayManager.unregisterDisplayListener(this);
        }
    }
}
