package com.qualevel.statistic;

import android.content.Context;

/**
 * The statistic SDK's upload settings that the upload policies read: the context its event
 * database lives in, how many events one upload carries, how many stored events start an upload
 * (by number) and how long the oldest event may wait (by time span, in milliseconds).
 */
public class StatisticConfig {

    private final Context context;
    private final int uploadSize;
    private final int maxNum;
    private final long timeSpan;

    public StatisticConfig(Context context, int uploadSize, int maxNum, long timeSpan) {
        this.context = context.getApplicationContext();
        this.uploadSize = uploadSize;
        this.maxNum = maxNum;
        this.timeSpan = timeSpan;
    }

    public Context getContext() {
        return context;
    }

    public int getUploadSize() {
        return uploadSize;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public long getTimeSpan() {
        return timeSpan;
    }
}
