/*
 * Wraps one shared Gson instance and one JsonParser to convert between JSON text, Gson trees and
 * Java objects. The methods differ in how they fail: fromJsonString lets parse errors propagate,
 * fromJsonSafe and fromJsonClass return null, fromJsonArray returns what it converted so far,
 * toJsonString returns null, and parseJsonTree falls back to a string value.
 */
package com.cyvenor.json;

import androidx.annotation.NonNull;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    private static final Gson gson = new Gson();
    private static final JsonParser jsonParser = new JsonParser();

    public static <T> T fromJsonElement(JsonElement json, @NonNull Type type) {
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static <T> T fromJsonString(String json, @NonNull Type type) {
        if (json == null) {
            return null;
        }
        // There is no catch here, so malformed text throws Gson's parse exception to the caller;
        // fromJsonSafe returns null instead.
        JsonElement jsonElement = jsonParser.parse(json);
        return gson.fromJson(jsonElement, type);
    }

    public static <T extends JsonInterface> T fromJsonClass(String json, @NonNull Class<T> clazz) {
        return fromJsonSafe(json, clazz);
    }

    public static <T> T fromJsonSafe(String json, @NonNull Type type) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement jsonElement = jsonParser.parse(json);
            return gson.fromJson(jsonElement, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @NonNull
    public static <T> List<T> fromJsonArray(JsonArray json, @NonNull Type classOfT) {
        List<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            // Conversion stops at the first element that fails: converting [1, "x", 3] to Integer
            // returns a list holding only 1.
            for (JsonElement jsonElement : json) {
                T t = gson.fromJson(jsonElement, classOfT);
                list.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static <T extends JsonInterface> String toJsonWithClass(T t, @NonNull Class<? extends T> clazz) {
        return toJsonString(t, clazz);
    }

    public static String toJsonString(Object object, @NonNull Type type) {
        String s;
        try {
            // Gson serializes by the object's runtime class here.
            s = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
            s = null;
        }
        return s;
    }

    public static JsonElement parseJsonTree(String text) {
        try {
            return jsonParser.parse(text);
        } catch (Exception ignored) {
            // Text that the parser rejects, such as "{", comes back as a JSON string primitive
            // holding the raw text rather than as an error.
            return gson.toJsonTree(text);
        }
    }

    /**
     * The string at key in json, as JSONObject.optString gives it: "" when the key is absent;
     * a null object gives "" too.
     */
    public static String optString(org.json.JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }
}
