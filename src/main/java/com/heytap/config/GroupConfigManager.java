package com.heytap.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.common.json.JsonArray;
import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.config.core.ServerConfigManager;

import java.util.List;

/**
 * Base of the managers that read one group of server configs. Once created it sets its defaults
 * and loads its values ({@link #initDefaultValue()}, then {@link #onDataLoad()}) on the main
 * thread, and hears later server changes through {@link #onDataRefresh(List)}. The getters read
 * the current value of a config key: a JSON group, or a plain string, int or boolean.
 */
public abstract class GroupConfigManager implements ConfigChangeListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected GroupConfigManager() {
        // Posted, so that a subclass's own field initialisers have run before its hooks.
        MAIN.post(() -> {
            initDefaultValue();
            onDataLoad();
            ServerConfigManager.getInstance().addListener(this);
        });
    }

    /** Sets the values used until the configs are read. */
    public void initDefaultValue() {
    }

    /** Reads the configs for the first time. */
    public void onDataLoad() {
    }

    /** Called with the changed config keys whenever the server configs change. */
    public void onDataRefresh(List<String> changedKeys) {
    }

    @Override
    public void onConfigChanged(List<String> keys) {
        onDataRefresh(keys);
    }

    protected String getConfigValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String value = ServerConfigManager.getInstance().getConfig(key);
        return TextUtils.isEmpty(value) ? null : value;
    }

    public JsonObject getJSONGroupByKey(String key) {
        String value = getConfigValue(key);
        return value == null ? null : JsonUnified.INSTANCE.parseObject(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getGroupByKey(String key, Class<T> clazz) {
        if (clazz == JsonObject.class) {
            return (T) getJSONGroupByKey(key);
        }
        String value = getConfigValue(key);
        if (value == null) {
            return null;
        }
        if (clazz == String.class) {
            return (T) value;
        }
        return JsonUnified.INSTANCE.fromJson(value, clazz);
    }

    public String getStrGroupByKey(String key, String defaultValue) {
        String value = getConfigValue(key);
        return value == null ? defaultValue : value;
    }

    public int getIntGroupByKey(String key, int defaultValue) {
        String value = getConfigValue(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBooleanGroupByKey(String key, boolean defaultValue) {
        String value = getConfigValue(key);
        if (value == null) {
            return defaultValue;
        }
        String v = value.trim();
        if ("1".equals(v) || "true".equalsIgnoreCase(v)) {
            return true;
        }
        if ("0".equals(v) || "false".equalsIgnoreCase(v)) {
            return false;
        }
        return defaultValue;
    }
    /** The raw value under key in group (a String, number, boolean, JsonObject or JsonArray), or null. */
    public Object getValueByKey(String key, JsonObject group) {
        if (group == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return group.get(key);
    }

    /**
     * The value under key in group as clazz, or defaultValue when it is absent or of another type
     * (numbers convert between number types, anything converts to a String).
     */
    @SuppressWarnings("unchecked")
    public <T> T getValueByKey(String key, JsonObject group, Class<T> clazz, T defaultValue) {
        Object value = getValueByKey(key, group);
        if (value == null) {
            return defaultValue;
        }
        if (clazz.isInstance(value)) {
            return (T) value;
        }
        if (clazz == String.class) {
            return (T) String.valueOf(value);
        }
        T converted = group.getObject(key, clazz);
        return converted == null ? defaultValue : converted;
    }

    /** The nested JSON object under the key of a config group, or null. */
    /** The element at index of a config array, as clazz, or null (no array, no such index, another type). */
    public <T> T getValueByIndex(int index, JsonArray array, Class<T> clazz) {
        if (array == null || index < 0 || index >= array.size()) {
            return null;
        }
        return array.getObject(index, clazz);
    }

    public JsonObject getJSONValueByKey(String key, JsonObject group) {
        if (group == null || key == null) {
            return null;
        }
        Object value = group.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    /** The value under key in group as a String, or null when it is absent. */
    public String getStrValueByKey(String key, JsonObject group) {
        return getStrValueByKey(key, group, null);
    }

    public String getStrValueByKey(String key, JsonObject group, String defaultValue) {
        Object value = group == null || key == null ? null : group.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public int getIntValueByKey(String key, JsonObject group, int defaultValue) {
        Number n = number(key, group);
        return n == null ? defaultValue : n.intValue();
    }

    public long getLongValueByKey(String key, JsonObject group, long defaultValue) {
        Number n = number(key, group);
        return n == null ? defaultValue : n.longValue();
    }

    public float getFloatValueByKey(String key, JsonObject group, float defaultValue) {
        Number n = number(key, group);
        return n == null ? defaultValue : n.floatValue();
    }

    public double getDoubleValueByKey(String key, JsonObject group, double defaultValue) {
        Number n = number(key, group);
        return n == null ? defaultValue : n.doubleValue();
    }

    public boolean getBooleanValueByKey(String key, JsonObject group, boolean defaultValue) {
        Object value = group == null || key == null ? null : group.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        if (value instanceof String) {
            String v = ((String) value).trim();
            if ("true".equalsIgnoreCase(v) || "1".equals(v)) {
                return true;
            }
            if ("false".equalsIgnoreCase(v) || "0".equals(v)) {
                return false;
            }
        }
        return defaultValue;
    }

    /** A number under the key: a JSON number, or a string that parses as one. */
    private static Number number(String key, JsonObject group) {
        Object value = group == null || key == null ? null : group.get(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
