package com.qualevel.statistic;

/**
 * The statistic SDK's debug log.
 */
public final class StatisticLog {

    private static final String TAG = "Statistic";

    private StatisticLog() {
    }

    public static void Log(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
