/*
 * Upload policy driven by age: when the oldest stored event for the app key is at least the
 * configured span old, it asks for all stored events to be uploaded.
 */
package com.qualevel.statistic.policy;

import com.qualevel.statistic.StatisticConfig;
import com.qualevel.statistic.StatisticLog;
import com.qualevel.statistic.bean.UploadCount;
import com.qualevel.statistic.db.StatisticSQLiteDB;

/**
 * 按时间区间上传
 */
public class UploadPolicyByTimeSpan extends AbstractUpLoadPolicy {

    public UploadPolicyByTimeSpan(StatisticConfig mStatisticConfig) {
        super(mStatisticConfig);
    }

    @Override
    public UploadCount getUploadCount(String appKey) {
        UploadCount uploadCount = new UploadCount(0, 0);
        //获取上一次最早的事件的时间
        long olderTimeStamp = StatisticSQLiteDB.getInstance(mStatisticConfig.getContext()).getOlderEventTime(appKey);

        //和当前时间比对，如果距离最早一条事件超过时间间隔未上报，则上报
        long timeSpan = System.currentTimeMillis() - olderTimeStamp;
        StatisticLog.Log("addEvent----olderEventTime:" + olderTimeStamp+"---timeSpan:"+timeSpan);
        // With a span of 60000 ms, an oldest event 90000 ms old passes; one 30000 ms old returns
        // 0/0 without counting events.
        if (timeSpan >= mStatisticConfig.getTimeSpan()) {
            int eventSize = StatisticSQLiteDB.getInstance(mStatisticConfig.getContext()).getEventsSize(appKey);
            //达到最大事件，清空所有事件
            if (eventSize >= 500) {
                clearAllEvents();
                // After clearing, amount becomes 0 but the upload size is still filled in, unlike
                // UploadPolicyByNum, which leaves both at 0.
                eventSize = 0;
            }
            uploadCount.setUploadAmount(eventSize);
            uploadCount.setUploadSize(mStatisticConfig.getUploadSize());

        }
        return uploadCount;
    }
}
