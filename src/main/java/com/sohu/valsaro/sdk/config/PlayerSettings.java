package com.sohu.valsaro.sdk.config;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.util.CacheUtil;

/**
 * The player's user settings: the preferred definition (1 smooth, 2 SD, 4 HD, 8 Blu-ray, 16 4K,
 * as SHPlayer.setProperties maps them) and the default download directory, which
 * PreferencesManager stores.
 */
public class PlayerSettings {

    private static final String PREFER_DEFINITION = "preferDefinition";

    /** SD until the host sets another definition. */
    private static final int DEFAULT_DEFINITION = 2;

    public static int getPreferDefinition() {
        return CacheUtil.getInstance().getInt(ContextManager.getAppContext(), PREFER_DEFINITION,
                DEFAULT_DEFINITION);
    }

    public static void setPreferDefinition(int definition) {
        CacheUtil.getInstance().putInt(ContextManager.getAppContext(), PREFER_DEFINITION, definition);
    }

    /** The stored default download directory, "" when none was set. */
    public static String gettDefaultDownloadPath() {
        return PreferencesManager.getInstance().getDefaultDownloadDir();
    }

    public static void setDefaultDownloadPath(String path) {
        PreferencesManager.getInstance().setDefaultDownloadDir(path);
    }
}
