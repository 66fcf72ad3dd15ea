/*
 * Holds an immutable label with a name and two integer colours, one for day and one for night, and
 * converts it to and from JSON. Instances are made only through Builder, whose fields the private
 * constructor copies. createFromJson fills a Builder from a JSON string, and toJSONObject writes
 * the same three keys back, so both directions rely on the KEY_ constants.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.ExtraInfo;

import org.json.JSONObject;

/**
 * 标签数据
 *
 */
public class LabelImpl extends ExtraInfo.Label {
    private static final String TAG = "LabelImpl";
    /**
     * JSON key names shared by createFromJson and toJSONObject; renaming one on either side stops
     * older stored records from reading back.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_DAY_COLOR = "dayColor";
    private static final String KEY_NIGHT_COLOR = "nightColor";
    private final String name;
    private final int dayColor;
    private final int nightColor;


    /**
     * Fields never set stay null or 0, and build copies them as they are.
     */
    public static final class Builder {
        private String name;
        private int dayColor;
        private int nightColor;


        public LabelImpl build() {
            return new LabelImpl(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setDayColor(int dayColor) {
            this.dayColor = dayColor;
            return this;
        }

        public Builder setNightColor(int nightColor) {
            this.nightColor = nightColor;
            return this;
        }
    }

    /**
     * Returns null for null or empty input and for text that is not a JSON object, logging the
     * parse failure. Missing keys are not errors: optString gives an empty string and optInt gives
     * 0, so "{}" yields name "" and both colours 0.
     */
    @Nullable
    public static LabelImpl createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new LabelImpl.Builder()
                    .setName(jsonObject.optString(KEY_NAME))
                    .setDayColor(jsonObject.optInt(KEY_DAY_COLOR))
                    .setNightColor(jsonObject.optInt(KEY_NIGHT_COLOR))
                    .build();
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
            //ignore
        }
        return null;
    }

    /**
     * Never returns null; if a put throws, the keys added before it are kept. A null name is left
     * out rather than written, and createFromJson later reads that missing key as "".
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_NAME, name);
            jsonObject.put(KEY_DAY_COLOR, dayColor);
            jsonObject.put(KEY_NIGHT_COLOR, nightColor);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
            //ignore
        }
        return jsonObject;
    }

    private LabelImpl(LabelImpl.Builder builder) {
        this.name = builder.name;
        this.dayColor = builder.dayColor;
        this.nightColor = builder.nightColor;
    }

    @Override
    public int getDayColor() {
        return dayColor;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getNightColor() {
        return nightColor;
    }

    @Override
    public String toString() {
        return "LabelImpl{" +
                "name='" + name + '\'' +
                ", dayColor=" + dayColor +
                ", nightColor=" + nightColor +
                '}';
    }
}
