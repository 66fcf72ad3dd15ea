package com.sohu.sohuvideo.sdk.solib;

import android.text.TextUtils;

import com.sh.playersdk.IPluginContext;

import java.io.File;

import com.sohu.valsaro.sdk.util.LogManager;

/**
 * Whether the player's native library can be used on this device: {@link #init} tries to load it
 * once (from the host's library directory when the host names one, else from the app's own
 * libraries); the player is supported only when that worked.
 */
public class SoLibManager {
    private static final String TAG = "SoLibManager";
    /** The player's native library, as the player itself loads it. */
    public static final String PLAYER_LIB = "sofaplayer";

    private static volatile SoLibManager sInstance;
    private volatile boolean initialized;
    private volatile boolean supported;

    public static SoLibManager getInstance() {
        if (sInstance == null) {
            synchronized (SoLibManager.class) {
                if (sInstance == null) {
                    sInstance = new SoLibManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void init(IPluginContext pluginContext) {
        if (initialized) {
            return;
        }
        initialized = true;
        String soLibPath = pluginContext == null ? null : pluginContext.getSoLibPath();
        try {
            if (!TextUtils.isEmpty(soLibPath)) {
                System.load(new File(soLibPath, System.mapLibraryName(PLAYER_LIB)).getAbsolutePath());
            } else {
                System.loadLibrary(PLAYER_LIB);
            }
            supported = true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            supported = false;
            LogManager.w(TAG, "native player library not available: " + e.getMessage());
        }
    }

    /** True once {@link #init} loaded the player's native library. */
    public boolean isSupportSohuPlayer() {
        return supported;
    }
}
