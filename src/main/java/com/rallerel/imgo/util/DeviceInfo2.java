/*
 * Builds device identifiers and a User-Agent string and keeps them in a lazily created singleton
 * and static fields. The constructor fills each id through its getter. Each getter returns the
 * cached field when it is non-empty, so every value is computed once per instance. The User-Agent
 * comes from the WebView default, which is escaped and stored in preferences under PREF_KEY_UA. A
 * fixed template is used when that value is unavailable.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.rallerel.imgo.safe.SafeDeviceInfo;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public final class DeviceInfo2 {
    private static final HashSet<String> invalidIds;
    private String deviceId;
    private String primaryId;
    private String secondaryId;
    private String uniqueId;
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DeviceInfo2 instance = null;
    private static String userAgent = null;

    private DeviceInfo2() {
        this.deviceId = getDeviceId();
        this.uniqueId = getUniqueId();
        this.primaryId = getPrimaryId();
        this.secondaryId = getSecondaryId();
    }

    public static DeviceInfo2 getInstance() {
        DeviceInfo2 deviceInfo2;
        if (instance != null) {
            return instance;
        }
        synchronized (DeviceInfo2.class) {
            if (instance == null) {
                instance = new DeviceInfo2();
            }
            deviceInfo2 = instance;
        }
        return deviceInfo2;
    }

    public static String buildUserAgent() {
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("Mozilla/5.0 (Linux; ");
        deviceInfo.append(getOsVersion()).append("; ");
        deviceInfo.append(getDeviceModel()).append(" Build/");
        deviceInfo.append(getBuildId()).append("; wv) AppleWebKit/537.36 (KHTML, like Gecko)");
        deviceInfo.append(" Version/4.0 Chrome/62.0.3202.84 Mobile Safari/537.36");
        // The suffix carries resetLauncherBadge() and a date formatted with the pattern yyMMdd.
        deviceInfo.append(" MgSsp_" + AppInfo2.resetLauncherBadge() + "/2.0.6." + DateFormatter.formatDate(new SimpleDateFormat("yyMMdd", Locale.CHINA)));
        return deviceInfo.toString();
    }


    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        // Adds the "Android " prefix unless the release string already contains it, so "10"
        // becomes "Android 10".
        if (version.contains("Android")) {
            return version;
        } else {
            return "Android " + version;
        }
    }

    /**
     * 产生随机字母或数字：先取0、1或2，若是0则取数字0-9，若是1则取字母A-Z，若是2则取字母a-z。
     */
    private char randomChar() {
        Random ran = new Random();
        int sum = ran.nextInt(3);
        char result = 0;

        if (0 == sum) {
            result = (char) (ran.nextInt(10) + 48);//生成0~9的随机数，48是数字0在ASCII表中对应的十进制数
        } else if (1 == sum) {
            result = (char) (ran.nextInt(26) + 65);//生成A~Z的随机数，65是字母A在ASCII表中对应的十进制数
        } else {
            result = (char) (ran.nextInt(26) + 97);//生成a~z的随机数，97是字母a在ASCII表中对应的十进制数
        }
        return result;
    }


    public String getPrimaryId() {
        if (!TextUtils.isEmpty(primaryId)) {
            return primaryId;
        }
        primaryId = SafeDeviceInfo.getInstance().getDeviceId();
        // Falls back to "0", which is in invalidIds, so getDeviceId and getUniqueId treat it as
        // unusable.
        if (TextUtils.isEmpty(primaryId)) {
            primaryId = "0";
        }
        return primaryId;
    }

    public String getSecondaryId() {
        if (!TextUtils.isEmpty(secondaryId)) {
            return secondaryId;
        }
        secondaryId = SafeDeviceInfo.getInstance().getAndroidId();
        if (TextUtils.isEmpty(secondaryId)) {
            secondaryId = "0";
        }
        return secondaryId;
    }


    /**
     * Hashes the secondary id with md5. An empty id or one listed in invalidIds is replaced by a
     * random UUID. That UUID is not stored, so in that case the result lasts only as long as this
     * instance.
     */
    public String getDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String androidId = null;
        try {
            androidId = getSecondaryId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(androidId) || invalidIds.contains(androidId)) {
            androidId = UUID.randomUUID().toString();
        }
        deviceId = StringUtils2.md5(androidId);
        return deviceId;
    }

    public String getUniqueId() {
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId;
        }
        String depend = SafeDeviceInfo.getInstance().getDeviceId();
        if (TextUtils.isEmpty(depend)) {
            depend = getSecondaryId();
        }
        // Only in this case is a generated UUID persisted, so later processes reuse the same base
        // value.
        if (TextUtils.isEmpty(depend) || invalidIds.contains(depend)) {
            String cacheDepend = PreferencesUtil.getString("pref_device_info_unique_id_v1_none_i");
            if (TextUtils.isEmpty(cacheDepend)) {
                depend = UUID.randomUUID().toString();
                PreferencesUtil.applyString("pref_device_info_unique_id_v1_none_i", depend);
            } else {
                depend = cacheDepend;
            }
        }
        if (depend == null) {
            depend = "";
        }
        int length = depend.length();
        StringBuilder builder = new StringBuilder();
        // Keeps the length and swaps each non-alphanumeric character for randomChar(). A
        // 36-character UUID keeps 36 characters, and its four hyphens become random letters or
        // digits. The replacements are drawn again in each process.
        for (int i = 0; i < length; i++) {
            char ch = depend.charAt(i);
            if (isAlphanumeric(ch)) {
                builder.append(ch);
            } else {
                builder.append(randomChar());
            }
        }
        uniqueId = builder.toString();
        return uniqueId;
    }

    /**
     * Does work only when no User-Agent is stored yet. It tries WebSettings, then a WebView, then
     * the http.agent property. Whatever it gets, even an empty string, is stored.
     */
    public static void initUserAgent(Context context) {
        String secondary = "";
        String userAgentStr = PreferencesUtil.getString("PREF_KEY_UA", "");
        if (TextUtils.isEmpty(userAgentStr)) {
            String defaultUserAgent;
            try {
                defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            } catch (Exception e) {
                try {
                    WebView web = new WebView(context);
                    defaultUserAgent = web.getSettings().getUserAgentString();
                } catch (Exception e2) {
                    defaultUserAgent = System.getProperty("http.agent");
                    e2.printStackTrace();
                }
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                StringBuilder ua = new StringBuilder();
                int length = defaultUserAgent.length();
                for (int i = 0; i < length; i++) {
                    char c = defaultUserAgent.charAt(i);
                    if (c <= 31 || c >= 127) {
                        ua.append(String.format("\\u%04x", Integer.valueOf(c)));
                    } else {
                        ua.append(c);
                    }

                }
                secondary = ua.toString();
            }
            PreferencesUtil.putString("PREF_KEY_UA", secondary);
            userAgent = new StringBuilder(secondary).append(" ImgoTV-aphone/")
                    .append(AppInfo2.getVersionName()).append(".")
                    .append(DateFormatter.formatDate(new SimpleDateFormat("yyMMdd", Locale.CHINA)))
                    .toString();
        }

    }

    /**
     * When the static is empty, any stored value plus the MgSsp suffix becomes the cached result.
     * If nothing is stored, buildUserAgent() is returned. The ImgoTV-suffixed value that
     * initUserAgent left in the static is then returned by later calls.
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(userAgent)) {
            initUserAgent(context);
            String userAgentStr = PreferencesUtil.getString("PREF_KEY_UA", "");
            if (!TextUtils.isEmpty(userAgentStr)) {
                return userAgent = new StringBuilder(userAgentStr).append(" MgSsp_" + AppInfo2.resetLauncherBadge() + "/2.0.6." + DateFormatter.formatDate(new SimpleDateFormat("yyMMdd", Locale.CHINA))).toString();
            }
            return buildUserAgent();
        }
        return userAgent;
    }

    /**
     * 判定输入的是否是字母或数字
     */
    private boolean isAlphanumeric(char c) {
        if ((c >= '0' && c <= '9')
                || (c >= 'A' && c <= 'Z')
                || (c >= 'a' && c <= 'z')) {
            return true;
        }
        return false;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBuildId() {
        return Build.ID;
    }

    static {
        // Ids in this set are treated like missing ones by getDeviceId and getUniqueId.
        HashSet<String> hashSet = new HashSet<>();
        invalidIds = hashSet;
        hashSet.add("000000000000000");
        invalidIds.add("012345678912345");
        invalidIds.add("812345678912345");
        invalidIds.add("867731020001006");
        invalidIds.add("865407010000009");
        invalidIds.add("00000000");
        invalidIds.add("812345678912343");
        invalidIds.add("0");
        invalidIds.add("111111111111111");
        invalidIds.add("111111111111119");
        invalidIds.add("865166026030406");
        invalidIds.add("864892020288317");
    }

}
