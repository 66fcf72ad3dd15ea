/*
 * Sends statistics events for floating views and in-app push dialogs through ModelStat. Each
 * method builds a page stat for the given page id, sets a fixed event group and id, adds its
 * fields and reports at once. Nothing is kept between calls.
 */
package com.heytap.mid_kit.common.stat_impl;

import android.content.Context;

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

/**
 * 浮窗相关统计
 */
public class ClientPushStatUtils {
    /**
     * Placeholder passed for the numeric page-stat arguments these events leave unset.
     */
    private final static int UNKNOWN = -1;

    /**
     * 关闭浮窗
     */
    public static String CATEGORY_CLOSEBUOY = "CloseBuoy";
    /**
     * 关闭底部资源位
     */
    public static String CATEGORY_CLOSEBOTTOM = "CloseBottom";
    /**
     * 浮窗资源位
     */
    public static String CATEGORY_BUOYRESOURCE = "BuoyResource";
    /**
     * 底部资源位
     */
    public static String CATEGORY_BOTTOMRESOURCE = "BottomResource";

    /**
     * 浮窗曝光
     */
    public static void floatingViewShow(Context context, String pageId, String category) {
        // The show and click events share event group "10001" and differ only in event id;
        // category is sent unchanged.
        ModelStat.createPage(context, pageId, UNKNOWN, "", UNKNOWN)
                .setEventGroup("10001")
                .setEventId("20180030")
                .put("category", category)
                .report();
    }

    /**
     * 浮窗点击
     */
    public static void floatingViewClick(Context context, String pageId, String category) {
        ModelStat.createPage(context, pageId, UNKNOWN, "", UNKNOWN)
                .setEventGroup("10001")
                .setEventId("20180031")
                .put("category", category)
                .report();
    }

    /**
     * 弹窗曝光
     */
    public static void clientPushShow(Context context, String pageId, ClientPushInfo info) {
        // info is dereferenced, so it must not be null. This event uses group "10011", unlike the
        // floating-view events, and always sends category "inapppush".
        ModelStat.createPage(context, pageId, UNKNOWN, "", UNKNOWN)
                .setEventGroup("10011")
                .setEventId("20180007")
                .putInt("guideID", info.getPushId())//弹窗id
                .put("pageUrl", info.getJumpValue())//推送到目标页url
                .put("category", "inapppush")//应用内推送
                .report();
    }
}
