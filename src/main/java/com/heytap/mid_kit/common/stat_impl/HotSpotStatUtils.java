/*
 * Reports statistics events for the page with id "6005" through ModelStat, all in event group
 * "10012". Each method builds a fresh page stat, adds the content id under conpoID along with its
 * own fields, and reports straight away.
 */
package com.heytap.mid_kit.common.stat_impl;

import android.content.Context;

import com.heytap.yoli.component.statistic_api.stat.ModelStat;

/**
 * 热点评论相关统计
 */
public class HotSpotStatUtils {

    /**
     * 热点评论列表页(6005)页进入
     */
    public static void stateEnter(Context context, String conpoID) {
        // The entry and stay-time events pass -1 as the third page argument, while the subscribe
        // events pass 1.
        ModelStat.createPage(context, "6005", -1, "-1", -1)
                .setEventGroup("10012")
                .setEventId("20180004")
                .put("conpoID", conpoID)
                .report();
    }

    /**
     * 热点评论列表页(6005)停留时长
     */
    public static void stayTime(Context context, String viewTime, String conpoID) {
        // viewTime is sent in whatever format the caller gives; nothing is converted here.
        ModelStat.createPage(context, "6005", -1, "-1", -1)
                .setEventGroup("10012")
                .setEventId("20180005")
                .put("conpoID", conpoID)
                .put("viewTime", viewTime)//停留时长
                .report();
    }

    /**
     * 热点评论列表页(6005)探索用户订阅
     *
     * @param pageUrl   页面url
     * @param pageTitle 页面名称
     */
    public static void exploreSubscribe(Context context, String conpoID, String pageUrl, String pageTitle) {
        // pageUrl and pageTitle are sent as given next to conpoID.
        ModelStat.createPage(context, "6005", 1, "-1", -1)
                .setEventGroup("10012")
                .setEventId("20180011")
                .put("conpoID", conpoID)
                .put("pageUrl", pageUrl)
                .put("pageTitle", pageTitle)
                .report();
    }

    /**
     * 热点评论列表页(6005)点击订阅
     *
     * @param pageUrl   页面url
     * @param pageTitle 页面名称
     */
    public static void clickSubscribe(Context context, String conpoID, String pageUrl, String pageTitle, int subscribed) {
        // Same fields as exploreSubscribe under a different event id, plus subscribed as an
        // integer.
        ModelStat.createPage(context, "6005", 1, "-1", -1)
                .setEventGroup("10012")
                .setEventId("20180012")
                .put("conpoID", conpoID)
                .put("pageUrl", pageUrl)
                .put("pageTitle", pageTitle)//页面名称
                .putInt("subscribed", subscribed)
                .report();
    }
}
