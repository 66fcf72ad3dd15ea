/*
 * Reports analytics events through ModelStat's fluent builder, one static method per fixed event
 * ID. Each method follows the same path. It opens a stat with createPageWithSlot, or createPage,
 * using the page, module and position values from SourcePageInfo. It then stamps the event ID,
 * sets the event group, copies the page and resource fields, merges the caller's itemData map and
 * calls report(). Most methods take the event group by removing the "categoryCode" entry from
 * itemData, which changes the caller's map and keeps that key out of the later putAll. The class
 * also holds one process-wide red-dot flag that a setter writes.
 */
package com.heytap.mid_kit.common.stat_impl;

import android.content.Context;

import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.util.Map;

import app.stat.StatisticsPageTracker;

public class NewMainModelStatUtils {
    private static final int UNKNOWN = -1;
    /**
     * Public, static and non-final, so any class can read or assign it directly as well as through
     * setHaveRedDot; it starts false and holds one value for the whole process.
     */
    public static boolean HAVE_RED_DOT = false;

    /**
     * 点击分享按钮事件
     */
    public static void clickShareBtn(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Chained-call arguments are evaluated left to right, so categoryCode is removed from
        // itemData before putAll copies the rest. A map without that key gives a null event group
        // through Map.remove. An unmodifiable map makes remove throw
        // UnsupportedOperationException. A null itemData or sourcePageInfo throws
        // NullPointerException before anything is reported.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180009")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    /**
     * 举报视频信息
     */
    public static void accuseAd(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData) {
        // Unlike the share event, this one adds no resType or resID fields; only the page detail
        // and source page fields come before the caller's itemData.
        ModelStat.createPageWithSlot(context, sourcePageInfo.getPageID(), sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(), sourcePageInfo.getPosition(), sourcePageInfo.getSlot())
                .setEventId("20210111")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail()).
                putAll(itemData).
                report();
    }

    /**
     *  点击刷新更多视频事件
     */
    public static void refreshEmptyRes(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Same field set as clickShareBtn, differing only in the event ID, so a change to the
        // common field layout has to be repeated in each method that copies it.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180003")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    /**
     *  点击不喜欢按钮上报事件
     */
    public static void noInterestClickReport(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // The page ID is read from the tracker singleton rather than from sourcePageInfo, so the
        // event takes whatever page StatisticsPageTracker holds as its last page at call time,
        // even if sourcePageInfo names another.
        StatisticsPageTracker pageDataTracker = StatisticsPageTracker.INSTANCE;
        // spageID also comes from the tracker, as its parent page ID, instead of
        // sourcePageInfo.getSPageID(). moduleID and modulePos are sent twice: once as
        // createPageWithSlot arguments and again as explicit fields, with modulePos written
        // through putInt.
        ModelStat.createPageWithSlot(context,pageDataTracker.getLastPageId(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180029")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID", pageDataTracker.getParentPageId())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID())
                .put("moduleID",sourcePageInfo.getModuleID())
                .putInt("modulePos",sourcePageInfo.getModulePos()).putAll(itemData)
                .report();
    }


    /**
     * 曝光“不喜欢按钮”上报事件
     */
    public static void noInterestExposureReport(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Uses the same tracker-based page ID and parent page ID as noInterestClickReport.
        StatisticsPageTracker pageDataTracker = StatisticsPageTracker.INSTANCE;
        // Unlike noInterestClickReport, no explicit moduleID or modulePos fields are added; the
        // rest of the field set matches the standard one.
        ModelStat.createPageWithSlot(context,pageDataTracker.getLastPageId(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("24110101")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID", pageDataTracker.getParentPageId())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    /**
     *
     * 点击作者区域事件
     */

    public static void reportPublisherClick(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData) {
        // Standard field set: page detail, source page ID and detail, resource type and ID, then
        // the remaining itemData entries.
        ModelStat.createPageWithSlot(context, sourcePageInfo.getPageID(), sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(), sourcePageInfo.getPosition(), sourcePageInfo.getSlot())
                .setEventId("20180068")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID())
                .putAll(itemData)
                .report();
    }


    //视频收藏上报
    public static void reportClickFavorite(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Identical in shape to reportPublisherClick; only the event ID differs.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180018")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }



    /**
     * 视频进度条上报
     */
    public static void reportSeek(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Same builder chain as reportClickFavorite with its own event ID; the caller's
        // categoryCode entry is consumed here too.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180021")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    /**
     * 视频音量上报
     */
    public static void reportVolume(Context context,SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Same fields as reportSeek; putAll and report() are simply joined on one line.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180022")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID())
                .putAll(itemData).report();
    }

    //视频亮度上报
    public static void reportBright(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Same chain as reportVolume with its own event ID.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180023")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }


    /**
     * 上报评论提交成功
     */
    public static void reportCommentSuc(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Uses the standard field set; the success and failure comment events differ only by event
        // ID.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180013")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    //评论提交失败
    public static void reportCommentFail(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Same fields as reportCommentSuc; only the event ID separates failure from success.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180014")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    //点击评论提交
    public static void reportSubmit(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Standard chain with its own event ID; itemData loses its categoryCode entry as in the
        // other methods.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180028")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    //上报获取评论失败
    public static void reportGetCommentFail(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Standard chain with its own event ID.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180010")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }


    /**
     * 点击收起评论页
     */
    public static void reportExpandComment(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Standard chain with its own event ID.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180011")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    //取消收藏
    public static void clickUnCollect(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Uses createPage, which takes no slot, and passes the literal "-1" where sibling methods
        // pass sourcePageInfo.getModuleID(). This event therefore carries neither the slot nor the
        // real module ID.
        ModelStat.createPage(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                "-1",sourcePageInfo.getPosition())
                .setEventId("20210010")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    //点击收藏
    public static void clickCollect(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Built the same way as clickUnCollect, with createPage and the "-1" module argument, but
        // with a different event ID.
        ModelStat.createPage(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                "-1",sourcePageInfo.getPosition())
                .setEventId("20180026")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    //举报上报
    public static void report(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // Standard createPageWithSlot chain with its own event ID.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20180027")
                .setEventGroup(itemData.remove("categoryCode"))
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }

    /**
     * Same effect as assigning HAVE_RED_DOT directly; each call overwrites the previous value.
     */
    public static void setHaveRedDot(boolean have){
        HAVE_RED_DOT = have;
    }

    /**
     * 新解锁的埋点
     */
    public static void reportLockStatusClick(Context context, SourcePageInfo sourcePageInfo, Map<String, String> itemData){
        // The event group is the fixed "10002" instead of the removed categoryCode. itemData is
        // therefore not changed here, and a categoryCode entry in it is sent as an ordinary field
        // by putAll.
        ModelStat.createPageWithSlot(context,sourcePageInfo.getPageID(),sourcePageInfo.getModulePos(),
                sourcePageInfo.getModuleID(),sourcePageInfo.getPosition(),sourcePageInfo.getSlot())
                .setEventId("20220001")
                .setEventGroup("10002")
                .put("pageDetail",sourcePageInfo.getPageDetail())
                .put("spageID",sourcePageInfo.getSPageID())
                .put("spageDetail",sourcePageInfo.getSPageDetail())
                .put("resType",sourcePageInfo.getResType())
                .put("resID",sourcePageInfo.getResID()).putAll(itemData)
                .report();
    }
}
