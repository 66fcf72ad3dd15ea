package com.heytap.yoli.plugin.detailfeed.album.album.stat;

import android.content.Context;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;

/**
 * Statistics of the feature pages (albums and topics): page entry and stay time, in the form of
 * HotSpotStatUtils. isTopic tells which of the two pages reports.
 */
public class FeatureModeStatUtils {

    private static final String PAGE_ALBUM = "6003";
    private static final String PAGE_TOPIC = "6004";
    private static final String EVENT_GROUP = "10012";
    private static final String EVENT_ENTER = "20180004";
    private static final String EVENT_STAY = "20180005";

    private static String pageId(boolean isTopic) {
        return isTopic ? PAGE_TOPIC : PAGE_ALBUM;
    }

    /**
     * The page has been entered.
     */
    public static void stateEnter(Context context, boolean isTopic, String featureId) {
        ModelStat.createPage(context, pageId(isTopic), -1, "-1", -1)
                .setEventGroup(EVENT_GROUP)
                .setEventId(EVENT_ENTER)
                .put("conpoID", featureId)
                .report();
    }

    /**
     * How long the page stayed in front; viewTime is passed through as the caller's string.
     *
     * @param type    kind of the feature page
     * @param from    how the page was opened (AlbumTool.getStatStr)
     * @param fromId  channel the page was opened from
     */
    public static void stayTime(Context context, String viewTime, String featureId, String type,
                                String from, String fromId, boolean isTopic) {
        ModelStat.createPage(context, pageId(isTopic), -1, "-1", -1)
                .setEventGroup(EVENT_GROUP)
                .setEventId(EVENT_STAY)
                .put("conpoID", featureId)
                .put("viewTime", viewTime)
                .put("type", type)
                .put("from", from)
                .put("fromID", fromId)
                .report();
    }
}
