/*
 * Holds the reporting settings for one event type: target URLs, SDK type codes, three string maps,
 * a transparent string, an end time, a time interval and two flags. Instances come from the nested
 * Builder or from createFromJson, and toJSONObject writes the same keys back so a monitor can be
 * stored and later restored. Only two timestamps, sentTime and trackTime, change after
 * construction: markSent and markTrack set them to the current time, isSent and isTrack test them,
 * and all of these hold the instance lock. Only sentTime is serialized, so trackTime is back at
 * zero after a restore.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.StatisticMonitors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * StatisticMonitorsImpl stores each instance under the value of getType, so the type code decides
 * which event this monitor answers for.
 */
public class StatisticMonitorImpl extends StatisticMonitors.StatisticMonitor {
    /**
     * createFromJson and toJSONObject both use these keys, so changing a value means JSON stored
     * with the old key loses that field when it is read back.
     */
    private static final String KEY_DUPLICATE_REMOVAL = "duplicateRemoval";
    private static final String KEY_END_TIME = "endTime";
    private static final String KEY_IS_VISIBLE_TRACK_MONITOR = "isVisibleTrackMonitor";
    private static final String KEY_MONITOR_SDK_TYPES = "monitorSdkTypes";
    private static final String KEY_MONITOR_URLS = "monitorUrls";
    private static final String KEY_REPLACE_MAP = "replaceMap";
    private static final String KEY_SENT_TIME = "sentTime";
    private static final String KEY_STATISTIC_MAP = "statisticMap";
    private static final String KEY_STATISTIC_TRANSPARENT = "statisticTransparent";
    private static final String KEY_TIME_INTERVAL = "timeInterval";
    private static final String KEY_TRACK_SDK_TRANSPARENT = "trackSdkTransparent";
    private static final String KEY_TYPE = "type";
    private static final String TAG = "StatisticMonitorImpl";
    private final boolean duplicateRemoval;
    private final boolean isVisibleTrackMonitor;
    private final List<Integer> monitorSdkTypes;
    private final List<String> monitorUrls;
    private final Map<String, String> replaceMap;
    /**
     * Unlike the other collections, this map is filled by the constructor from the builder's map.
     * It is never null, and later edits to the builder's map do not reach it.
     */
    private final Map<String, String> statisticMap = new HashMap();
    private final String statisticTransparent;
    /**
     * Zero means not yet tracked. Only markTrack sets it, and toJSONObject does not write it.
     */
    private long trackTime;
    private final Map<String, String> trackSdkTransparent;
    private final int type;
    /**
     * Zero means not yet sent. markSent sets it, or createFromJson restores it from the sentTime
     * key.
     */
    private long sentTime;
    private final long endTime;
    private final long timeInterval;

    /**
     * The lists and the other maps are assigned by reference, so changes made to them through the
     * builder's references after build also appear in this monitor.
     */
    public StatisticMonitorImpl(Builder builder) {
        type = builder.type;
        duplicateRemoval = builder.duplicateRemoval;
        isVisibleTrackMonitor = builder.isVisibleTrackMonitor;
        monitorUrls = builder.monitorUrls;
        monitorSdkTypes = builder.monitorSdkTypes;
        if (builder.statisticMap != null) {
            statisticMap.putAll(builder.statisticMap);
        }
        statisticTransparent = builder.statisticTransparent;
        replaceMap = builder.replaceMap;
        endTime = builder.endTime;
        timeInterval = builder.timeInterval;
        trackSdkTransparent = builder.trackSdkTransparent;
    }

