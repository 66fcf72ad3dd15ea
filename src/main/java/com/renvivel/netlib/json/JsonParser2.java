package com.renvivel.netlib.json;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson-backed helpers of the net library: objects to JSON text and back. Parse errors give null.
 */
public final class JsonParser2 {
    private static final Gson GSON = new Gson();

    private JsonParser2() {
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    @Nullable
    public static <T> T fromJson(@Nullable String json, Type type) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Serialises object; type, when given, is the declared type to write it as.
     */
    @Nullable
    public static String toJson(@Nullable Object object, @Nullable Type type) {
        if (object == null) {
            return null;
        }
        try {
            return type == null ? GSON.toJson(object) : GSON.toJson(object, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads a JSON element as clazz; a String is the element's own string value when it is a
     * primitive, else its JSON text.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T> T parse(@Nullable JsonElement element, Class<T> clazz) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (clazz == String.class) {
            return (T) (element.isJsonPrimitive() ? element.getAsString() : element.toString());
        }
        try {
            return GSON.fromJson(element, clazz);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
