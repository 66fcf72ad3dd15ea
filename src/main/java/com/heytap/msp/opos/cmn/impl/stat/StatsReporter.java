package com.heytap.msp.opos.cmn.impl.stat;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.jsapi.safe.api.StatReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes the common SDK's statistics to the host's reporter (set through LoadKitParams); with no
 * reporter set they are only logged. Types: 0/1 kit load with/without a kit (the loader's own
 * values), 2 a kit class that could not be instantiated, 3 a kit method that threw.
 */
public class StatsReporter {
    public static final int TYPE_CLASS_INSTANCE_FAIL = 2;
    public static final int TYPE_METHOD_FAIL = 3;

    private static final String TAG = "StatsReporter";
    private static volatile StatsReporter instance;

    private volatile StatReporter statReporter;

    private StatsReporter() {
    }

    public static StatsReporter getInstance() {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter();
                }
            }
        }
        return instance;
    }

    public void setStatReporter(StatReporter statReporter) {
        this.statReporter = statReporter;
    }

    public void reportKitLoad(int type, Map<String, String> params) {
        report(type, params);
    }

    public void reportClassInstanceFail(String className, Throwable throwable) {
        Map<String, String> params = new HashMap<>();
        params.put("className", className);
        params.put("msg", throwable != null ? throwable.toString() : "");
        report(TYPE_CLASS_INSTANCE_FAIL, params);
    }

    public void reportMethodFail(String className, String method, Throwable throwable) {
        Map<String, String> params = new HashMap<>();
        params.put("className", className);
        params.put(StatReporter.KEY_METHOD, method);
        params.put(StatReporter.KEY_MSG, throwable != null ? throwable.toString() : "");
        report(TYPE_METHOD_FAIL, params);
    }

    private void report(int type, Map<String, String> params) {
        LogTool.i(TAG, "report type:" + type + " params:" + params);
        StatReporter reporter = statReporter;
        if (reporter != null) {
            try {
                reporter.report(type, params);
            } catch (Throwable e) {
                LogTool.w(TAG, "report", e);
            }
        }
    }
}
