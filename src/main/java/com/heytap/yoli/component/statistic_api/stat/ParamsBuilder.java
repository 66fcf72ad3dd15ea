/*
 * Collects encoded string parameters for an event, allocating its map lazily on the first write so
 * an unused builder holds no map. Values go through ModelStat.encodeValue, and merge copies
 * another builder's entries into this one. ModelStat.addParams reads the result through getParams.
 */
package com.heytap.yoli.component.statistic_api.stat;

import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder {

    /**
     * Stays null until the first put, or the first putAll with a non-null map.
     */
    private HashMap<String, String> params;

    public ParamsBuilder putInt(String key, int value) {
        return this.put(key, String.valueOf(value));
    }

    public ParamsBuilder putLong(String key, long value) {
        return this.put(key, String.valueOf(value));
    }

    public ParamsBuilder put(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, ModelStat.encodeValue(value));
        return this;
    }

    public ParamsBuilder putBoolean(String key, boolean value) {
        return this.put(key, String.valueOf(value));
    }

    public ParamsBuilder putAll(Map<String, String> providerParams) {
        if (providerParams == null) {
            return this;
        }

        if (params == null) {
            params = new HashMap<>();
        }

        for (Map.Entry<String, String> entry : providerParams.entrySet()) {
            params.put(entry.getKey(), ModelStat.encodeValue(entry.getValue()));
        }

        return this;
    }

    private ParamsBuilder() {
    }

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public HashMap<String, String> getParams() {
        // Returns the internal map itself, or null if nothing was added, so callers must handle
        // null.
        return params;
    }

    public ParamsBuilder merge(ParamsBuilder params) {
        // Merging a builder into itself is skipped, and a null argument is ignored.
        if (params == null || params == this) {
            return this;
        }

        // Reads the other builder's map directly; if it is null, putAll ignores it, and values
        // already encoded stay unchanged.
        HashMap<String, String> providerParams = params.params;
        this.putAll(providerParams);

        return this;
    }
}
