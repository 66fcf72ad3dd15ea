package com.platform.usercenter.tools.json;

import com.google.gson.Gson;
import com.platform.usercenter.tools.log.UCLogUtil;

/** Gson helpers; a parse failure is logged and yields null. */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static <T> T stringToClass(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            UCLogUtil.e("JsonUtil", e);
            return null;
        }
    }

    public static String toJson(Object object) {
        if (object == null) {
            return "";
        }
        try {
            return GSON.toJson(object);
        } catch (RuntimeException e) {
            UCLogUtil.e("JsonUtil", e);
            return "";
        }
    }
}
