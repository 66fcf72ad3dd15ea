/*
 * Singleton front for ConfigHelper.INSTANCE, a remote key-value config store. The constructor
 * starts listening, copies every key into the configJson cache, then compares a saved device, OS
 * and ROM fingerprint with the current one and forces a reload when it differs. Only after
 * initConfigSdk succeeds does a refresh rebuild the cache and post the changed keys to registered
 * listeners on the main thread. getConfig reads the store directly, while getJsonConfigs exposes
 * the cache.
 */
package com.heytap.config.core;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.common.json.JsonObject;
import com.heytap.common.json.JsonUnified;
import com.heytap.common.utils.StringUtils;
import com.heytap.config.business.ConfigGetHelper;
import com.heytap.config.ConfigChangeListener;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.utils.DeviceCollectionUtil;
import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.component.utils.SystemPropertyUtils;
import app.log4.YoliLog;
import app.AppContextHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerConfigManager {
    private static final String TAG = "ServerConfigManager";
    private static final String prefName = "pref_server_config";
    private static final String configUpgradeKey = "config_upgrade";

    private static final String phoneModelKey = "key_phone_model";
    private static final String androidVersionCodeKey = "key_android_version_code";
    private static final String androidVersionNameKey = "key_android_version_name";
    private static final String romDisplayKey = "key_rom_display";
    private static final String romFullDisplayKey = "key_rom_fulldisplay";

    /**
     * Assigned in checkSystemChange during construction; getRomFullDisplay depends on that having
     * run.
     */
    private SharedPreferences prefs;

    @SuppressLint("StaticFieldLeak")
    private static volatile ServerConfigManager instance;
    /**
     * Guarded by synchronizing on the list itself in every method that reads or changes it.
     */
    private final List<ConfigChangeListener> listeners = new ArrayList<>(6);
    /**
     * Final and refilled in place, so the object returned by getJsonConfigs stays the same across
     * refreshes.
     */
    private final JsonObject configJson = new JsonObject();

    private ServerConfigManager() {
        // Fills the cache before the fingerprint check, which may then trigger a reload.
        init();
        checkSystemChange();
        YoliLog.verbose(TAG, "ServerConfigManager init");
    }

    private void checkSystemChange() {
        if (prefs == null) {
            prefs = SpManager.getPreferences(prefName, 2);
        }
        String romFullDisplay = SystemPropertyUtils.getProperty("sys.build.display.id");
        // Any one of the five values differing from the saved copy counts as a system change.
        if (!StringUtils.equals(prefs.getString(phoneModelKey, ""), DeviceCollectionUtil.getDeviceType()) ||
                prefs.getInt(androidVersionCodeKey, 0) != Build.VERSION.SDK_INT ||
                !StringUtils.equals(prefs.getString(androidVersionNameKey, ""), Build.VERSION.RELEASE) ||
                !StringUtils.equals(prefs.getString(romDisplayKey, ""), Build.DISPLAY) ||
                !StringUtils.equals(prefs.getString(romFullDisplayKey, ""), romFullDisplay)) {
            try {
                prefs.edit()
                        .putString(phoneModelKey, DeviceCollectionUtil.getDeviceType())
                        .putInt(androidVersionCodeKey, Build.VERSION.SDK_INT)
                        .putString(androidVersionNameKey, Build.VERSION.RELEASE)
                        .putString(romDisplayKey, Build.DISPLAY)
                        .putString(romFullDisplayKey, romFullDisplay)
                        .putBoolean(configUpgradeKey, true)
                        .apply();
                // An exception from the edit or the reload is only logged, and the constructor
                // carries on.
                ConfigHelper.INSTANCE.reload();
            } catch (Exception e) {
                YoliLog.error(TAG, "system change. data clear error!");
            }
        }
    }

    public static ServerConfigManager getInstance() {
        if (instance == null) {
            synchronized (ServerConfigManager.class) {
                if (instance == null) {
                    instance = new ServerConfigManager();
                }
            }
        }
        return instance;
    }

    private void onConfigsRefreshed(List<String> changedKeys, Map<String, String> additionData) {
        // Any change rebuilds the whole cache from the store, not just the changed keys.
        if (!changedKeys.isEmpty()) {
            Map<String, String> configs = loadRemoteConfigs();
            resetConfigs(configs);
        }
        notifyListeners(changedKeys);
    }

    private void putConfig(String key, String value) {
        Object object;
        // Values starting and ending with braces or brackets are parsed; a failed parse such as
        // "{x}" leaves object null, and the raw string is stored instead.
        if (isJsonString(value)) {
            object = parseJson(value, Object.class);
        } else {
            object = value;
        }

        if (object == null) {
            configJson.put(key, value);
        } else {
            configJson.put(key, object);
        }
    }

    private void notifyListeners(List<String> changedKeys) {
        if (changedKeys == null || changedKeys.isEmpty()) {
            return;
        }
        // Every notifier shares this read-only view, so listeners cannot change the key list.
        List<String> changes = Collections.unmodifiableList(changedKeys);
        synchronized (listeners) {
            for (ConfigChangeListener listener : listeners) {
                // Each listener gets its own Runnable; the lock is held only while posting, not
                // while listeners run.
                AppExecutors.runOnMainThread(new ConfigChangeNotifier(listener, changes));
            }
        }
    }

    private void resetConfigs(Map<String, String> configs) {
        configJson.clear();
        for (Map.Entry<String, String> entry : configs.entrySet()) {
            putConfig(entry.getKey(), entry.getValue());
        }
        YoliLog.info(TAG, "reset SDK configs = %s", configJson.toString());
    }

    public String getConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // Bypasses the cache and uses "" as the default, so a missing key gives "" and only an
        // empty key gives null.
        String newValue = ConfigHelper.INSTANCE.getConfigValue(key, "");
        return newValue;
    }

    public String getConfigOrDefault(String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) {
            return defaultValue;
        }
        String value = getConfig(key);
        // An empty stored value is treated like a missing one.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public String getRomFullDisplay() {
        // The lookup key is the same one used for the preferences entry. If there is no such
        // entry in the preferences, or the value is empty, Build.DISPLAY is returned.
        String romFullDisplay = prefs.getString(romFullDisplayKey, Build.DISPLAY);

        if (!TextUtils.isEmpty(romFullDisplay)) {
            return romFullDisplay;
        }

        return Build.DISPLAY;
    }

    public Map<String, String> loadRemoteConfigs() {
        Map<String, String> configs = new HashMap<>();
        List<String> keys = ConfigHelper.INSTANCE.getConfigKeys();
        // A null key list gives an empty map, and null keys are skipped.
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    configs.put(key, ConfigHelper.INSTANCE.getConfigValue(key, ""));
                }
            }
        }
        return configs;
    }

    public void initConfigSdk() {
        boolean success = ConfigHelper.INSTANCE.initialize(AppContextHolder.getInstance().getContext());
        // On failure no refresh listener is added, so later remote changes neither rebuild the
        // cache nor notify listeners.
        if (!success) {
            return;
        }
        ConfigHelper.INSTANCE.addListener((changedKeys, additionData) -> onConfigsRefreshed(changedKeys, additionData));
        Map<String, String> configs = loadRemoteConfigs();
        resetConfigs(configs);
        ConfigGetHelper.INSTANCE.registerListener();
        YoliLog.info(TAG, "initConfigSDK suc.");
    }

    public void init() {
        ConfigHelper.INSTANCE.startListening(AppContextHolder.getInstance().getContext());
        Map<String, String> configs = loadRemoteConfigs();
        resetConfigs(configs);
    }

    public void pullConfigsNow() {
        YoliLog.verbose(TAG, "pullNow called");
        ConfigHelper.INSTANCE.reload();
    }

    public void addListener(ConfigChangeListener listener) {
        synchronized (listeners) {
            // Duplicate registrations, checked with equals, are ignored.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(ConfigChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void updateConfig(String key, String value) {
        Map<String, String> configs = loadRemoteConfigs();
        // Keys unknown to the store are ignored; a known key is stored in the cache as a raw
        // string even when it looks like JSON, unlike putConfig.
        if (configs.containsKey(key)) {
            configs.put(key, value);
            configJson.put(key, value);
            ConfigHelper.INSTANCE.setConfigValue(key, value);
        }
    }

    /**
     * Checks only the first and last characters, so "{}" passes but " {}" with a leading space
     * does not.
     */
    private boolean isJsonString(String key) {
        if (key == null) {
            return false;
        }

        boolean isJSONObject = (key.startsWith("{")
                && key.endsWith("}"));

        boolean isJSONArray = (key.startsWith("[")
                && key.endsWith("]"));

        return isJSONObject || isJSONArray;
    }

    private <T> T parseJson(String json, Class<T> classOfT) {
        try {
            // Any parse exception becomes null so putConfig can fall back to the raw string.
            return JsonUnified.fromJson(json, classOfT);
        } catch (Exception e) {
            return null;
        }
    }

    public void clearConfigs() {
        ConfigHelper.INSTANCE.refresh();
    }

    public JsonObject getJsonConfigs() {
        return configJson;
    }

    public Map<String, String> getAllConfigs() {
        return loadRemoteConfigs();
    }

    public void refreshFromRemote() {
        ConfigHelper.INSTANCE.refreshIfChanged();
    }

    /**
     * Binds one listener to one change list so the pair can be posted to the main thread as a
     * Runnable.
     */
    public class ConfigChangeNotifier implements Runnable {
        public final ConfigChangeListener listener;
        public final List<String> changedKeys;

        public ConfigChangeNotifier(ConfigChangeListener listener, List<String> changedKeys) {
            this.listener = listener;
            this.changedKeys = changedKeys;
        }

        @Override
        public void run() {
            try {
                // Throwables from the listener are caught and dropped, so one failing listener
                // does not throw on the main thread or stop the others.
                listener.onConfigChanged(changedKeys);
            } catch (Throwable ignored) {
            }
        }
    }
}
