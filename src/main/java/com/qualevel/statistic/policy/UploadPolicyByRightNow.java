/*
 * Upload policy that, on each check, asks for every stored event of the app key to be uploaded
 * with the configured upload size.
 */
package com.qualevel.statistic.policy;

import com.qualevel.statistic.StatisticConfig;
import com.qualevel.statistic.bean.UploadCount;
import com.qualevel.statistic.db.StatisticSQLiteDB;

/**
 * 实时上传
 */
public class UploadPolicyByRightNow extends AbstractUpLoadPolicy {


    public UploadPolicyByRightNow(StatisticConfig mStatisticConfig) {
        super(mStatisticConfig);
    }

    @Override
    public UploadCount getUploadCount(String appKey) {
        UploadCount uploadCount = new UploadCount(0, 0);
        //获取事件数量
        int eventSize = StatisticSQLiteDB.getInstance(mStatisticConfig.getContext()).getEventsSize(appKey);
        //达到最大事件，清空所有事件
        if (eventSize >= 500) {
            clearAllEvents();
        } else if (eventSize >= 0) {
            uploadCount.setUploadAmount(eventSize);
            uploadCount.setUploadSize(mStatisticConfig.getUploadSize());
        }
        return uploadCount;
    }
}
