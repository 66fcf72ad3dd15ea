/*
 * Keeps three shared static timestamps. startTiming clears all three and then stamps only playTime
 * with the current wall-clock time; docTime and exposeTime stay zero until other code sets them.
 */
package com.heytap.yoli.component.utils;

public class PlayDocExposeTimer {
    public static final String TAG = "e2";

    public static final String PLAY_KEY = PlayDocExposeTimer.class.getSimpleName() + ".Play";
    public static final String DOC_KEY = PlayDocExposeTimer.class.getSimpleName() + ".Doc";
    public static final String EXPOSE_KEY = PlayDocExposeTimer.class.getSimpleName() + ".Expose";

    public static long playTime = 0;
    public static long docTime = 0;
    public static long exposeTime = 0;

    public static void startTiming() {
        resetTimes();
        playTime = System.currentTimeMillis();
    }

    public static void resetTimes() {
        playTime = 0;
        docTime = 0;
        exposeTime = 0;
    }
}
