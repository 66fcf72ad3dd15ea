/*
 * Builds and sends analytics events for activity modules and for popup buttons. Module exposure
 * and click reports start from a parameter map filled from an ActivityInfoBean2, add module
 * fields, stamp the module type and ID onto the source page info, and pass both to
 * FilmEventReportUtil. Popup click, view and play reports fill a fresh PopupButtonStat and call
 * its matching report method. Each of these has shorter overloads that pass null for the trailing
 * arguments and reach the same full method.
 */
package app.statistics3;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.protocols.activity.IActivityService;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.stat.PopupButtonStat;

import app.statreport.FilmEventReportUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class StatisticsReporter {

    /**
     * Seven bean fields are copied unconditionally, so null fields become null values in the
     * HashMap; relatedVideoID is added only when endTime is non-empty.
     */
    private static Map<String, String> buildBaseParams(IActivityService.ActivityInfoBean2 activityInfoBean) {
        Map<String, String> params = new HashMap<>();
        params.put("source", activityInfoBean.subtitle);
        params.put("payType", activityInfoBean.jumpUrl);
        params.put("supply", activityInfoBean.startTime);
        params.put("videoID", activityInfoBean.id);
        params.put("name", activityInfoBean.type);
        params.put("classID", activityInfoBean.title);
        params.put("videoType", activityInfoBean.imageUrl);
        if (!TextUtils.isEmpty(activityInfoBean.endTime)) {
            params.put("relatedVideoID", activityInfoBean.endTime);
        }
        return params;
    }

    private static void sendStatistic(Context context, String eventId, String customType, SourcePageInfoEntity filmCurrentPageInfo, Map<String, String> params) {
        IStatisticService iStatisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        Map<String, String> combinedParams = SourcePageInfoEntity.addPageInfoCommonParam(filmCurrentPageInfo, params);
        iStatisticService.reportEvent(context, eventId, customType, iStatisticService.getEventTracker().buildEventParams(combinedParams));
    }

    /**
     * 模块曝光埋点
     *
     * @param context           context
     * @param activityInfoBean  模块实体
     * @param moduleType        模块类型
     * @param moduleId          模块ID
     * @param showTime          模块曝光时间
     * @param sourcePageInfo    sourcePageInfo
     */
    public static void reportModuleExposure(Context context, IActivityService.ActivityInfoBean2 activityInfoBean, String moduleType, String moduleId, String showTime,
                                            SourcePageInfoEntity sourcePageInfo) {
        // A null bean sends nothing; every other argument may be null and is passed along as it
        // is.
        if (activityInfoBean == null) {
            return;
        }

        Map<String, String> params = buildBaseParams(activityInfoBean);
        // 模块曝光时间
        params.put("showTime", showTime);
        // 模块类型
        params.put("moduleType", moduleType);
        // 模块ID
        params.put("moduleID", moduleId);
        // 来源页面信息更新
        if (sourcePageInfo != null) {
            // This changes the caller's page info, so later reports made with the same object
            // carry this module's type and ID; with a null page info the report is still sent.
            sourcePageInfo.setModuleType(moduleType);
            sourcePageInfo.setModuleID(moduleId);
        }

        FilmEventReportUtil.reportContentExposure(sourcePageInfo, params);
    }

    /**
     * 模块点击埋点
     *
     * @param context           context
     * @param activityInfoBean  模块实体
     * @param moduleType        模块类型
     * @param moduleId          模块ID
     * @param clickPosition     点击位置
     * @param sourcePageInfo    sourcePageInfo
     */
    public static void reportModuleClick(Context context, IActivityService.ActivityInfoBean2 activityInfoBean, String moduleType, String moduleId, String clickPosition,
                                         SourcePageInfoEntity sourcePageInfo) {
        // As with exposure, a missing bean means no click event.
        if (activityInfoBean == null) {
            return;
        }

        Map<String, String> params = buildBaseParams(activityInfoBean);
        // 模块类型
        params.put("moduleType", moduleType);
        // 模块ID
        params.put("moduleID", moduleId);
        // 点击位置
        params.put("clickPosition", clickPosition);
        // 来源页面信息更新
        if (sourcePageInfo != null) {
            sourcePageInfo.setModuleType(moduleType);
            sourcePageInfo.setModuleID(moduleId);
        }

        // The click report gets clickPosition where the exposure report gets showTime; the other
        // parameters are built the same way.
        FilmEventReportUtil.reportContentClick(sourcePageInfo, params);
    }

    /**
     * Builds one popup click event, storing channel in the picture field and the video type and
     * vid through setVideoParams with a null middle argument. A null or empty url leaves the deep
     * URL unset.
     */
    public static void reportClickEventFull(String vid, String positionType, String content,
                                            String dialogRegion, String channel, String url, String type, String
                                                        moduleType,String moduleID, Map<String, String> extraMap) {
        PopupButtonStat popupButtonStat = new PopupButtonStat();
        popupButtonStat.setPositionType(positionType);
        popupButtonStat.setContent(content);
        popupButtonStat.setDialogRegion(dialogRegion);
        popupButtonStat.setPicture(channel);
        popupButtonStat.setModuleType(moduleType);
        popupButtonStat.setModuleID(moduleID);
        if (!TextUtils.isEmpty(url)) {
            try {
                // URLDecoder turns "%2F" into "/" and "+" into a space; if decoding throws, such
                // as on a bad escape like "%zz", the raw url is stored instead.
                popupButtonStat.setDeepUrl(URLDecoder.decode(url, "utf-8"));
            } catch (Exception e) {
                popupButtonStat.setDeepUrl(url);
            }
        }
        popupButtonStat.setVideoParams(type, null, vid);
        // Extra parameters are added only when the map is non-null and non-empty.
        if(extraMap!=null && !extraMap.isEmpty()){
            popupButtonStat.addExtraParams(extraMap);
        }
        popupButtonStat.reportPopupAction23011104();
    }

    public static void reportClickEventWithType(String vid, String positionType, String content,
                                                String dialogRegion, String channel, String url, String type, String
                                            moduleType, String moduleID) {
        // Same click event with no extra parameters.
        reportClickEventFull(vid,  positionType, content,
                dialogRegion, channel,  url,  type,  moduleType,moduleID,null) ;
    }

    public static void reportClickEventBasic(String vid, String positionType, String content,
                                             String dialogRegion, String channel, String url, String type, String
                                                     moduleType) {
        // Passes a null module ID, then the chained call passes a null extra map.
        reportClickEventWithType(vid,  positionType, content,
                dialogRegion, channel,  url,  type,  moduleType,null) ;
    }

    /**
     * Builds a popup view event; unlike the click event it carries close type and close-button
     * name, and has no URL, dialog region or module ID.
     */
    public static void reportViewEventFull(String vid, String positionType, String content,
                                           String channel, String closeType, String clickCloseName, String type, String
                                                   moduleType,Map<String, String> extraMap) {
        PopupButtonStat popupButtonStat = new PopupButtonStat();
        popupButtonStat.setPositionType(positionType);
        popupButtonStat.setContent(content);
        popupButtonStat.setPicture(channel);
        popupButtonStat.setCloseType(closeType);
        popupButtonStat.setClickCloseName(clickCloseName);
        popupButtonStat.setVideoParams(type, null, vid);
        popupButtonStat.setModuleType(moduleType);
        if(extraMap!=null && !extraMap.isEmpty()){
            popupButtonStat.addExtraParams(extraMap);
        }
        popupButtonStat.reportPopupAction23011105();
    }

    public static void reportViewEventBasic(String vid, String positionType, String content,
                                            String channel, String closeType, String clickCloseName, String type, String
                                                    moduleType) {
        // Same view event with no extra parameters.
        reportViewEventFull(vid,positionType, content, channel,closeType,clickCloseName,type,moduleType,null);
    }

    /**
     * Builds a popup play event with session id and both button labels; the deep URL is decoded
     * the same way as in the click event, and detailTopDocId goes through setVideoDetailParams.
     */
    public static void reportPlayEventFull(String videoId, String sid, String positionType, String content,
                                           String closeLabel, String unCloseLabel, String channel, String url, String type, String
                                                   moduleType, String detailTopDocId) {
        PopupButtonStat popupButtonStat  = new PopupButtonStat();
        popupButtonStat .setSid(sid);
        popupButtonStat.setPositionType(positionType);
        popupButtonStat.setContent(content);
        popupButtonStat.setCloseButtonName(closeLabel);
        popupButtonStat.setUncloseButtonName(unCloseLabel);
        popupButtonStat.setPicture(channel);
        popupButtonStat.setModuleType(moduleType);
        if (!TextUtils.isEmpty(url)) {
            try {
                popupButtonStat.setDeepUrl(URLDecoder.decode(url, "utf-8"));
            } catch (Exception e) {
                popupButtonStat.setDeepUrl(url);
            }
        }
        popupButtonStat.setVideoDetailParams(type, null, videoId, detailTopDocId);
        popupButtonStat.reportPopupAction23011103();
    }

    public static void reportPlayEventBasic(String videoId, String sid, String positionType, String content,
                                            String closeLabel, String unCloseLabel, String channel, String url, String
                                                    type, String moduleType) {
        // Same play event with a null detailTopDocId.
        reportPlayEventFull(videoId,  sid, positionType,  content,  closeLabel,  unCloseLabel,  channel,  url,
                type, moduleType,  null);
    }
}
