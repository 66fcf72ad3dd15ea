/*
 * Returns true only when debugging is allowed (a debug build, or dev tools in release) and a
 * stored preference flag is also set.
 */
package com.heytap.yoli.plugin.searchvideo.stat;

import app.common3.BuildFlags;
import app.pref.PrefsHelper;

public class PluginEnvChecker {

    public static boolean isPluginEnable(String name) {
        return isPlugnCanDebug() && PrefsHelper.isActivityPluginPriorConfig();
    }

    public static boolean isPlugnCanDebug() {
        return BuildFlags.isDebug || BuildFlags.isDevToolsInRelease;
    }
}
