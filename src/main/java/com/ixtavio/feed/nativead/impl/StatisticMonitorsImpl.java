/*
 * Keeps StatisticMonitorImpl objects in a map keyed by each monitor's own type code, so there is
 * at most one monitor per code. createFromJson reads a JSON object whose values are serialized
 * monitors and parses each one with StatisticMonitorImpl.createFromJson. It adds only the monitors
 * that parse. toJSONObject writes them back keyed by their type in decimal. Each named getter
 * looks up one fixed code through getStatisticMonitor and returns null when no monitor of that
 * type was added.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.StatisticMonitors;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class StatisticMonitorsImpl extends StatisticMonitors {
    private static final String TAG = "StatisticMonitorsImpl";
    /**
     * Adding a monitor whose type is already present replaces the earlier monitor.
     */
    private final HashMap<Integer, StatisticMonitorImpl> monitors = new HashMap<>();

    @Nullable
    public static StatisticMonitorsImpl createFromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            StatisticMonitorsImpl result = new StatisticMonitorsImpl();

            // The JSON keys are not used for lookup. A monitor's place in the map comes from the
            // type field inside its value, so when two entries share a type, the one the iterator
            // reaches last is kept.
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();

                if (key != null) {
                    // optString turns a nested JSON object into its text, which is then parsed
                    // again. A value that is not a monitor object parses to null and is skipped,
                    // so one bad entry does not fail the whole set.
                    String statisticMonitorJsonStr = jsonObject.optString(key);
                    StatisticMonitorImpl statisticMonitorImpl = StatisticMonitorImpl.createFromJson(statisticMonitorJsonStr);
                    if (statisticMonitorImpl != null) {
                        result.addStatisticMonitor(statisticMonitorImpl);
                    }
                }
            }

            // A valid but empty JSON object gives an empty set, not null.
            return result;
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
        }

        return null;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            for (Map.Entry<Integer, StatisticMonitorImpl> entry : monitors.entrySet()) {
                // The key is the type written in decimal, so type 2 becomes "2". If a put fails,
                // the monitors already written stay in the returned object.
                jsonObject.put(entry.getKey() + "", entry.getValue().toJSONObject());
            }
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getAppointmentCancel() {
        // Like every named getter here, this is a plain lookup by one fixed type code, 602 in this
        // case.
        return getStatisticMonitor(602);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getAppointmentFail() {
        return getStatisticMonitor(603);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getAppointmentSuccess() {
        return getStatisticMonitor(601);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getClick() {
        return getStatisticMonitor(2);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getDownloadCancel() {
        return getStatisticMonitor(32);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getDownloadComplete() {
        return getStatisticMonitor(31);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getDownloadStart() {
        return getStatisticMonitor(3);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getExposeEnd() {
        return getStatisticMonitor(5);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getExposeStart() {
        return getStatisticMonitor(1);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getFeedbackClick() {
        return getStatisticMonitor(502);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getFeedbackExpose() {
        return getStatisticMonitor(501);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getInstallComplete() {
        return getStatisticMonitor(4);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getInstallStart() {
        return getStatisticMonitor(33);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getStatisticMonitor(int type) {
        // The int is boxed for the lookup. A code with no monitor returns null.
        return monitors.get(type);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoFullScreenPlay() {
        return getStatisticMonitor(107);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoPlay25Percent() {
        return getStatisticMonitor(102);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoPlay50Percent() {
        return getStatisticMonitor(103);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoPlay75Percent() {
        return getStatisticMonitor(104);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoPlayEnd() {
        return getStatisticMonitor(105);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoPlayPauseOrStop() {
        return getStatisticMonitor(109);
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getVideoPlayStart() {
        return getStatisticMonitor(101);
    }

    public StatisticMonitorsImpl addStatisticMonitor(@NonNull StatisticMonitorImpl statisticMonitorImpl) {
        // The key is the type read at insert time. The method returns this so calls can be
        // chained.
        monitors.put(statisticMonitorImpl.getType(), statisticMonitorImpl);
        return this;
    }

    @Nullable
    @Override
    public StatisticMonitorImpl getExternalExpose() {
        return getStatisticMonitor(34);
    }

    public String toString() {
        return "MonitorsImpl{monitors=" + monitors + '}';
    }
}
