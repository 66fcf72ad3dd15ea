package com.cyvenor.downloader.util;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * The download module's view of the app: foreground and screen state, the trial time of the
 * current task, the app id and the request environment (base url, user agent, network).
 */
public class AppState {

    private static int trialTime = -1;
    private static String appId = "";

    public static int getTrialTime() {
        return trialTime;
    }

    public static void setTrialTime(int time) {
        trialTime = time;
    }

    /** Keeps the trial time that the HLS layer reports for the running task. */
    public static void recordTrialTime(int time) {
        trialTime = time;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    /** True while one of the app's processes is in the foreground. */
    public static boolean isForeground() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return false;
        }
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes == null) {
                return false;
            }
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName != null && info.processName.equals(context.getPackageName())) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable e) {
            DownloadLog.log("isForeground error: " + e);
        }
        return false;
    }

    /** True while the screen is on. */
    public static boolean isScreenOn() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return false;
        }
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isInteractive();
        } catch (Throwable e) {
            return false;
        }
    }

    /** The host of a url, or "" when it has none. */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            String host = Uri.parse(url).getHost();
            return host == null ? "" : host;
        } catch (Throwable e) {
            return "";
        }
    }

    /** The domains of a task's domain list (comma or semicolon separated), in order, without blanks. */
    public static List<String> getDomains(String domainInfo) {
        List<String> domains = new ArrayList<String>();
        if (TextUtils.isEmpty(domainInfo)) {
            return domains;
        }
        for (String domain : domainInfo.split("[,;]")) {
            String d = domain.trim();
            if (!d.isEmpty() && !domains.contains(d)) {
                domains.add(d);
            }
        }
        return domains;
    }

    public static String getUserAgent() {
        return AppInfo2.getUserAgent();
    }

    /** The union api that hands out download urls. */
    public static String getBaseUrl() {
        return DomainUrls.apiBaseUrl();
    }

    /** The number a string holds, or 0 when it holds none. */
    public static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The folder named after the device's main ABI, under which the native libraries are kept. */
    public static String getSubDir(Context context) {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0 && !TextUtils.isEmpty(abis[0])) {
            return abis[0];
        }
        return "";
    }

    /** The SIM operator's name, or "" when there is none. */
    public static String getMobileCompany() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimOperatorName() == null) {
            return "";
        }
        return tm.getSimOperatorName();
    }

    public static String getNetworkType() {
        return NetworkUtil2.getNetworkTypeName();
    }
}
