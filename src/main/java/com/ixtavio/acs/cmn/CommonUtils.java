/*
 * Static helpers that convert between org.json objects and string maps, read the system user
 * agent, and test strings for null or blank. The JSON helpers return null instead of throwing when
 * the input is null or cannot be parsed. In that case they log the exception.
 */
package com.ixtavio.acs.cmn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * System.getProperty returns null when http.agent is unset, so the result can be null despite
     * the empty-string start.
     */
    public static String getUserAgent() {
        String userAgent = "";
        try {
            userAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            LogUtil.w(TAG, "", e);
        }
        LogUtil.d(TAG, "getUserAgent=" + userAgent);
        return userAgent;
    }

    public static Map<String, String> jsonObject2Map(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Iterator<String> iterator = jsonObject.keys();
        Map<String, String> resultMap = new HashMap<>();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Keys whose value is JSONObject.NULL are left out of the map rather than stored as
            // null; a value getString cannot return is logged and skipped.
            if (!jsonObject.has(key) || jsonObject.isNull(key)) {
                continue;
            }
            try {
                resultMap.put(key, jsonObject.getString(key));
            } catch (JSONException e) {
                LogUtil.w(TAG, "", e);
            }
        }
        return resultMap;
    }

    /**
     * Blank text such as "  " and malformed JSON both give null, while "{}" gives an empty map.
     */
    public static Map<String, String> jsonString2Map(String jsonString) {
        if (isNullOrEmpty(jsonString)) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject2Map(jsonObject);
        } catch (JSONException e) {
            LogUtil.w(TAG, "", e);
        }
        return null;
    }

    public static JSONObject map2JsonObject(Map<String, String> map) {
        if (map == null) {
            return null;
        }

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(map);
        } catch (Exception e) {
            LogUtil.w(TAG, "", e);
        }
        return jsonObject;

    }

    /**
     * Null when the map is null or the JSONObject cannot be built.
     */
    public static String map2JsonString(Map<String, String> map) {
        if (map == null) {
            return null;
        }

        String jsonString = null;
        JSONObject jsonObject = map2JsonObject(map);
        if ( jsonObject != null) {
            jsonString = jsonObject.toString();
        }
        return jsonString;
    }

    /**
     * 获取SDK版本号
     */
    public static String getSDKVersion() {
        if (isNullOrEmpty(BuildInfoUtil.SDK_VERSION)) {
            return "";
        } else {
            return BuildInfoUtil.SDK_VERSION;
        }
    }

    /**
     * 判断字符串是否为空
     * @return true：null或""
     */
    public static boolean isNullOrEmpty(String str) {
        // Trims before comparing, so whitespace-only text such as " " also counts as empty.
        return null == str || "".equals(str.trim());
    }

}
