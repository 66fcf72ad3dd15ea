package com.qualevel.statistic.policy;

import com.qualevel.statistic.StatisticConfig;
import com.qualevel.statistic.bean.UploadCount;
import com.qualevel.statistic.db.StatisticSQLiteDB;

/**
 * An upload policy: from the stored events of an app key, decides how many to upload now.
 */
public abstract class AbstractUpLoadPolicy {

    protected final StatisticConfig mStatisticConfig;

    public AbstractUpLoadPolicy(StatisticConfig mStatisticConfig) {
        this.mStatisticConfig = mStatisticConfig;
    }

    public abstract UploadCount getUploadCount(String appKey);

    /**
     * Drops every stored event (the policies call it once the store holds too many).
     */
    protected void clearAllEvents() {
        StatisticSQLiteDB.getInstance(mStatisticConfig.getContext()).clearAllEvents();
    }
}
