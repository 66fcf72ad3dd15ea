/*
 * Fills macros of the form $key$ in third-party tracking URLs with URL-encoded values.
 * fillUpThirdUrl() finds each macro and asks getReplacement() for its value. getReplacement()
 * looks first in the long-lived mCache, then in a per-call map holding a copy of mCache plus the
 * caller's encoded values, and otherwise computes the value from device, app or network state.
 * Stable, non-empty computed values go into mCache for later calls. handleRankTrackingUrl()
 * separately swaps two fixed placeholders, and the single instance is created lazily with
 * double-checked locking.
 */
package com.heytap.common.ad.tracking;

import android.content.Context;
import android.os.Build;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.browser.tools.util.NetworkUtils;
import com.heytap.browser.tools.util.ScreenUtils;
import com.heytap.yoli.component.db.collection.CollectionHelper;
import com.heytap.yoli.component.db.collection.DataType;
import com.heytap.yoli.component.utils.DeviceIdUtils;

import app.log4.YoliLog;
import app.task3.UserAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p></p>
 * <p> 广告第三方T-url处理
 */
public class AdTrackingUrlHandler {
    private static final String TAG = "ThirdUrlHandler";

    private static volatile AdTrackingUrlHandler sInstance;
    /**
     * Holds values already encoded and quoted, keyed by macro name, and shared by all calls for
     * the life of the singleton.
     */
    private final HashMap<String, String> mCache = new HashMap<>();
    /**
     * Group 1 captures the name between two dollar signs, so "$m$" yields "m"; an empty "$$" does
     * not match.
     */
    private final Pattern PARAMS_PATTERN = Pattern.compile("\\$([^$]+)\\$");

    private AdTrackingUrlHandler() {
    }

    /**
     * UTF-8 is required on every Java platform, so the catch, which yields an empty string, is not
     * expected to run.
     */
    private String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            YoliLog.error(TAG, "encode", e);
        }
        return "";
    }

    public static AdTrackingUrlHandler getInstance() {
        if (sInstance == null) {
            synchronized (AdTrackingUrlHandler.class) {
                if (sInstance == null) {
                    sInstance = new AdTrackingUrlHandler();
                }
            }
        }
        return sInstance;
    }

    private String getReplacement(Context context, String key, HashMap<String, String> optional) {
        if (key == null) {
            return "";
        }
        // mCache is checked before the caller's map, so a key that is already cached ignores any
        // value the caller passes for it.
        String value = mCache.get(key);
        if (value != null) {
            return value;
        }
        if (optional != null) {
            // A key the caller mapped to null arrives here as null and falls through to the
            // computed value.
            value = optional.get(key);
            if (value != null) {
                return value;
            }
        }
        // Unknown keys, and keys with no computed value, become "". Non-empty values are cached
        // unless marked otherwise.
        value = "";
        boolean cached = true;
        switch (key) {
            case "av":
                value = AppUtils.getVersionName(context);
                break;
            case "m":
                value = Build.MODEL;
                break;
            case "ca":
                value = String.valueOf(getCarrier(context));
                cached = false;
                break;
            case "tn":
                cached = false;
                break;
            case "nt":
                // "nt" is not cached, so it is recomputed on every lookup, and each lookup also
                // records the network type through CollectionHelper.
                value = NetworkUtils.getNetTypeName(context);
                CollectionHelper.INSTANCE.insertRecord(DataType.DEVICE_CONNECT, value);
                cached = false;
                break;
            case "tid":
                cached = false;
                break;
            case "c":
                value = context.getResources().getConfiguration().locale.getCountry();
                break;
            case "lan":
                value = context.getResources().getConfiguration().locale.getLanguage();
                break;
            case "cr":
                cached = false;
                break;
            case "ci":
                cached = false;
                break;
            case "cp":
                cached = false;
                break;
            case "im":
                value = DeviceIdUtils.getDeviceId(context);
                break;
            case "h":
                value = String.valueOf(ScreenUtils.getScreenHeight(context));
                break;
            case "w":
                value = String.valueOf(ScreenUtils.getScreenWidth(context));
                break;
            case "progress":
                value = "0";
                cached = false;
                break;
            case "os":
                value = "android";
                break;
            case "ua":
                value = UserAgent.getInstance().getUserAgent(context, context.getPackageName());
                break;
            case "ev":
                cached = false;
                break;
            case "ov":
                value = Build.VERSION.RELEASE;
                break;
            case "pkg":
                value = context.getPackageName();
                break;
            default:
                break;
        }
        // Quoting the encoded value makes appendReplacement insert it literally, since $ and
        // backslash are otherwise special there.
        value = Matcher.quoteReplacement(encode(value));
        if (cached && value.length() > 0) {
            mCache.put(key, value);
        }
        // Writing into the per-call map means a macro repeated in one URL is computed only once.
        if (optional != null) {
            optional.put(key, value);
        }
        return value;
    }

    public String fillUpThirdUrl(Context context, String urls, Map<String, String> optional) {
        if (urls == null || urls.length() == 0) {
            return "";
        }
        int idx = urls.indexOf('$');
        if (idx == -1) {
            return urls;
        }
        StringBuffer sbr = new StringBuffer();
        Matcher matcher = PARAMS_PATTERN.matcher(urls);
        // Working on a copy keeps caller values out of mCache; only values computed in
        // getReplacement are cached.
        HashMap<String, String> cache = new HashMap<>(mCache);
        if (optional != null) {
            for (Map.Entry<String, String> entry : optional.entrySet()) {
                String v = entry.getValue();
                cache.put(entry.getKey(), v == null ? null : Matcher.quoteReplacement(encode(v)));
            }
        }
        while (matcher.find()) {
            String raw = matcher.group(1);
            String s = getReplacement(context, raw, cache);
            matcher.appendReplacement(sbr, s);
        }
        matcher.appendTail(sbr);
        return sbr.toString();
    }

    /**
     * 处理特殊排行榜特殊T链
     */
    public String handleRankTrackingUrl(String urls, Map<String, String> digitalMap) {
        // Only __CONTENT__ and __PMP_SHOW_INDEX__ are replaced, and both checks test the original
        // urls. digitalMap must hold a non-null value for each placeholder present, since
        // String.replace rejects null.
        String retUrl = urls;
        if (urls.contains("__CONTENT__")) {
            retUrl = urls.replace("__CONTENT__", digitalMap.get("__CONTENT__"));
        }
        if (urls.contains(("__PMP_SHOW_INDEX__"))) {
            retUrl = retUrl.replace("__PMP_SHOW_INDEX__", digitalMap.get("__PMP_SHOW_INDEX__"));
        }
        return retUrl;
    }

    /**
     * Maps the type from NetworkUtils.getMobileType to the "ca" value: 5 gives 1, 2 gives 2, 6
     * gives 3, and any other type gives 0.
     */
    private int getCarrier(Context context) {
        int type = NetworkUtils.getMobileType(context);
        int cav;
        switch (type) {
            case 5:
                cav = 1;
                break;
            case 2:
                cav = 2;
                break;
            case 6:
                cav = 3;
                break;
            default:
                cav = 0;
                break;
        }
        return cav;
    }
}
