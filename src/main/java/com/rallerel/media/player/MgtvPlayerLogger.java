package com.rallerel.media.player;

/**
 * Where the player's engine sends its log lines: level 0 debug, 1 info, 2 warn, 3 error, with a
 * category and tag. The app registers one callback for all players.
 */
public class MgtvPlayerLogger {

    public interface OnLogCallback {
        void onLogCb(int level, String category, String tag, String msg);
    }

    private static volatile OnLogCallback sLogCallback;

    public static void setLogCallback(OnLogCallback callback) {
        sLogCallback = callback;
    }
}