    @Nullable
    public static StatisticMonitorImpl createFromJson(String jsonStr) {
        // Null or empty input returns null without logging; only a parse or build failure is
        // logged.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Every field is read with an opt getter, so a missing key gives a default instead of
            // an error: type 0, false flags, an empty string and 0 for the times.
            StatisticMonitorImpl statisticMonitorImpl = new Builder(jsonObject.optInt(KEY_TYPE))
                    .setDuplicateRemoval(jsonObject.optBoolean(KEY_DUPLICATE_REMOVAL))
                    .setVisibleTrackMonitor(jsonObject.optBoolean(KEY_IS_VISIBLE_TRACK_MONITOR))
                    .setMonitorUrls(NativeAdUtilities.jsonToList(jsonObject.optString(KEY_MONITOR_URLS)))
                    .setMonitorSdkTypes(NativeAdUtilities.jsonToIntegerList(jsonObject.optString(KEY_MONITOR_SDK_TYPES)))
                    .setStatisticMap(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_STATISTIC_MAP)))
                    .setStatisticTransparent(jsonObject.optString(KEY_STATISTIC_TRANSPARENT))
                    .setReplaceMap(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_REPLACE_MAP)))
                    .setEndTime(jsonObject.optLong(KEY_END_TIME))
                    .setTimeInterval(jsonObject.optLong(KEY_TIME_INTERVAL))
                    .setTrackSdkTransparent(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_TRACK_SDK_TRANSPARENT)))
                    .build();
            // The builder has no setter for sentTime, so it is set on the built object. A missing
            // key or a stored 0 leaves the monitor unsent.
            statisticMonitorImpl.sentTime = jsonObject.optLong(KEY_SENT_TIME);
            return statisticMonitorImpl;
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
        }

        return null;
    }

    /**
     * Prints only the number of monitorUrls, not the URLs themselves; toShortString adds them in
     * shortened form.
     */
    private String toSimpleString() {
        return "StatisticMonitorImpl{" +
                "type=" + type +
                ", sentTime=" + sentTime +
                ", duplicateRemoval=" + duplicateRemoval +
                ", isVisibleTrackMonitor=" + isVisibleTrackMonitor +
                ", monitorSdkTypes=" + monitorSdkTypes +
                ", statisticTransparent='" + statisticTransparent + '\'' +
                ", statisticMap=" + statisticMap +
                ", monitorUrls.size=" + (monitorUrls != null ? monitorUrls.size() : 0) +
                ", replaceMap=" + replaceMap +
                ", endTime=" + endTime +
                ", timeInterval=" + timeInterval +
                ", trackSdkTransparent=" + trackSdkTransparent +
                '}';
    }

    /**
     * Writes every key createFromJson reads, including sentTime but not trackTime. If a put
     * throws, the keys written before it stay and the partial object is still returned.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(KEY_TYPE, type);
            jsonObject.put(KEY_DUPLICATE_REMOVAL, duplicateRemoval);
            jsonObject.put(KEY_IS_VISIBLE_TRACK_MONITOR, isVisibleTrackMonitor);
            jsonObject.put(KEY_MONITOR_URLS, NativeAdUtilities.listToJSONArray(monitorUrls));
            jsonObject.put(KEY_MONITOR_SDK_TYPES, NativeAdUtilities.integerListToJSONArray(monitorSdkTypes));
            jsonObject.put(KEY_STATISTIC_MAP, NativeAdUtilities.mapToJSONObject(statisticMap));
            jsonObject.put(KEY_STATISTIC_TRANSPARENT, statisticTransparent);
            jsonObject.put(KEY_SENT_TIME, sentTime);
            jsonObject.put(KEY_REPLACE_MAP, NativeAdUtilities.mapToJSONObject(replaceMap));
            jsonObject.put(KEY_END_TIME, endTime);
            jsonObject.put(KEY_TIME_INTERVAL, timeInterval);
            jsonObject.put(KEY_TRACK_SDK_TRANSPARENT, NativeAdUtilities.mapToJSONObject(trackSdkTransparent));
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    public String toShortString() {
        List<String> shortMonitorUrls = new ArrayList<>();

        try {
            if (monitorUrls != null && !monitorUrls.isEmpty()) {
                for (String monitorUrl : monitorUrls) {
                    // A URL longer than 512 characters keeps its first 512 characters plus "...",
                    // so a 600-character URL becomes 515 characters. Null entries are added
                    // unchanged.
                    if (monitorUrl != null && monitorUrl.length() > 512) {
                        monitorUrl = monitorUrl.substring(0, 512) + "...";
                    }
                    shortMonitorUrls.add(monitorUrl);
                }
            }
        } catch (Throwable e) {
            // 忽略异常
        }

        // If the loop throws, the list holds only the URLs gathered before the error and is
        // printed as it stands.
        return toSimpleString() + ", monitorUrls.shortDetail = " + shortMonitorUrls;
    }

    @Override
    public boolean duplicateRemoval() {
        return duplicateRemoval;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Nullable
    @Override
    public List<Integer> getMonitorSdkTypes() {
        return monitorSdkTypes;
    }

    @Nullable
    @Override
    public List<String> getMonitorUrls() {
        return monitorUrls;
    }

    @Nullable
    @Override
    public Map<String, String> getReplaceMap() {
        return replaceMap;
    }

    /**
     * This getter is synchronized like markSent, so a thread reading the time sees the latest
     * value written through markSent.
     */
    public synchronized long getSentTime() {
        return sentTime;
    }

    @Nullable
    @Override
    public Map<String, String> getStatisticMap() {
        // Never null, because the map is created with the object. This is the internal map itself,
        // so edits made by callers change this monitor.
        return statisticMap;
    }

    @Nullable
    @Override
    public String getStatisticTransparent() {
        return statisticTransparent;
    }

    @Override
    public long getTimeInterval() {
        return timeInterval;
    }

    public synchronized long getTrackTime() {
        return trackTime;
    }

    @Override
    public Map<String, String> getTrackTransparent() {
        return trackSdkTransparent;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * True once markSent has run, or once a positive sentTime has been restored from JSON.
     */
    public synchronized boolean isSent() {
        return sentTime > 0L;
    }

    /**
     * True once markTrack has run. A restored monitor always starts untracked because trackTime is
     * not serialized.
     */
    public synchronized boolean isTrack() {
        return trackTime > 0L;
    }

    /**
     * 是否为可见性跟踪监测
     *
     * @return true表示是可见性跟踪监测，false表示不是
     */
    @Override
    public boolean isVisibleTrackMonitor() {
        return this.isVisibleTrackMonitor;
    }

    /**
     * A later call replaces the earlier timestamp with the new current time.
     */
    public synchronized void markSent() {
        sentTime = System.currentTimeMillis();
    }

    public synchronized void markTrack() {
        trackTime = System.currentTimeMillis();
    }

    public String toString() {
        return toSimpleString();
    }

    /**
     * Only type is required. Every other field keeps its default of false, null or 0 unless a
     * setter is called. Each setter returns the builder so calls can be chained. build can be
     * called more than once, and the monitors it makes then share the same list and map objects,
     * except for statisticMap.
     */
    public static class Builder {
        private boolean duplicateRemoval = false;      //默认不需要去重
        private boolean isVisibleTrackMonitor=false;   //默认不是可见性跟踪监测
        private final int type;
        private List<String> monitorUrls;
        private List<Integer> monitorSdkTypes;
        private Map<String, String> statisticMap;
        private String statisticTransparent;
        private Map<String, String> replaceMap;
        private long endTime;
        private long timeInterval;
        private Map<String, String> trackSdkTransparent;

        public Builder(int type) {
            this.type = type;
        }

        public StatisticMonitorImpl build() {
            return new StatisticMonitorImpl(this);
        }

        public Builder setDuplicateRemoval(boolean duplicateRemoval) {
            this.duplicateRemoval = duplicateRemoval;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setMonitorSdkTypes(List<Integer> monitorSdkTypes) {
            this.monitorSdkTypes = monitorSdkTypes;
            return this;
        }

        public Builder setMonitorUrls(List<String> monitorUrls) {
            this.monitorUrls = monitorUrls;
            return this;
        }

        public Builder setReplaceMap(Map<String, String> replaceMap) {
            this.replaceMap = replaceMap;
            return this;
        }

        public Builder setStatisticMap(Map<String, String> statisticMap) {
            this.statisticMap = statisticMap;
            return this;
        }

        public Builder setStatisticTransparent(String statisticTransparent) {
            this.statisticTransparent = statisticTransparent;
            return this;
        }

        public Builder setTimeInterval(long timeInterval) {
            this.timeInterval = timeInterval;
            return this;
        }

        public Builder setTrackSdkTransparent(Map<String, String> trackSdkTransparent) {
            this.trackSdkTransparent = trackSdkTransparent;
            return this;
        }

        public Builder setVisibleTrackMonitor(boolean visibleTrackMonitor){
            isVisibleTrackMonitor = visibleTrackMonitor;
            return this;
        }
    }
}
