/*
 * Stand-in for the maker's framework class com.oplus.util.OplusCommonConfig (the system's common
 * config service). Off the maker's OS no such service runs: no config is accepted.
 */
package com.oplus.util;

import android.os.Bundle;

public class OplusCommonConfig {

    private static final OplusCommonConfig INSTANCE = new OplusCommonConfig();

    public static OplusCommonConfig getInstance() {
        return INSTANCE;
    }

    /** Hands a config bundle to the system service; there is none here, so nothing is taken. */
    public boolean putConfigInfo(String configName, Bundle bundle, int userId) {
        return false;
    }
}
