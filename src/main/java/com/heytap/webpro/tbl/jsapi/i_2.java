package com.heytap.webpro.tbl.jsapi;

import org.json.JSONObject;

/**
 * The arguments of one bridge call: a() is the whole JSON object the page passed, the others
 * read one key of it.
 */
public interface i_2 {

    /** The whole argument object, never null. */
    JSONObject a();

    /** The boolean under key, or defValue when absent. */
    default boolean b(String key, boolean defValue) {
        return a().optBoolean(key, defValue);
    }

    /** The string under key, or null when absent. */
    default String f(String key) {
        JSONObject json = a();
        return json.has(key) ? json.optString(key) : null;
    }

    /** The string under key, or defValue when absent. */
    default String g(String key, String defValue) {
        return a().optString(key, defValue);
    }
}
