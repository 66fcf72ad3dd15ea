package com.oplus.nearx.track.internal.utils;

import app.crashstore.CrashEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a crash record into an event's properties under its TrackField names.
 */
public class TrackParseUtil {

    public static void putCrashInfo(CrashEntity crashEntity, JSONObject json) {
        try {
            json.put("moduleId", crashEntity.moduleId);
            json.put("moduleVersion", crashEntity.moduleVersion);
            json.put("kvProperties", crashEntity.kvProperties);
            json.put("md5", crashEntity.md5);
            json.put("exception", crashEntity.exception);
            json.put("eventTime", crashEntity.eventTime);
        } catch (JSONException e) {
            TrackLogger.getLogger().error("TrackParseUtil", "putCrashInfo", e);
        }
    }
}
