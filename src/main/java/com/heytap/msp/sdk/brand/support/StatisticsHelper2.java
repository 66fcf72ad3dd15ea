package com.heytap.msp.sdk.brand.support;

import android.app.Application;
import android.content.Context;

import com.heytap.statistics.NearMeStatistics;
import com.oplus.nearx.track.TrackApi;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class StatisticsHelper2 {
    private static String TAG = "";
    // -1: not initialized, 2: NearMeStatistics, 3: TrackApi
    private static AtomicInteger statisticsVersion = new AtomicInteger(-1);

    private static String buildLogMessage(String eventId, String properties) {
        return "Statistics onCommon() logTag:\n" + eventId + ",eventId:" + properties;
    }

    public static void init(Context context) {
        initV3(context);
        if (statisticsVersion.get() == -1) {
            initV2(context);
        }
    }

    public static void reportEvent(final Context context, final String eventId, final String properties) {
        if (statisticsVersion.get() == -1) {
            return;
        }
        try {
            Map<String, String> eventMap = new HashMap<>(20);
            eventMap.put("app_package", BrandUtils.packageName(context));
            eventMap.put("brand", BrandUtils.brand());
            eventMap.put("msp_version", "");
            eventMap.put("app_version", "" + BrandUtils.appVersionCode(context));
            eventMap.put("os_version", BrandUtils.osVersion());
            eventMap.put("model", BrandUtils.model());
            if (statisticsVersion.get() == 3) {
                TrackApi.z(108000L).c0(eventId, properties, eventMap);
            } else if (statisticsVersion.get() == 2) {
                NearMeStatistics.onCommon(context, 108000, properties, eventId, eventMap);
            }
            BrandLogger.info(TAG, () -> buildLogMessage(eventId, properties));
        } catch (Exception e) {
            BrandLogger.error(TAG, "StatisticsUtil onCommon Exception" + e.getClass().getName());
        }
    }

    private static void initV2(final Context context) {
        try {
            Class.forName(BrandUtils.resolveClassName(""));
            NearMeStatistics.initStatistics(context);
            BrandThreadPool.getInstance().execute(() -> setOpenId(context));
            statisticsVersion.set(2);
        } catch (ClassNotFoundException e) {
            BrandLogger.error(TAG, "statistics v2 init fail");
        }
    }

    private static void initV3(Context context) {
        try {
            Class.forName(BrandUtils.resolveClassName(""));
            boolean chinaRegion = BrandUtils.isChinaRegion();
            String region = BrandUtils.regionCode(chinaRegion);
            BrandLogger.info(TAG, "Statistics init ,region = " + region);
            TrackApi.c_2 config = new TrackApi.c_2.a_2(region).d(false).e(true).a();
            TrackApi.Z((Application) context.getApplicationContext(), config);
            TrackApi.b_2 appInfo = new TrackApi.b_2.a_2("APP_KEY_PLACEHOLDER", "").a();
            TrackApi.z(108000L).M(appInfo);
            if (!chinaRegion) {
                TrackApi.z(108000L).R(BrandUtils.getOpenId(context));
            }
            statisticsVersion.set(3);
        } catch (ClassNotFoundException e) {
            BrandLogger.error(TAG, "statistics v3 init fail");
        }
    }

    private static void setOpenId(Context context) {
        NearMeStatistics.setOpenId(context, BrandUtils.getOpenId(context), "", BrandUtils.getOpenId(context));
    }

    public static void reportBrandIntercept(Context context) {
        try {
            BrandLogger.info("StatHelper", "onBrandIntercept report");
            reportEvent(context, "MSP_REGULATE", "msp_brand_intercept");
        } catch (Throwable t) {
            BrandLogger.error("StatHelper", t.getMessage());
        }
    }
}
