package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.utils;

import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;

import org.json.JSONObject;

/**
 * Reads an ad's "mediaTransparent" ext value, the JSON the media passes through the ad unchanged.
 */
public final class MediaTransparentParser {
    private MediaTransparentParser() {
    }

    /** The JSON object, or null when the value is empty or not a JSON object. */
    public static JSONObject parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (Exception e) {
            LogTool.w("MediaTransparentParser", "parse", e);
            return null;
        }
    }
}
