/*
 * Upload policy based on event count: it returns a zero UploadCount unless the stored events for
 * the app key reach the configured maximum, and clears all events once 500 are stored.
 */
package com.qualevel.statistic.policy;

import com.qualevel.statistic.StatisticConfig;
import com.qualevel.statistic.StatisticLog;
import com.qualevel.statistic.bean.UploadCount;
import com.qualevel.statistic.db.StatisticSQLiteDB;

/**
 * 按数量上传
 */
public class UploadPolicyByNum extends AbstractUpLoadPolicy {


    @Override
    public UploadCount getUploadCount(String appKey) {
        UploadCount uploadCount = new UploadCount(0, 0);
        //获取事件数量
        int eventSize = StatisticSQLiteDB.getInstance(mStatisticConfig.getContext()).getEventsSize(appKey);
        //达到最大事件，清空所有事件
        if (eventSize >= 500) {
            clearAllEvents();
        } else if (eventSize >= mStatisticConfig.getMaxNum()) {
            uploadCount.setUploadAmount(eventSize);
            uploadCount.setUploadSize(mStatisticConfig.getUploadSize());
        }

        StatisticLog.Log("check----label:" + appKey + "---amount:" + uploadCount.getUploadAmount() + "---uploadSize:" + uploadCount.getUploadSize()+"---eventSize:"+eventSize);

        return uploadCount;
    }

    public UploadPolicyByNum(StatisticConfig mStatisticConfig) {
        super(mStatisticConfig);
    }
}
