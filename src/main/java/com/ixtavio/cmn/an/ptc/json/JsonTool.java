/*
 * Converts between flat string-keyed maps and org.json objects or JSON text. Every method catches
 * its own exceptions, logs them as warnings, and logs both its input and its result at debug
 * level. The string parser passes its parsed object to the object-to-map method. The map-to-string
 * method builds its text through the map-to-object method, so a failure in an inner step shows up
 * as a null or empty result rather than an exception.
 */
package com.ixtavio.cmn.an.ptc.json;

import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonTool {

    private final static String TAG = "JsonTool";

    // JsonObject转Map
    public static Map<String, String> jsonObject2Map(JSONObject jsonObject) {
        // Stays null for a null object, so callers get null rather than an empty map. The map is
        // created before the loop, so an exception partway through returns only the entries added
        // so far.
        Map<String, String> map = null;
        try {
            if (jsonObject != null) {

                Iterator iterator = jsonObject.keys();
                if (iterator != null) {
                    map = new HashMap<String, String>();

                    String key;
                    while(iterator.hasNext()){
                        key = (String) iterator.next();

                        // Keys whose value is JSON null are skipped, so they are missing from the
                        // map rather than mapped to a null or placeholder value.
                        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
                            map.put(key, jsonObject.getString(key));
                        }

                    }
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        LogTool.d(TAG, "jsonObject2Map jsonObject=" + (jsonObject == null ? "null" : jsonObject)
                + ",map=" + (map == null ? "null" : map.toString()));

        return map;
    }

    // jsonString转map
    public static Map<String, String> jsonString2Map(String jsonString) {

        Map<String, String> map = null;

        try {

            JSONObject object;

            // Null or empty text returns null without parsing. Malformed text throws inside the
            // try and also returns null.
            if (!StringTool.isNullOrEmpty(jsonString)) {
                object = new JSONObject(jsonString);
                map = jsonObject2Map(object);
            }

        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        LogTool.d(TAG, "jsonString2Map jsonObject=" + (jsonString == null ? "null" : jsonString)
                + ",map=" + (map == null ? "null" : map.toString()));

        return map;
    }

    public static JSONObject map2JsonObject(Map<String, String> map) {

        JSONObject jsonObject = null;

        try {
            if (map != null) {
                jsonObject = new JSONObject(map);
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        LogTool.d(TAG, "map2JsonObject map=" + (map == null ? "null" : map.toString())
                + ",jsonObject=" + ((jsonObject == null) ? "null" : jsonObject));

        return jsonObject;
    }

    public static String map2JsonString(Map<String, String> map) {

        // A null map leaves this initial value, so callers get an empty string rather than null.
        String jsonObject = "";

        try {

            if (map != null) {
                jsonObject = map2JsonObject(map).toString();
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        LogTool.d(TAG, "map2JsonString map=" + (map == null ? "null" : map.toString())
                + ",jsonObject=" + ((jsonObject == null) ? "null" : jsonObject));

        return jsonObject;
    }
}
