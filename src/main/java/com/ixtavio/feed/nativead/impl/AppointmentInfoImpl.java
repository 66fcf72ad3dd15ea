/*
 * Holds one appointment record as an immutable object and converts it to and from JSON.
 * createFromJson parses a JSON string and reads each field with the opt methods, so absent keys
 * fall back to defaults. It feeds the values through the nested Builder, whose build call copies
 * them into the final fields via the private constructor. toJSONObject writes the same fields back
 * under the same key constants, so its output, turned into a string, can be parsed again by
 * createFromJson. The getters only return the stored values and never recompute them.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.AppointmentInfo;

import org.json.JSONObject;

public class AppointmentInfoImpl extends AppointmentInfo {

    private static final String TAG = "AppointmentInfo";

    /**
     * Each key is used both for reading in createFromJson and for writing in toJSONObject.
     * Renaming one changes the JSON format in both directions, and data written under the old name
     * would no longer be read back.
     */
    private static final String KEY_ID = "id";
    private static final String KEY_TRACE_ID = "traceId";
    private static final String KEY_TYPE = "type";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    private static final String KEY_BEGIN_TIME = "beginTime";
    private static final String KEY_END_TIME = "endTime";
    /**
     * The JSON key and the field are both alertAheadTime, while the overridden getter is
     * getAlertTime; all three refer to the same value.
     */
    private static final String KEY_ALERT_TIME = "alertAheadTime";
    private static final String KEY_ALERT_TYPE = "alertType";
    private static final String KEY_MEMO = "memo";
    private static final String KEY_DEEPLINK_URL = "deeplinkUrl";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_INSTANT_URL = "instantUrl";
    private static final String KEY_TRACKINGS = "trackings";

    /**
     * All fields are final and set once from a Builder, so an instance never changes after
     * construction. Strings filled by createFromJson are empty rather than null when a key is
     * missing, but a Builder used directly leaves unset strings null.
     */
    private final long id;
    private final String traceId;
    private final int type;
    private final String title;
    private final String desc;
    private final long beginTime;
    private final long endTime;
    private final int alertAheadTime;
    private final int alertType;
    private final String memo;
    private final String deeplinkUrl;
    private final String targetUrl;
    private final String instantUrl;
    private final String trackings;

    /**
     * Returns null for a null or empty input, or when the text is not a valid JSON object.
     * Otherwise it returns an instance even if every key is missing. For example, the input
     * {"id":7} gives id 7, every other number 0 and every string empty.
     */
    @Nullable
    public static AppointmentInfoImpl createFromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return null;

        // Stays null if the JSONObject constructor throws, which is how a parse failure becomes
        // the null return value.
        AppointmentInfoImpl info = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optLong, optInt and optString never throw for a missing key; they yield 0 or an
            // empty string, and numeric text such as "15" is coerced to the number.
            info = new Builder().
                    setId(jsonObject.optLong(KEY_ID)).
                    setTraceId(jsonObject.optString(KEY_TRACE_ID)).
                    setType(jsonObject.optInt(KEY_TYPE)).
                    setTitle(jsonObject.optString(KEY_TITLE)).
                    setDesc(jsonObject.optString(KEY_DESC)).
                    setBeginTime(jsonObject.optLong(KEY_BEGIN_TIME)).
                    setEndTime(jsonObject.optLong(KEY_END_TIME)).
                    setAlertAheadTime(jsonObject.optInt(KEY_ALERT_TIME)).
                    setAlertType(jsonObject.optInt(KEY_ALERT_TYPE)).
                    setMemo(jsonObject.optString(KEY_MEMO)).
                    setDeeplinkUrl(jsonObject.optString(KEY_DEEPLINK_URL)).
                    setTargetUrl(jsonObject.optString(KEY_TARGET_URL)).
                    setInstantUrl(jsonObject.optString(KEY_INSTANT_URL)).
                    setTrackings(jsonObject.optString(KEY_TRACKINGS)).
                    build();
        } catch (Exception e) {
            // The failure is only logged as a warning; the caller sees it solely as a null result.
            LogTool.w(TAG, "createFromJson", e);
        }
        return info;
    }

    /**
     * Builds a new JSONObject on every call, so callers may modify the returned object without
     * affecting this instance. A null string field can only come from an instance made directly
     * with the Builder; JSONObject.put drops such a field from the object rather than writing a
     * JSON null.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_ID, this.id);
            jsonObject.put(KEY_TRACE_ID, this.traceId);
            jsonObject.put(KEY_TYPE, this.type);
            jsonObject.put(KEY_TITLE, this.title);
            jsonObject.put(KEY_DESC, this.desc);
            jsonObject.put(KEY_BEGIN_TIME, this.beginTime);
            jsonObject.put(KEY_END_TIME, this.endTime);
            jsonObject.put(KEY_ALERT_TIME, this.alertAheadTime);
            jsonObject.put(KEY_ALERT_TYPE, this.alertType);
            jsonObject.put(KEY_MEMO, this.memo);
            jsonObject.put(KEY_DEEPLINK_URL, this.deeplinkUrl);
            jsonObject.put(KEY_TARGET_URL, this.targetUrl);
            jsonObject.put(KEY_INSTANT_URL, this.instantUrl);
            jsonObject.put(KEY_TRACKINGS, this.trackings);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    /**
     * Private so that instances come only from Builder.build. It copies every Builder field, so
     * later setter calls on the Builder do not alter an instance already built.
     */
    private AppointmentInfoImpl(Builder builder) {
        this.id = builder.id;
        this.traceId = builder.traceId;
        this.type = builder.type;
        this.title = builder.title;
        this.desc = builder.desc;
        this.beginTime = builder.beginTime;
        this.endTime = builder.endTime;
        this.alertAheadTime = builder.alertAheadTime;
        this.alertType = builder.alertType;
        this.memo = builder.memo;
        this.deeplinkUrl = builder.deeplinkUrl;
        this.targetUrl = builder.targetUrl;
        this.instantUrl = builder.instantUrl;
        this.trackings = builder.trackings;
    }

    @Override
    public int getAlertTime() {
        return alertAheadTime;
    }

    @Override
    public int getAlertType() {
        return alertType;
    }

    @Override
    public long getBeginTime() {
        return beginTime;
    }

    @Override
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getInstantUrl() {
        return instantUrl;
    }

    @Override
    public String getMemo() {
        return memo;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public String getTrackings() {
        return trackings;
    }

    @Override
    public int getType() {
        return type;
    }

    /**
     * Mutable holder for the values before construction; each setter stores one value and returns
     * the same Builder so calls can be chained, as createFromJson does. Unset fields keep Java
     * defaults, 0 for numbers and null for strings. One Builder can call build several times,
     * yielding separate instances with the values held at each call.
     */
    public static class Builder {

        private long id;
        private String traceId;
        private int type;
        private String title;
        private String desc;
        private long beginTime;
        private long endTime;
        private int alertAheadTime;
        private int alertType;
        private String memo;
        private String deeplinkUrl;
        private String targetUrl;
        private String instantUrl;
        private String trackings;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder setBeginTime(long beginTime) {
            this.beginTime = beginTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setAlertAheadTime(int alertAheadTime) {
            this.alertAheadTime = alertAheadTime;
            return this;
        }

        public Builder setAlertType(int alertType) {
            this.alertType = alertType;
            return this;
        }

        public Builder setMemo(String memo) {
            this.memo = memo;
            return this;
        }

        public Builder setDeeplinkUrl(String deeplinkUrl) {
            this.deeplinkUrl = deeplinkUrl;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder setInstantUrl(String instantUrl) {
            this.instantUrl = instantUrl;
            return this;
        }

        public Builder setTrackings(String trackings) {
            this.trackings = trackings;
            return this;
        }

        public AppointmentInfoImpl build() {
            return new AppointmentInfoImpl(this);
        }
    }
    /**
     * Lists all fourteen fields for logging, with string fields wrapped in single quotes; a null
     * string prints as the text null inside those quotes.
     */
    @Override
    public String toString() {
        return "AppointmentInfoImpl{" +
                "id=" + id +
                ", traceId='" + traceId + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", alertAheadTime=" + alertAheadTime +
                ", alertType=" + alertType +
                ", memo='" + memo + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", instantUrl='" + instantUrl + '\'' +
                ", trackings='" + trackings + '\'' +
                '}';
    }
}
