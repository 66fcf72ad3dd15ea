package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import com.ixtavio.feed.nativead.FeedNativeAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JSON conversions used when ad data is saved to and restored from JSON.
 */
public final class NativeAdUtilities {
    private NativeAdUtilities() {
    }

    public static JSONObject mapToJSONObject(Map<String, String> map) {
        JSONObject json = new JSONObject();
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() == null) {
                    continue;
                }
                try {
                    json.put(e.getKey(), e.getValue());
                } catch (Exception ignored) {
                }
            }
        }
        return json;
    }

    /** The string/string map a JSON object text holds; empty for null or bad text. */
    public static Map<String, String> jsonToMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    public static JSONArray listToJSONArray(List<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String s : list) {
                array.put(s);
            }
        }
        return array;
    }

    public static List<String> jsonToList(String json) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    public static JSONArray integerListToJSONArray(List<Integer> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Integer i : list) {
                array.put(i);
            }
        }
        return array;
    }

    public static List<Integer> jsonToIntegerList(String json) {
        List<Integer> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optInt(i));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** A short description of an ad for logs: its class and identity, not its whole content. */
    public static String toSimpleString(FeedNativeAd nativeAd) {
        if (nativeAd == null) {
            return "null";
        }
        return nativeAd.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(nativeAd));
    }
}
