/*
 * Decides whether this process reports network monitoring data, from a "netMonitorConfig" group
 * holding an "api" string and a global "samplingRate". onDataLoad passes the group to parseConfig,
 * which sets the rate and the global decision before parseApiSet builds the set of paths to
 * report. All sampling compares one random value drawn at class load, so a process stays in or out
 * for a given rate. Callers read isReportEnabled and getApiSet.
 */
package com.heytap.config.business;

import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;
import app.log4.YoliLog;

import java.util.HashSet;

public class NetMonitorConfigManager extends GroupConfigManager {

    private final static String managerTag = "NetMonitorConfigManager";

    private final static String allApisKeyword = "all";
    private final static String netMonitorConfigKey = "netMonitorConfig";
    private final static String apiKey = "api";
    private final static String samplingRateKey = "samplingRate";
    private final static double defaultSamplingRate = 0.03; // default report 3% of requests

    /**
     * Drawn once per class load, so every rate check in a process uses the same number; with 0.02
     * and the default rate 0.03, 0.02 <= 0.03 and the process reports.
     */
    private static final double randomValue = Math.random(); // [0.0, 1.0)
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private volatile static NetMonitorConfigManager instance = null;
    private boolean reportAllApis;
    private boolean needGlobalReport;
    private HashSet<String> apiSet;
    private double samplingRate = defaultSamplingRate;
    private String apiConfig;

    public static NetMonitorConfigManager getInstance() {
        if (instance == null) {
            synchronized (NetMonitorConfigManager.class) {
                if (instance == null) {
                    instance = new NetMonitorConfigManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void initDefaultValue() {

    }

    @Override
    public void onDataLoad() {
        parseConfig(getJSONGroupByKey(netMonitorConfigKey));
    }

    private void parseApiSet() {
        // An absent or empty api string leaves any apiSet from an earlier parse untouched.
        if (apiConfig == null || apiConfig.isEmpty()) {
            return;
        }
        // A new set is built on every parse, so paths dropped from the config disappear.
        apiSet = new HashSet<>();
        String[] apis = apiConfig.split(",");
        for (String api : apis) {
            // Example: "feed/list=0.5" gives path "feed/list" with rate 0.5, reported when
            // randomValue <= 0.5; a plain "feed/list" follows needGlobalReport.
            String[] apiPattern = api.split("=");
            String path = apiPattern.length > 0 ? apiPattern[0] : "";

            double curSamplingRate = samplingRate;
            boolean shouldReport = needGlobalReport;
            if (apiPattern.length > 1) {
                // configuring api with format `path=samplingRate`, path without rate will use global rate.
                curSamplingRate = Double.parseDouble(apiPattern[1]);
                shouldReport = randomValue <= curSamplingRate;
            }
            if (shouldReport) {
                apiSet.add(path);
            }
            YoliLog.info(managerTag, "parseApi, apiItem:" + api + ", path:" + path
                    + ", globalSamplingRate:" + samplingRate
                    + ", needGlobalReport:" + needGlobalReport
                    + ", samplingRate:" + curSamplingRate
                    + ", pathNeedReport:" + shouldReport);
        }
    }

    private void parseConfig(JsonObject configJson) {
        // A missing group keeps every value from the last successful parse.
        if (configJson == null) {
            return;
        }
        apiConfig = getStrValueByKey(apiKey, configJson);
        samplingRate = getDoubleValueByKey(samplingRateKey, configJson, defaultSamplingRate);
        // Only the exact string "all" switches on reporting for all APIs.
        reportAllApis = allApisKeyword.equals(apiConfig);
        // Must be set before parseApiSet, which copies it for paths without their own rate.
        needGlobalReport = randomValue <= samplingRate;
        parseApiSet();
    }

    public HashSet<String> getApiSet() {
        // Returns the live set when parsed, otherwise a fresh empty set.
        return apiSet == null ? new HashSet<>() : apiSet;
    }

    public boolean isReportEnabled() {
        // Both the "all" keyword and a passing global sample are required.
        return reportAllApis && needGlobalReport;
    }
}
