/*
 * Reports main tab bar events (button show, button click, bubble show) and a page-duration event
 * through ModelStat. Most methods use the context passed in. reportMyTabBarNumShow instead takes
 * the global context from AppContextHolder, so it needs no argument. Each call builds, fills and
 * reports one stat immediately.
 */
package com.heytap.mid_kit.common.stat_impl;

import android.content.Context;

import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.util.Map;

import app.AppContextHolder;

/**
 * 主Tab栏 模块统计辅助类
 * 如：主底Tab 菜单
 */
public class MainTabModelStatUtils {

    private static final String RED_DOT = "10015";

    /**
     * 底部Tab按钮显示（我的Tab）
     */
    public static void reportMyTabBarNumShow() {
        // Sends fixed values: TabName "MyTab" with a capital T and highlight as the string "1", in
        // group "10005". reportTabButtonBarShow uses the same event id but with group "10011", a
        // lowercase tabName key and an integer highlight.
        ModelStat.create(AppContextHolder.getInstance().getContext())
                .setEventId("20180121")
                .setEventGroup("10005")
                .put("TabName", "MyTab")
                .put("highlight", "1")
                .report();
    }

    /** Tab栏按钮点击 */
    public static void reportTabButtonBarClick(
            Context context,
            String tabName,
            String tabUrl,
            boolean highlight,
            int highlightNumber) {
        // highlight is sent as 1 for true and 0 for false, next to the caller's highlightNumber.
        ModelStat.create(context)
                .setEventId("20180122")
                .setEventGroup("10011")
                .put("tabName", tabName)
                .put("tabUrl", tabUrl)
                .putInt("highlight", highlight ? 1 : 0)
                .putInt("highlightNumber", highlightNumber)
                .report();
    }

    /** 最强评论详情页停留时长 */
    public static void reportStrikeCommentPageTime(
            Context context,
            SourcePageInfo sourcePageInfo,
            Map<String, String> map) {
        // map.remove takes categoryCode out of the caller's map to use as the event group. It is
        // therefore not sent again by putAll, and the caller's map no longer holds it afterwards.
        // sourcePageInfo and map must not be null. The remaining map entries are added after the
        // source-page fields.
        ModelStat.createPageWithSlot(
                context,
                sourcePageInfo.getPageID(),
                sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),
                sourcePageInfo.getPosition(),
                sourcePageInfo.getSlot())
                .setEventGroup(map.remove("categoryCode"))
                .setEventId("20180167")
                .put("pageDetail", sourcePageInfo.getPageDetail())
                .put("spageID", sourcePageInfo.getSPageID())
                .put("spageDetail", sourcePageInfo.getSPageDetail())
                .put("resType", sourcePageInfo.getResType())
                .put("resID", sourcePageInfo.getResID())
                .putAll(map)
                .report();
    }

    /**
     * 气泡展示
     */
    public static void reportTabBubbleShow(Context context, String tabName, String wording) {
        // tabName and wording are sent unchanged.
        ModelStat.create(context)
                .setEventId("20180097")
                .setEventGroup("10011")
                .put("tabName", tabName)
                .put("wording", wording)
                .report();
    }

    /**
     * Tab栏按钮栏展示
     */
    public static void reportTabButtonBarShow(
            Context context,
            String tabName,
            String tabUrl,
            boolean highlight,int highlightNumber) {
        // Same fields as reportTabButtonBarClick, sent under the show event id.
        ModelStat.create(context)
                .setEventId("20180121")
                .setEventGroup("10011")
                .put("tabName", tabName)
                .put("tabUrl", tabUrl)
                .putInt("highlight", highlight ? 1 : 0)
                .putInt("highlightNumber", highlightNumber)
                .report();
    }
}
