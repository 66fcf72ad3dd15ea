// Stand-in for the vendor's statistics SDK (version 2), which no registry serves: it keeps the
// open ids it is given and logs each event locally; nothing is uploaded.
package com.heytap.statistics;

import android.content.Context;
import android.util.Log;

import com.heytap.statistics.event.CustomEvent;

import java.util.Map;

public final class NearMeStatistics {
    private static final String TAG = "NearMeStatistics";
    private static volatile boolean initialized;
    private static volatile String openId = "";

    private NearMeStatistics() {
    }

    public static void initStatistics(Context context) {
        initialized = context != null;
    }

    public static void setOpenId(Context context, String ouid, String duid, String guid) {
        openId = ouid == null ? "" : ouid;
    }

    public static void onCommon(Context context, int appId, String eventId, String logTag, Map<String, String> map) {
        if (!initialized) {
            return;
        }
        Log.d(TAG, "onCommon appId=" + appId + " eventId=" + eventId + " logTag=" + logTag + " openId=" + openId + " " + map);
    }

    public static void onBaseEvent(Context context, int appId, CustomEvent event) {
        onCommon(context, appId, event.getEventId(), event.getLogTag(), event.getMap());
    }
}
