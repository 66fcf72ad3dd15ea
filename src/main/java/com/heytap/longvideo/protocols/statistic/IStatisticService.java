/*
 * Declares two event-report methods with identical parameters (context, event id, group id, string
 * extras), one named as immediate, plus accessors for play and general statistic parameter
 * objects.
 */
package com.heytap.longvideo.protocols.statistic;

import android.content.Context;

import com.heytap.longvideo.protocols.framework.IService;

import java.util.Map;

import statistic.PlayStatisticParams;
import statistic.StatisticParams;

/**
 * 数据统计事件上报接口
 */
public interface IStatisticService extends IService {
    void reportEvent(Context context,
                     String eventId,
                     String groupId,
                     Map<String, String> extras);

    void reportEventImmediately(Context context,
                                String eventId,
                                String groupId,
                                Map<String, String> extras);

    PlayStatisticParams getStatisticConfig();

    StatisticParams getEventTracker();
}
