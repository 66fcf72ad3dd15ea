// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. There is no media engine behind it: a player accepts its source,
// reports itself prepared with an unknown (zero) duration, and renders nothing.
package com.oplus.tblplayer;

import android.content.Context;

import com.oplus.tblplayer.config.GlobalsConfig;
import com.oplus.tblplayer.config.PlayerConfiguration;

public final class TBLPlayerManager {
    private static GlobalsConfig globalsConfig;

    private TBLPlayerManager() {
    }

    public static void initGlobals(Context context, GlobalsConfig config) {
        globalsConfig = config;
    }

    public static GlobalsConfig getGlobalsConfig() {
        return globalsConfig;
    }

    public static IMediaPlayer createPlayer(Context context) {
        return new AbsentMediaPlayer();
    }

    public static IMediaPlayer createPlayer(Context context, PlayerConfiguration configuration) {
        return new AbsentMediaPlayer();
    }

    public static IMediaPlayer createPlayer(Context context, int playerType, PlayerConfiguration configuration) {
        return new AbsentMediaPlayer();
    }
}
