/*
 * Reads the player switches that MobileConfigManager saves in preferences: the merge flag is a
 * string where any value other than "0" counts as on, while P2P delay and TCP keep-alive are
 * booleans.
 */
package com.cyvenor.thirdsdk.config;

import com.rallerel.imgo.util.PreferencesUtil;

/**
 * 从本地配置读取播放器相关开关
 */
public class AppConfig2 {

    public static boolean isPlayerMergeEnabled() {
        String prefs = PreferencesUtil.getString("player_merge", "0");
        return !"0".equals(prefs);
    }

    public static String getPlayerMerge() {
        return PreferencesUtil.getString("player_merge", "0");
    }

    public static boolean isP2pDelayEnabled() {
        boolean prefs = PreferencesUtil.getBoolean("p2p_delay", false);
        return prefs;
    }

    public static boolean isTcpAliveEnabled() {
        // Defaults to true until a mobile config has been saved, unlike p2p_delay, which defaults
        // to false.
        boolean prefs = PreferencesUtil.getBoolean("tcp_alive",true);
        return prefs;
    }

}
