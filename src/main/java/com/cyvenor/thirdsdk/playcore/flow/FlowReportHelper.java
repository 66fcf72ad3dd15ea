/*
 * Gates FlowReporter traffic reporting on a mode read from NetPlayConfig: in mode 0 the URL
 * wrappers return their input unchanged and getTsFlowTag returns an empty string. The mode is
 * cached in a static field that only initFlowReporter writes, so until that runs it reads 0 and
 * every mode-gated method returns early. Once active, each wrapper initializes the reporter on
 * demand and pushes device and network parameters before asking FlowReporter for a packed URL or
 * tag, and falls back to the input when the result is empty. Reports arrive as JSON through the
 * registered callback, are parsed into FlowReportBean and posted through ReportClient.
 */
package com.cyvenor.thirdsdk.playcore.flow;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallerel.imgo.report.ReportClient;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.media.config.NetPlayConfig;
import com.cyvenor.easydatasource.FlowReporter;
import com.cyvenor.ssp.bean.FlowReportBean;

/**
 * 流量上报辅助类，模式为 0 时不上报
 */
public class FlowReportHelper {

    /**
     * Cached mode. It stays 0 (off) until initFlowReporter copies the configured value, whatever
     * NetPlayConfig holds.
     */
    private static int flowReportMode = 0;

    public static boolean initFlowReporter() {
        // Re-reads the config on each call, so a later call can switch reporting on or off.
        flowReportMode = NetPlayConfig.getFlowReportMode();
        if (flowReportMode == 0) {
            return false;
        }
        // HTTPS reporting is enabled before init.
        FlowReporter.enableHttpsReport(true);
        return FlowReporter.init();
    }

    /**
     * Both conditions must hold: a nonzero cached mode and an initialized reporter.
     */
    public static boolean isFlowReporterReady() {
        if (flowReportMode == 0) {
            return false;
        }
        return FlowReporter.isInited();
    }

    public static void configureGlobalParams() {
        if (flowReportMode == 0) {
            return;
        }

        if (!isFlowReporterReady()) {
            initFlowReporter();
        }

        JsonObject gpJson = new JsonObject();

        // A null uuid is sent as an empty string, so the key is always present in the JSON.
        if (AppInfo2.getUuid() != null) {
            gpJson.addProperty("uuid", AppInfo2.getUuid());

        } else {
            gpJson.addProperty("uuid", "");
        }
        gpJson.addProperty("did", AppInfo2.getDeviceId());

        gpJson.addProperty("aver", AppInfo2.getAppVersion());
        gpJson.addProperty("termid", "9");

        // Maps the network name to a code, for example "4G" to "5". Names with no case, like
        // "None", leave the default "0", and "2" is never produced. Because this switches on a
        // String, a null name throws NullPointerException.
        String netState = "0";
        switch (NetworkUtil2.getNetworkTypeName()) {
            case "None":
                netState = "0";
                break;

            case "WIFI":
                netState = "1";
                break;

            case "2G":
                netState = "3";
                break;

            case "3G":
                netState = "4";
                break;

            case "4G":
                netState = "5";
                break;

            case "5G":
                netState = "6";
                break;
        }
        gpJson.addProperty("netType", netState);
        gpJson.addProperty("appid", AppInfo2.getAppId());

        // Sends the parameters as one serialized JSON string.
        FlowReporter.setGlobalConfig(gpJson.toString());
    }

    /**
     * Not gated by the mode. The callback is registered even when initFlowReporter returns false.
     */
    public static void registerReportCallback() {

        if (!isFlowReporterReady()) {
            initFlowReporter();
        }

        FlowReporter.setReportCallBack(new FlowReporter.onReportCallBack() {

            @Override
            public void onReportInfo(String flowJson) {
                // Catches Throwable, so a bad JSON payload or a failed send never escapes back
                // into FlowReporter.
                try {
                    Gson gson = new Gson();
                    FlowReportBean flowInfo = gson.fromJson(flowJson, FlowReportBean.class);
                    sendFlowReport(flowInfo);// http上报
                } catch (Throwable e) {
                }
            }

        });
    }

    //获取二层调度url
    public static String wrapSecondLayerUrl(String url) {
        if (flowReportMode == 0) {
            return url;
        }
        if (!isFlowReporterReady()) {
            initFlowReporter();
            configureGlobalParams();
        }
        // Passes the mode freshly from NetPlayConfig rather than the cached field, so the two can
        // differ if the config changed after init.
        String packedUrl = FlowReporter.packSecondLayerUrl(url, NetPlayConfig.getFlowReportMode());
        return !TextUtils.isEmpty(packedUrl) ? packedUrl : url;
    }

    //获取tsflowTag
    public static String getTsFlowTag(String url) {
        if (flowReportMode == 0) {
            return "";
        }

        if (!isFlowReporterReady()) {
            initFlowReporter();
            configureGlobalParams();
        }

        String flowTag = FlowReporter.getTsFlowTagWithUrl(url, NetPlayConfig.getFlowReportMode());
        // Guarantees a non-null result: an empty or null tag becomes "".
        return !TextUtils.isEmpty(flowTag) ? flowTag : "";
    }

    /**
     * Not gated by the mode. A report without both url and data is dropped. The method defaults to
     * POST and is otherwise upper-cased, for example "put" becomes "PUT".
     */
    public static void sendFlowReport(FlowReportBean fb) {
        if (TextUtils.isEmpty(fb.url) || TextUtils.isEmpty(fb.data)) {
            return;
        }

        String method = fb.method;
        if (TextUtils.isEmpty(method)) {
            method = "POST";
        } else {
            method = method.toUpperCase();
        }

        ReportClient.getInstance().postRaw(fb.url, fb.data, method);
    }

    /**
     * Follows the same gate, initialization and fallback steps as wrapSecondLayerUrl, but packs a
     * third-layer URL.
     */
    public static String wrapThirdLayerUrl(String url) {
        if (flowReportMode == 0) {
            return url;
        }

        if (!isFlowReporterReady()) {
            initFlowReporter();
            configureGlobalParams();
        }

        String packedUrl = FlowReporter.packThirdLayerUrl(url, NetPlayConfig.getFlowReportMode());
        return !TextUtils.isEmpty(packedUrl) ? packedUrl : url;
    }

}
