/*
 * Builds and sends statistics events for long-video pages: content and non-content clicks and
 * exposures, custom events, app start, appointment and subscription. Each click or exposure method
 * writes page-info and detail fields into the caller's params map and passes it through
 * StatReporter2 into a ContentStatBuilder, which sends the event. Wrapper methods first normalise
 * params by adding a default category, a show time and "-1" for blank module ids. App start,
 * appointment and subscription events go through the statistic service routed at
 * "/statistic/service/base_event". That service's event tracker adds common params and holds the
 * one-shot start flag. Caller maps are changed in place.
 */
package app.statreport;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.protocols.statistic.IStatisticService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;
import com.heytap.yoli.component.stat.ContentStatBuilder;

import app.common3.BuildFlags;
import logging.AppLog;
import app.service.ServiceRouter;
import statistic.PlayStatisticParams;
import statreport.StatReporter2;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class FilmEventReportUtil {

    private static final String TAG = "FilmCommonEventReportUtil";


    /**
     * Writes the four detail-page fields from the page info into params, overwriting any caller
     * values under those keys. It runs before the params pass, so these fields reach the builder,
     * and its "moduleOpen" value is the one the click methods test afterwards.
     */
    private static void fillDetailParams(SourcePageInfoEntity sourcePageInfoEntity, Map<String, String> params) {

        params.put("detailTopdocID", sourcePageInfoEntity.getDetailTopDocID());
        params.put("detailTopProgramStatus", sourcePageInfoEntity.getDetailTopProgramStatus());
        params.put("lvDetailNumber", sourcePageInfoEntity.getLvDetailNumber());
        params.put("moduleOpen", sourcePageInfoEntity.getModuleOpen());
    }


    /**
     * The map comes from the routed service's play statistics config; the FilmPlayStatistics shown
     * builds a new map on each call. Appointment and subscription reports then put caller params
     * on top of it.
     */
    private static Map<String, String> getBaseEventParams() {
        Map<String, String> params;
        // Resolves the service through ARouter by the route path that StatisticServiceImpl is
        // annotated with.
        IStatisticService iStatisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        PlayStatisticParams statisticParams = iStatisticService.getStatisticConfig();
        params = statisticParams.buildPlayParams();
        return params;
    }

    /**
     * 内容点击埋点上报
     */
    public static void reportContentClick(SourcePageInfoEntity sourcePageInfoEntity,
                                          Map<String, String> params) {
        // Returns with a debug log when there is no page info or params is empty. params itself
        // must be non-null, since isEmpty is called on it.
        if (sourcePageInfoEntity == null || params.isEmpty()) {
            AppLog.debug(TAG, "内容点击埋点上报失败");
            return;
        }

        // Position comes from the page info only when the caller left it absent or mapped to null;
        // an explicit caller value wins.
        if (params.get("position") == null) {
            params.put("position", sourcePageInfoEntity.getPosition());
        }

        ContentStatBuilder builder = new ContentStatBuilder();

        // Page-info statistics are filled first; detail fields are added to params afterwards, so
        // only the params pass that follows carries them into the builder.
        StatReporter2.fillStatisticsFromPageInfo(builder, sourcePageInfoEntity, params);

        fillDetailParams(sourcePageInfoEntity, params);

        StatReporter2.fillStatisticsFromParams(builder, params);

        // Adds "miniWindow" as "1" while picture-in-picture mode is active, else "0". Only this
        // click variant adds the flag.
        IPipManagerService iPipManagerService = ServiceRouter.getService(IPipManagerService.class);
        builder.addParam("miniWindow", iPipManagerService.isInPipMode() ? "1" : "0");

        // A non-empty moduleOpen other than "0" (for example "1") reports with true; null, "" or
        // "0" take the default click report. Because fillDetailParams just overwrote moduleOpen,
        // the page info's value decides, not the caller's.
        if (!TextUtils.isEmpty(params.get("moduleOpen")) && !"0".equals(params.get("moduleOpen"))) {
            builder.reportNormalContentClick(true);

        } else {
            builder.reportNormalContentClickDefault();
        }

    }

    /**
     * 内容点击埋点上报
     */
    public static void reportContentClickWithExtra(
            SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params, Map<String, String> subsetparams) {
        // Same guard as reportContentClick: no page info or empty params drops the event, and
        // params must be non-null.
        if (sourcePageInfoEntity == null || params.isEmpty()) {
            AppLog.debug(TAG, "内容点击埋点上报失败");
            return;
        }

        if (params.get("position") == null) {
            params.put("position", sourcePageInfoEntity.getPosition());
        }

        ContentStatBuilder builder = new ContentStatBuilder();

        StatReporter2.fillStatisticsFromPageInfo(builder, sourcePageInfoEntity, params);
        fillDetailParams(sourcePageInfoEntity, params);
        StatReporter2.fillStatisticsFromParams(builder, params);
        // Extras are added after the params pass and skipped only when null; an empty map is still
        // passed on. Unlike reportContentClick, this variant adds no miniWindow flag.
        if (subsetparams != null) {
            builder.addParams(subsetparams);
        }

        // The same moduleOpen rule as reportContentClick, again reading the value fillDetailParams
        // wrote from the page info.
        if (!TextUtils.isEmpty(params.get("moduleOpen")) && !"0".equals(params.get("moduleOpen"))) {
            builder.reportNormalContentClick(true);

        } else {
            builder.reportNormalContentClickDefault();
        }

    }

    /**
     * 内容曝光埋点上报
     */
    public static void reportContentExposure(SourcePageInfoEntity sourcePageInfoEntity, Map<String, String> params) {

        // Only the page info is checked here; params must be non-null, because it is written and
        // queried below.
        if (sourcePageInfoEntity == null) {
            AppLog.debug(TAG, "内容曝光埋点上报失败");
            return;
        }
        ContentStatBuilder builder = new ContentStatBuilder();


        StatReporter2.fillStatisticsFromPageInfo(builder, sourcePageInfoEntity, params);
        fillDetailParams(sourcePageInfoEntity, params);
        StatReporter2.fillStatisticsFromParams(builder, params);

        // Module reporting stays on unless params contains the key "disableModuleReport"; the
        // key's mere presence turns it off, whatever its value, even null.
        builder.reportNormalContentExposure(!params.containsKey("disableModuleReport"));

    }

    /**
     * 内容曝光埋点上报
     */
    public static void reportContentExposureWithExtra(SourcePageInfoEntity sourcePageInfoEntity,
                                                      Map<String, String> params,
                                                      Map<String, String> subsetparams) {

        if (sourcePageInfoEntity == null) {
            AppLog.debug(TAG, "内容曝光埋点上报失败");
            return;
        }
        ContentStatBuilder builder = new ContentStatBuilder();
        StatReporter2.fillStatisticsFromPageInfo(builder, sourcePageInfoEntity, params);
        fillDetailParams(sourcePageInfoEntity, params);
        StatReporter2.fillStatisticsFromParams(builder, params);

        // Extras are added only when they are both non-null and non-empty.
        if (!(subsetparams==null||subsetparams.isEmpty())){
            builder.addParams(subsetparams);
        }
        builder.reportNormalContentExposure(!params.containsKey("disableModuleReport"));
    }

    /**
     * 非内容埋点上报
     */
    public static void reportNonContentClick(
            ContentStatBuilder extraL,
            SourcePageInfoEntity sourcePageInfoEntity, Map<String, String> params,
            boolean aflag) {

        // A caller-supplied builder is reused, so anything it already holds is reported together
        // with the page info. Otherwise a new builder is made. The filter pass is used here
        // instead of the params pass that the content methods use.
        if (sourcePageInfoEntity == null) {
            AppLog.debug(TAG, "非内容(按钮等)点击埋点上报失败");
            return;
        }
        if (extraL == null) {
            extraL = new ContentStatBuilder();
        }
        StatReporter2.fillStatisticsFromPageInfo(extraL, sourcePageInfoEntity, params);
        fillDetailParams(sourcePageInfoEntity, params);
        StatReporter2.fillFilterStatistics(extraL, params);

        // Both branches pass the caller's aflag, so the moduleOpen value does not change what is
        // reported here.
        if (!TextUtils.isEmpty(params.get("moduleOpen")) && !"0".equals(params.get("moduleOpen"))) {
            extraL.reportNormalContentClick(aflag);

        } else {
            extraL.reportNormalContentClick(aflag);
        }

    }
    /**
     * 非内容埋点上报
     *
     */
    public static void reportNonContentExposure(
            SourcePageInfoEntity sourcePageInfoEntity, Map<String, String> params
    ) {

        if (sourcePageInfoEntity == null) {
            AppLog.debug(TAG, "非内容(按钮等)曝光埋点上报失败");
            return;
        }
        // Always uses a fresh builder, then follows the same page-info, detail and filter order as
        // reportNonContentClick.
        ContentStatBuilder extraL =  new ContentStatBuilder();

        StatReporter2.fillStatisticsFromPageInfo(extraL, sourcePageInfoEntity, params);
        fillDetailParams(sourcePageInfoEntity, params);
        StatReporter2.fillFilterStatistics(extraL, params);


        // Same "disableModuleReport" presence rule as the content exposure methods.
        extraL.reportNormalContentExposure(!params.containsKey("disableModuleReport"));

    }

    /**
     * Merges the page-info common params into params through
     * SourcePageInfoEntity.addPageInfoCommonParam; reportAppStart passes null page info here. The
     * tracker's buildParams then stamps the common keys onto the merged map and splits page ids,
     * and the service sends the result.
     */
    private static void reportEvent(Context context, String groupID, String eventId,
                                    SourcePageInfoEntity sourcePageInfoEntity,
                                    Map<String, String> params) {
        IStatisticService iStatisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();
        Map<String, String> reportparams = SourcePageInfoEntity.addPageInfoCommonParam(sourcePageInfoEntity, params);
        iStatisticService.reportEvent(context, groupID, eventId, iStatisticService.getEventTracker().buildParams(reportparams));
    }

    /**
     * 自定义事件
     */
    public static void reportCustomEvent(String groupID, String eventId,
                                         Map<String, String> params,
                                         SourcePageInfoEntity sourcePageInfoEntity) {
        // There is no null check on the page info. params goes through the filter pass and is also
        // added whole by addParams, and the event is sent with both flags false.
        ContentStatBuilder extraL = new ContentStatBuilder();
        StatReporter2.fillStatisticsFromPageInfo(extraL, sourcePageInfoEntity, params);
        StatReporter2.fillFilterStatistics(extraL, params);
        extraL.addParams(params);
        extraL.reportEvent(groupID, eventId, false, false);
    }

    /**
     * Null params drops the event silently. Otherwise category defaults to "longVideo", a blank
     * smoduleID becomes "-1", and extra is created when null.
     */
    public static void reportContentClickWithParams(
            Context   context,
            SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params,
            Map<String, String> extra
    ) {

        if (params == null) {
            return;
        }
        if (params.get("category") == null) {
            params.put("category", "longVideo");
        }

        // Only a present but empty smoduleID changes: "" becomes "-1", while an absent key or a
        // value such as "5" is left alone.
        if (params.get("smoduleID") != null && TextUtils.isEmpty(params.get("smoduleID"))) {
            params.put("smoduleID", "-1");
        }
        if (extra == null) {
            extra = new HashMap<>();
        }

        // Copies listVideoType into the extras, so it is also added to the builder through
        // addParams; a null value is copied as null.
        if (params.containsKey("listVideoType")) {
            extra.put("listVideoType", params.get("listVideoType"));
        }

        if (params.containsKey("listVideoType")) {
            extra.put("listVideoType", params.get("listVideoType"));
        }
        // By now params holds at least "category", so the isEmpty guard in the callee cannot
        // trigger; only null page info stops the report.
        FilmEventReportUtil.reportContentClickWithExtra(sourcePageInfoEntity, params, extra);
    }

    public static void reportContentClickWithoutExtra(
            Context   context, SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params) {
        // Passes null extras, which reportContentClickWithParams replaces with a new map.
        reportContentClickWithParams(context, sourcePageInfoEntity, params, null);

    }

    /**
     * Null params is replaced by an ArrayMap, so exposures are still reported. showTime is stored
     * as its decimal string, for example 1500 becomes "1500".
     */
    public static void reportContentExposureWithTime(
            Context  context, long showTime,
            SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params,
            Map<String, String> extra
    ) {
        if (params == null) {
            params = new ArrayMap<>();
        }

        params.put("showTime", String.valueOf(showTime));

        if (params.get("category") == null) {
            params.put("category", "longVideo");
        }

        if (params.get("smoduleID") != null && TextUtils.isEmpty(params.get("smoduleID"))) {
            params.put("smoduleID", "-1");
        }

        //moduleID 为空字符串时处理为-1
        if (params.get("moduleID") != null && TextUtils.isEmpty(params.get("moduleID"))) {
            params.put("moduleID", "-1");
        }

        // Null or empty extras are skipped by the callee.
        FilmEventReportUtil.reportContentExposureWithExtra(sourcePageInfoEntity, params, extra);

    }

    public static void reportContentExposureWithTimeOnly(
            Context  context, long showTime, SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params) {
        reportContentExposureWithTime(context, showTime, sourcePageInfoEntity, params, null);

    }

    /**
     * Adds showTime and a default category like the content variant, but leaves the module ids as
     * they are.
     */
    public static void reportNonContentExposureWithTime(
            long showTime,
            SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params
    ) {
        if (params == null) {
            params = new ArrayMap<>();
        }

        params.put("showTime", String.valueOf(showTime));

        if (params.get("category") == null) {
            params.put("category", "longVideo");
        }

        FilmEventReportUtil.reportNonContentExposure(sourcePageInfoEntity, params);


    }


    public static void reportNonContentClickWithState(
            @Nullable Context   context,
            SourcePageInfoEntity sourcePageInfoEntity,
            Map<String, String> params,
            boolean aflag) {
        // Returns silently when params or page info is null, before reportNonContentClick would
        // log; a fresh builder is always used.
        if (params == null || sourcePageInfoEntity == null) {
            return;
        }
        reportNonContentClick(null, sourcePageInfoEntity, params, aflag);

    }

    /**
     * pageID is set to topId and startMode to its decimal string, for example 1 becomes "1".
     */
    public static void reportAppStart(Context context, int startMode, String topId) {
        Map<String, String> params = new HashMap<>();
        params.put("pageID", topId);

        params.put("startMode", String.valueOf(startMode));

        IStatisticService iStatisticService = (IStatisticService) ARouter.getInstance().build("/statistic/service/base_event").navigation();

        //只记录第一次启动
        if (!iStatisticService.getEventTracker().isReportEnabled()) {
            if (BuildFlags.isDebug) {
                AppLog.debug(TAG, "非首次启动,不记录");
            }

            return;
        }

        //上报完首次 则停止上报
        iStatisticService.getEventTracker().setReportEnabled(false);

        // openFromID is added only when the tracker's source key is non-empty.
        if (!TextUtils.isEmpty(iStatisticService.getEventTracker().getSourceKey())) {

            params.put("openFromID", iStatisticService.getEventTracker().getSourceKey());
        }


        // No page info is attached to the app start event.
        reportEvent(context, "1000", "2700001", null, params);

    }


    public static void reportAppointment(Context context, boolean enable, Map<String, String> params,
                                         SourcePageInfoEntity sourcePageInfoEntity) {
        // Caller params override base play params on shared keys. appointmentType is written last
        // as "1" or "0", so it overrides any caller value.
        Map<String, String> params1 = getBaseEventParams();
        if (params != null && !params.isEmpty()) {
            params1.putAll(params);
        }
        params1.put("appointmentType", enable ? "1" : "0");
        reportEvent(context, "10001",
                "20180006", sourcePageInfoEntity, params1);
    }

    public static void reportSubscription(Context context, boolean enable, Map<String, String> params,
                                          SourcePageInfoEntity sourcePageInfoEntity) {
        // Built the same way as reportAppointment, including the "appointmentType" key, but sent
        // with different group and event ids.
        Map<String, String> params1 = getBaseEventParams();
        if (params != null && !params.isEmpty()) {
            params1.putAll(params);
        }
        params1.put("appointmentType", enable ? "1" : "0");
        reportEvent(context, "1002",
                "2702023", sourcePageInfoEntity, params1);
    }
}
