/*
 * Builds statistics events for channel pages and sends them through the statistic service found at
 * the ARouter path "/statistic/service/base_event". sendEvent and sendPageEvent both merge the
 * source page info into the params and convert them with the service's event tracker.
 * sendPageEvent reports immediately and overrides pageID for codes 20180066 and 20180067.
 * reportEvent instead goes through ModelStat under module "99999".
 */
package app.series;

import android.content.Context;
import android.text.TextUtils;

import pageinfo.PageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import app.stat.StatisticsPageTracker;

import java.util.HashMap;
import java.util.Map;

public class StatisticReporter  {

    private static Map<String, String> getBaseParams() {
        // Each call looks up the service again through ARouter and returns its common params map.
        // reportPageInfo then adds to that map directly.
        return ((IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation()).getStatisticConfig().getCommonParams();
    }

    private static void sendEvent(Context appContext, String sceneType, String eventCode, SourcePageInfoEntity sourcePageInfo, Map<String, String> params) {
        IStatisticService statisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        params = SourcePageInfoEntity.addPageInfoCommonParam(sourcePageInfo, params);
        // Params are merged with page info before buildParams runs, so the tracker sees the page
        // fields as well.
        statisticService.reportEvent(appContext, sceneType, eventCode, statisticService.getEventTracker().buildParams(params));
    }

    public static void reportPageInfo(Context appContext,
                                      PageInfo pageInfo,
                                      SourcePageInfoEntity sourcePageInfo) {
        Map<String, String> params = getBaseParams();
        // Each page field is added only when it is non-null, so absent values never appear as
        // keys.
        if (pageInfo.getPageId() != null) {
            params.put("pageID", pageInfo.getPageId());
        }
        if (pageInfo.getChannelName() != null) {
            params.put("channelName", pageInfo.getChannelName());
        }
        if (pageInfo.getIdentity() != null) {
            params.put("identity", pageInfo.getIdentity());
        }
        if (pageInfo.getVideoId() != null) {
            params.put("videoID", pageInfo.getVideoId());
        }
        if (pageInfo.getName() != null) {
            params.put("name", pageInfo.getName());
        }
        if (pageInfo.getClassId() != null) {
            params.put("classID", pageInfo.getClassId());
        }
        if (pageInfo.getSource() != null) {
            params.put("source", pageInfo.getSource());
        }
        if (pageInfo.getOrderId() != null) {
            params.put("orderID", pageInfo.getOrderId());
        }
        sendEvent(appContext,
                "1007",
                "2707009",
                sourcePageInfo,
                params);
    }


    public static void reportModuleClick(Context appContext,
                                         UnifiedLongVideoCommonEntity entity, String paramStr, String type) {
        // The module type starts as "masonry_layout_waterfall" and is replaced by any non-empty
        // type. For example, type "hover_window_new" becomes the module type and also sets
        // clipFrom to "12".
        SourcePageInfoEntity pageInfo = entity.getReportContext().getSourcePageInfoEntity().copy();
        pageInfo.setModuleType("masonry_layout_waterfall");

        Map<String, String> params = UnifiedCommonHelper.INSTANCE.buildReportParamsWithItemTypes(entity, paramStr);
        if (!TextUtils.isEmpty(type)) {
            pageInfo.setModuleType(type);
            if (type.equals("hover_window_new")) {
                params.put("clipFrom", "12");
            }
        }
        sendPageEvent(appContext,
                "10001",
                "20180029",
                pageInfo,
                params);
    }

    /**
     * 统计上报
     *
     * @param context 上下文
     * @param params  上报相关参数
     */
    private static void sendSimpleEvent(Context context, String code, Map<String, String> params) {
        ModelStat.createModule(context, "99999", "-1")
                .setEventId(code)
                .putAll(params)
                .report();
    }

    public static void reportChannelTab(Context context,
                                        String channelName,
                                        String tab,
                                        boolean isTabChange,
                                        SourcePageInfoEntity pageInfo) {
        // A tab change returns before anything is sent; only calls with isTabChange false are
        // reported.
        if(isTabChange){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("channelName", channelName);
        params.put("tab", tab);
        sendPageEvent(context,
                "10004",
                "20180067",
                pageInfo,
                params);
    }

    /**
     * 上报搜索统计
     */
    public static void reportSearch(Context context,
                                    String tab,
                                    String query,
                                    SourcePageInfoEntity pageInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("tab", tab);
        params.put("query", query);
        params.put("source", "video");
        params.put("loc", "longChannel");
        sendPageEvent(context,
                "10004",
                "20180053",
                pageInfo,
                params);
    }




    /**
     * Goes through ModelStat with event id 20181005 rather than the statistic service.
     */
    public static void reportEvent(Context context, Map<String, String> params) {
        sendSimpleEvent(context, "20181005", params);
    }


    public static void reportModuleShow(Context context,
                                        UnifiedLongVideoCommonEntity entity, String paramStr){
        // Reuses the click event 20180029 with a null type, so the module type stays
        // "masonry_layout_waterfall" and clipFrom is not overridden.
        reportModuleClick(context,entity,paramStr,null);
    }

    public static void reportNoop(Context context, Map<String, String> params){

    }

    public static void reportTabShow(Context appContext, String tabContent, boolean selected,
                                     SourcePageInfoEntity sourcePageInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("tab", tabContent);
        // A selected tab sends 20180050. An unselected tab sends 20180066, which also gets the
        // pageID override in sendPageEvent.
        sendPageEvent(appContext,
                "10004",
                selected ? "20180050" : "20180066",
                sourcePageInfo,
                params);
    }

    private static void sendPageEvent(Context context, String sceneType, String code, SourcePageInfoEntity pageInfo, Map<String, String> params) {
        IStatisticService statisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        params = SourcePageInfoEntity.addPageInfoCommonParam(pageInfo, params);
        Map<String, String> map = statisticService.getEventTracker().buildParams(params);
        // pageID is replaced after buildParams, so the last page id from StatisticsPageTracker
        // wins over any pageID already in the params.
        if("20180066".equals(code) || "20180067".equals(code)){
            map.put("pageID", StatisticsPageTracker.INSTANCE.getLastPageId());
        }
        statisticService.reportEventImmediately(context, sceneType, code, map);
    }

    private static String toFlag(boolean flag) {
        return flag ? "1" : "0";
    }
}
