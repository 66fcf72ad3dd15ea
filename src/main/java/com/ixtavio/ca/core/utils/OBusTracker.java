package com.ixtavio.ca.core.utils;

import android.content.Context;

import com.ixtavio.cmn.an.logan.LogTool;

import org.json.JSONObject;

import java.util.Map;

/**
 * Quality tracking of the ad SDK (request, render and click events by group). The events go to the
 * SDK's tracking service, which this build does not reach: each event is written to the SDK log
 * only, and nothing is uploaded.
 */
public final class OBusTracker {
    private static final String TAG = "OBusTracker";
    private static volatile OBusTracker sInstance;

    private volatile boolean initialized;

    private OBusTracker() {
    }

    public static OBusTracker getInstance(Context context) {
        if (sInstance == null) {
            synchronized (OBusTracker.class) {
                if (sInstance == null) {
                    sInstance = new OBusTracker();
                }
            }
        }
        return sInstance;
    }

    public void initAsync() {
        initialized = true;
    }

    public void trackWithJson(String group, String eventType, JSONObject fields) {
        LogTool.d(TAG, "track " + group + "/" + eventType + " (not uploaded, init=" + initialized + "): " + fields);
    }

    public void trackWithMap(String group, String eventType, Map<String, String> fields) {
        LogTool.d(TAG, "track " + group + "/" + eventType + " (not uploaded, init=" + initialized + "): " + fields);
    }
}
