package com.heytap.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
}
