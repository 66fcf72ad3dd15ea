/*
 * Holds setup and helpers for the HTTP stack. configureHttpEngine builds a HeyConfig with HTTP
 * DNS, HTTP statistics, the release environment and a log hook that forwards library logging into
 * YoliLog, then applies it to the caller's OkHttpClient.Builder. The other static helpers validate
 * IPv4 literals, compute the time left in a 300 s window, and append a protocolVersion query
 * parameter to urls.
 */
package com.heytap.yoli.component.utils;

import android.content.Context;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.LogLevel;
import com.heytap.common.Logger;
import com.heytap.httpdns.env.ApiEnv;
import com.heytap.httpdns.env.HttpDnsConfig;
import com.heytap.nearx.taphttp.statitics.HttpStatConfig;
import com.heytap.okhttp.extension.HeyConfig;

import app.log4.YoliLog;

import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HttpConfigUtils {
    public static final String TAG = "HttpUtil";
    private HttpConfigUtils() {
    }
    public static final String PROTOCOL_VERSION_KEY = "protocolVersion";
    /**
     * Maps each library log level to the YoliLog call of the same name, except v, which goes to
     * infoThrown.
     */
    public static Logger.ILogHook logHook = new Logger.ILogHook() {
        @Override
        public boolean d(@NotNull String tag, @NotNull String s, @Nullable Throwable throwable, @NotNull Object... objects) {
            YoliLog.debugThrown(tag, throwable, s, objects);
            return true;
        }

        @Override
        public boolean e(@NotNull String tag, @NotNull String s, @Nullable Throwable throwable, @NotNull Object... objects) {
            YoliLog.errorThrown(tag, throwable, s, objects);
            return true;
        }

        @Override
        public boolean i(@NotNull String tag, @NotNull String s, @Nullable Throwable throwable, @NotNull Object... objects) {
            YoliLog.infoThrown(tag, throwable, s, objects);
            return true;
        }

        @Override
        public boolean v(@NotNull String tag, @NotNull String s, @Nullable Throwable throwable, @NotNull Object... objects) {
            YoliLog.infoThrown(tag, throwable, s, objects);
            return true;
        }

        @Override
        public boolean w(@NotNull String tag, @NotNull String s, @Nullable Throwable throwable, @NotNull Object... objects) {
            YoliLog.warnThrown(tag, throwable, s, objects);
            return true;
        }
    };

    public static void configureHttpEngine(OkHttpClient.Builder builder, Context context) {
        HeyConfig.Builder configBuilder = new HeyConfig.Builder();
        configBuilder.useHttpDns(new HttpDnsConfig(true, "CN", AppUtils.getVersionName(context), true));
        configBuilder.useHttpStat(new HttpStatConfig(true, null, 1));
        configBuilder.setEnv(ApiEnv.RELEASE);
        configBuilder.setLogHook(logHook);
        // Test and monkey builds log at verbose level; all other builds log warnings and above.
        if (isDebugBuild(context)) {
            configBuilder.setLogLevel(LogLevel.LEVEL_VERBOSE);
        } else {
            configBuilder.setLogLevel(LogLevel.LEVEL_WARNING);
        }
        HeyConfig.config(builder, configBuilder.build(context));
    }

    private static boolean isDebugBuild(Context context) {
        return (AppUtils.isTestVersion(context) || AppUtils.isMonkeyVersion(context));
    }

    /**
     * Example: lastActionTime 10000 at now 20000 gives 300000 - 10000 = 290000. Elapsed
     * time is subtracted from the 300 s.
     */
    public static long getRemainingMillis(long lastActionTime) {
        // This local constant hides the field of the same name. The result turns negative once
        // more than 300 s have passed, e.g. lastActionTime 0 at now 400000 gives -100000.
        final long THREE_HUNDRED_SECONDS_MILLIS = 300000;
        return THREE_HUNDRED_SECONDS_MILLIS - (System.currentTimeMillis() - lastActionTime);
    }

    private static final String IP_REGEX = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." +
            "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

    private static final long ONE_MINUTE_MILLIS = 60000;
    private static final long FIVE_MINUTES_MILLIS = ONE_MINUTE_MILLIS * 5;
    private static final long THREE_HUNDRED_SECONDS_MILLIS = ONE_MINUTE_MILLIS * 5;
    private static final long FIVE_SECONDS_MILLIS = 5000;

    private static final Pattern IP_PATTERN = Pattern.compile(IP_REGEX);

    public static boolean isIpAddress(String domain) {
        if (domain == null) {
            return false;
        }
        String target = domain.replaceAll("\\s", "");
        return IP_PATTERN.matcher(target).matches();
    }

    /**
     * Returns cacheTime unchanged; enableDebugMode does not affect the result.
     */
    public static long getCachedTime(long cacheTime, boolean enableDebugMode) {
        return cacheTime;
    }

    /**
     * Starts a new query with "?", or appends with "&" when the url already has a query
     * string.
     */
    public static String appendProtocolVersion(String url, String param) {
        return url + (url.contains("?") ? "&" : "?") + PROTOCOL_VERSION_KEY + "=" + param;
    }
}
