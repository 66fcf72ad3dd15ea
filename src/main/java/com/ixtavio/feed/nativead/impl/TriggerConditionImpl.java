/*
 * Holds three visibility trigger settings: a visible area ratio, a visible duration and a report
 * interval. createFromJson parses them from JSON or the Builder sets them, and toJSONObject writes
 * them back under the same keys. The constructor is private, so instances come only from
 * Builder.build, and every field is final once built.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.ExtraInfo;

import org.json.JSONObject;

public class TriggerConditionImpl extends ExtraInfo.TriggerCondition {
    private static final String KEY_REPORT_INTERVAL = "reportInterval";
    private static final String KEY_VISIBLE_AREA_RATIO = "visibleAreaRatio";
    private static final String KEY_VISIBLE_DURATION = "visibleDuration";
    private static final String TAG = "TriggerConditionImpl";
    private final float visibleAreaRatio;
    private final long visibleDuration;
    private final long reportInterval;

    @Nullable
    public static TriggerConditionImpl createFromJson(String jsonStr) {
        // Null or empty input returns null without logging.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing ratio defaults to 0. The duration is also read as a double, and the cast
            // truncates it: for example, 1500.9 becomes 1500, and a missing value becomes 0.
            return new Builder()
                    .setVisibleAreaRatio((float) jsonObject.optDouble(KEY_VISIBLE_AREA_RATIO, 0))
                    .setVisibleDuration((long) jsonObject.optDouble(KEY_VISIBLE_DURATION))
                    .setReportInterval(jsonObject.optLong(KEY_REPORT_INTERVAL))
                    .build();
        } catch (Exception e) {
            // A parse failure, such as text that is not a JSON object, is logged and null is
            // returned.
            LogTool.w(TAG, "createFromJson", e);
        }

        return null;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // The float widens to double when stored, so 0.1f is written as 0.10000000149011612. A
            // NaN or infinite ratio makes put throw before any key is written, and the returned
            // object is then empty.
            jsonObject.put(KEY_VISIBLE_AREA_RATIO, visibleAreaRatio);
            jsonObject.put(KEY_VISIBLE_DURATION, visibleDuration);
            jsonObject.put(KEY_REPORT_INTERVAL, reportInterval);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    /**
     * The builder's values are primitives copied into final fields, so changing or reusing the
     * builder after build does not affect this object.
     */
    private TriggerConditionImpl(Builder builder) {
        visibleAreaRatio = builder.visibleAreaRatio;
        visibleDuration = builder.visibleDuration;
        reportInterval = builder.reportInterval;
    }

    @Override
    public long getReportInterval() {
        return reportInterval;
    }

    @Override
    public float getVisibleAreaRatio() {
        return visibleAreaRatio;
    }

    @Override
    public long getVisibleDuration() {
        return visibleDuration;
    }

    public String toString() {
        return "TriggerConditionImpl{" +
                "visibleAreaRatio=" + visibleAreaRatio +
                ", visibleDuration=" + visibleDuration +
                ", reportInterval=" + reportInterval +
                '}';
    }

    /**
     * Each field stays at 0 until its setter is called. Setters return the builder so calls can be
     * chained.
     */
    public static final class Builder {
        private long reportInterval;
        private float visibleAreaRatio;
        private long visibleDuration;

        public TriggerConditionImpl build() {
            return new TriggerConditionImpl(this);
        }

        public Builder setReportInterval(long reportInterval) {
            this.reportInterval = reportInterval;
            return this;
        }

        public Builder setVisibleAreaRatio(float visibleAreaRatio) {
            this.visibleAreaRatio = visibleAreaRatio;
            return this;
        }

        public Builder setVisibleDuration(long visibleDuration) {
            this.visibleDuration = visibleDuration;
            return this;
        }
    }
}
