/*
 * Holds a location record, a keyword plus latitude and longitude, and converts it to and from
 * JSON, with the coordinates stored as strings passed through EncryptUtils.executeDecryptStringV3.
 * A latitude and longitude both equal to 0 mean no location: createFromJson then leaves the
 * builder defaults, and toJSONObject writes only the keyword. Instances come only from Builder
 * through the private constructor.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.nt.crypt.EncryptUtils;
import com.ixtavio.feed.nativead.LbsInfo;

import org.json.JSONObject;

/**
 * LBS信息
 *
 */
public class LbsInfoImpl extends LbsInfo {
    private static final String TAG = "LbsInfoImpl";

    private static final String KEY_KEYWORD = "keyword";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LON = "lon";

    private final String keyword;
    private final double lat;
    private final double lon;

    public static final class Builder {
        private String keyword;
        private double lat;
        private double lon;

        public LbsInfoImpl build() {
            return new LbsInfoImpl(this);
        }

        public Builder setKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder setLocation(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            return this;
        }
    }

    /**
     * Returns null only for null or empty input or when the outer parse fails; coordinate problems
     * never reject the record. Both coordinate strings must be non-empty before any conversion. If
     * either EncryptUtils call or Double.parseDouble throws, the inner catch drops the error
     * without a log and the result keeps lat 0 and lon 0.
     */
    @Nullable
    public static LbsInfoImpl createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Builder builder = new Builder();
            builder.setKeyword(jsonObject.optString(KEY_KEYWORD));
            String latStr = jsonObject.optString(KEY_LAT);
            String lonStr = jsonObject.optString(KEY_LON);
            if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)) {
                try {
                    double lat = Double.parseDouble(EncryptUtils.executeDecryptStringV3(latStr, 0));
                    double lon = Double.parseDouble(EncryptUtils.executeDecryptStringV3(lonStr, 0));
                    // Only the pair (0, 0) is skipped, so lat 0 with lon 12.5 is still set.
                    // Skipping changes nothing, because the builder already holds 0 for both.
                    if (lat != 0 || lon != 0) {
                        builder.setLocation(lat, lon);
                    }
                } catch (Exception e) {
                    //不打印
                }
            }
            return builder.build();
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
            //ignore
        }
        return null;
    }

    /**
     * Coordinates become text by string concatenation, so 31.2 becomes "31.2", before the
     * EncryptUtils call. Both keys are written together or neither is, so a reader never sees only
     * one of them.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_KEYWORD, keyword);
            if (lat != 0 || lon != 0) {
                String encryptLat = EncryptUtils.executeDecryptStringV3(lat + "", 0);
                String encryptLon = EncryptUtils.executeDecryptStringV3(lon + "", 0);
                if (!TextUtils.isEmpty(encryptLat) && !TextUtils.isEmpty(encryptLon)) {
                    jsonObject.put(KEY_LAT, encryptLat);
                    jsonObject.put(KEY_LON, encryptLon);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
            //ignore
        }
        return jsonObject;
    }

    private LbsInfoImpl(Builder builder) {
        this.keyword = builder.keyword;
        this.lat = builder.lat;
        this.lon = builder.lon;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public double getLat() {
        return lat;
    }

    @Override
    public double getLon() {
        return lon;
    }

    @Override
    public String toString() {
        return "LbsInfoImpl{" +
                "keyword='" + keyword + '\'' +
                ", lat=" + lat +
                ", lon=" + lon +
                '}';
    }
}
