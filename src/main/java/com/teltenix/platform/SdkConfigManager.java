package com.teltenix.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Switches and addresses of the ad SDK. They come from the host's init extra (a JSON object,
 * passed to {@link #fetchConfig}) and are kept in the SDK's preferences, so that the next start
 * reads them back in {@link #loadSwitches}/{@link #warmUp} before any request. Without a
 * configuration the SDK has no server address, so its requests find no ad.
 */
public class SdkConfigManager {
    private static final String PREFS = "mgmi_sdk_config";
    private static final String KEY_CONFIG = "config";

    /** Token (app key) of the host, set before loadSwitches. */
    public static volatile String tokenU;
    /** Address set by the host for creative list requests; may be null. */
    public static volatile String customUrl;

    private static volatile String cdnDest = "";
    private static volatile SdkConfigManager instance;

    private volatile String baseUrl = "";
    private volatile String liveUrl = "";
    private volatile String defaultTag = "";
    private volatile boolean mediaBlocked;
    private volatile boolean newFeature;
    private volatile boolean ipdxEnabled;
    private volatile int reserved;
    private volatile long pollCount = 3;
    private volatile int clkRepeatNum = 1;
    private volatile int c2sPreload;
    private final Set<String> blockedPids = new HashSet<>();
    private final Set<String> allowedPackages = new HashSet<>();
    private volatile boolean loaded;

    private SdkConfigManager() {
    }

    public static SdkConfigManager getInstance() {
        if (instance == null) {
            synchronized (SdkConfigManager.class) {
                if (instance == null) {
                    instance = new SdkConfigManager();
                }
            }
        }
        return instance;
    }

    /** Reads the stored configuration early in start-up, before the first request. */
    public static void warmUp(Context context) {
        getInstance().loadSwitches(context);
    }

    /** Base address that report URLs start with. */
    public static String getCdnDest() {
        return cdnDest;
    }

    /** Reads the stored configuration once; later calls keep what is in memory. */
    public synchronized void loadSwitches(Context context) {
        if (loaded || context == null) {
            return;
        }
        loaded = true;
        String stored = prefs(context).getString(KEY_CONFIG, null);
        if (!TextUtils.isEmpty(stored)) {
            apply(stored);
        }
    }

    /**
     * Takes the configuration from the host's extra (a JSON object), applies it and stores it for
     * the next start. An empty or unreadable extra keeps the current configuration.
     */
    public void fetchConfig(Context context, String extra) {
        if (TextUtils.isEmpty(extra)) {
            return;
        }
        if (apply(extra) && context != null) {
            prefs(context).edit().putString(KEY_CONFIG, extra).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private synchronized boolean apply(String json) {
        try {
            JSONObject o = new JSONObject(json);
            baseUrl = o.optString("baseUrl", baseUrl);
            liveUrl = o.optString("liveUrl", liveUrl);
            cdnDest = o.optString("cdnDest", cdnDest);
            defaultTag = o.optString("defaultTag", defaultTag);
            mediaBlocked = o.optBoolean("mediaBlocked", mediaBlocked);
            newFeature = o.optBoolean("newFeature", newFeature);
            ipdxEnabled = o.optBoolean("ipdx", ipdxEnabled);
            reserved = o.optInt("reserved", reserved);
            pollCount = o.optLong("pollCount", pollCount);
            clkRepeatNum = o.optInt("clkRepeatNum", clkRepeatNum);
            c2sPreload = o.optInt("c2sPreload", c2sPreload);
            readSet(o.optJSONArray("blockedPids"), blockedPids);
            readSet(o.optJSONArray("packages"), allowedPackages);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void readSet(JSONArray array, Set<String> into) {
        if (array == null) {
            return;
        }
        into.clear();
        for (int i = 0; i < array.length(); i++) {
            String s = array.optString(i);
            if (!TextUtils.isEmpty(s)) {
                into.add(s);
            }
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getLiveUrl() {
        return TextUtils.isEmpty(liveUrl) ? baseUrl : liveUrl;
    }

    public String getDefaultTag() {
        return defaultTag;
    }

    /** True when the host (media) passes the blacklist, i.e. may show ads. */
    public boolean isBlackListed() {
        return !mediaBlocked;
    }

    /** True when the host (media) may show ads. */
    public boolean isMediaAllowed() {
        return !mediaBlocked;
    }

    /** True unless the ad position is on the blocked list. */
    public synchronized boolean isPidAllowed(String pid) {
        return pid == null || !blockedPids.contains(pid);
    }

    /**
     * True when the package may use the SDK: with no package list configured every package may;
     * otherwise only the listed ones.
     */
    public synchronized boolean checkPackageWhitelist(Context context, String packageName) {
        return allowedPackages.isEmpty() || (packageName != null && allowedPackages.contains(packageName));
    }

    public boolean isNewFeature() {
        return newFeature;
    }

    public boolean isIpdxEnabled() {
        return ipdxEnabled;
    }

    public int getReserved() {
        return reserved;
    }

    /** How many one-second polls the boot ad may wait. */
    public long getPollCount() {
        return pollCount;
    }

    /** How many times one click may be reported. */
    public int getClkRepeatNum() {
        return clkRepeatNum;
    }

    public int getC2sPreload() {
        return c2sPreload;
    }
}
