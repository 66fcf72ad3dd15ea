/*
 * Room type converters that store a DarkwordEntranceInfo column as URL-encoded JSON text and read
 * it back. The writer turns the bean into JSON through JsonUnified and then URL-encodes it as
 * UTF-8, and the reader URL-decodes before parsing, so the two must change together.
 */
package com.heytap.yoli.commoninterface.search.viewmodel.bean;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.heytap.common.json.JsonUnified;

import app.log4.YoliLog;

import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;

public final class DarkwordEntranceInfoConvert implements Serializable {
    private static final String TAG = DarkwordEntranceInfoConvert.class.getSimpleName();

    /**
     * A null bean is stored as an empty string. If the JSON or the encoding throws, the error is
     * logged and the empty string is returned, which the reverse converter maps to null.
     */
    @TypeConverter
    public static String convertDarkwordEntranceInfo(DarkwordEntranceInfo info) {
        if (info == null) {
            return "";
        }

        String result = "";
        try {
            result = JsonUnified.toJson(info);
            result = URLEncoder.encode(result, "utf-8");
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Null or empty input gives null, and a failed decode or parse is logged and also gives null
     * instead of throwing.
     */
    @TypeConverter
    public static DarkwordEntranceInfo revertDarkwordEntranceInfo(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        DarkwordEntranceInfo sourcePageInfoEntity = null;
        try {
            YoliLog.info(TAG, "DarkwordEntranceInfo %s",   str);
            // stored value is URL-encoded by convertDarkwordEntranceInfo
            sourcePageInfoEntity = JsonUnified.fromJson(URLDecoder.decode(str, "utf-8"), DarkwordEntranceInfo.class);
        } catch (Exception e) {
            YoliLog.error("DarkwordEntranceInfo", e.getMessage());
        }
        return sourcePageInfoEntity;
    }
}
