package com.cyvenor.thirdsdk.playcore.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cyvenor.thirdsdk.playcore.breakpoint.BreakPoint;
import com.cyvenor.thirdsdk.playcore.breakpoint.BreakPointDao;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.media.config.NetPlayConfig;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Process-wide player settings of the SDK: the chosen definition, saved play positions and
 * break points, the timeouts and switches the server config hands down, and time formatting.
 */
public class DefinitionUtils {

    private static final String KEY_DEFINITION = "video_definition";
    private static final int DEFAULT_DEFINITION = 2;

    private static int defaultDefinition = -1;
    private static final Map<String, Integer> positions = new HashMap<>();

    private static String openTimeout;
    private static String rwTimeout;
    private static String bufferTimeout;
    private static NetPlayConfig netPlayConfig;
    private static String renderType;
    private static int supportIpv6;
    private static String entranceType;
    private static boolean recordEnabled = true;
    private static boolean saveBreakPoint = true;
    private static long lastTime;

    // ---- definitions ----

    public static void setDefaultDefinition(int definition) {
        defaultDefinition = definition;
    }

    /** The definition chosen in this process, else the stored one, else the SDK default. */
    public static int getDefaultDefinition() {
        if (defaultDefinition >= 0) {
            return defaultDefinition;
        }
        int saved = PreferencesUtil.getInt(KEY_DEFINITION, -1);
        return saved >= 0 ? saved : DEFAULT_DEFINITION;
    }

    /** Remembers the definition that is playing now, for the next play. */
    public static void saveDefinition(int definition) {
        if (definition < 0) {
            return;
        }
        defaultDefinition = definition;
        PreferencesUtil.putInt(KEY_DEFINITION, definition);
    }

    /** The chosen definition, or fallback when none was chosen or stored. */
    public static int getDefinition(int fallback) {
        if (defaultDefinition >= 0) {
            return defaultDefinition;
        }
        int saved = PreferencesUtil.getInt(KEY_DEFINITION, -1);
        return saved >= 0 ? saved : fallback;
    }

    public static int resolveDefinition(int fallback) {
        return getDefinition(fallback);
    }

    /** A valid (positive) definition stays; anything else becomes the default one. */
    public static int normalize(int definition) {
        return definition > 0 ? definition : getDefaultDefinition();
    }

    // ---- play positions ----

    public static void savePosition(String vid, int position) {
        if (vid == null) {
            return;
        }
        synchronized (positions) {
            positions.put(vid, position);
        }
    }

    public static int getSavedPosition(String vid) {
        if (vid == null) {
            return 0;
        }
        synchronized (positions) {
            Integer p = positions.get(vid);
            return p == null ? 0 : p;
        }
    }

    public static void resetPosition() {
        synchronized (positions) {
            positions.clear();
        }
    }

    public static void setRecordEnabled(boolean enabled) {
        recordEnabled = enabled;
    }

    public static boolean isRecordEnabled() {
        return recordEnabled;
    }

    // ---- break points (resume points kept in the BreakPointDao database) ----

    public static void setSaveBreakPoint(boolean enabled) {
        saveBreakPoint = enabled;
    }

    public static boolean isBreakPointEnabled() {
        return saveBreakPoint && recordEnabled;
    }

    public static BreakPointDao createBreakPointDao(Context context) {
        return new BreakPointDao(context);
    }

    public static BreakPoint getBreakPoint(BreakPointDao dao, String videoId) {
        if (dao == null || TextUtils.isEmpty(videoId)) {
            return null;
        }
        return dao.findByUid(videoId);
    }

    public static void saveBreakPoint(BreakPointDao dao, String videoId, String url, int position, int duration) {
        if (dao == null || TextUtils.isEmpty(videoId)) {
            return;
        }
        BreakPoint breakPoint = dao.findByUid(videoId);
        boolean exists = breakPoint != null;
        if (!exists) {
            breakPoint = new BreakPoint();
            breakPoint.setUid(videoId);
        }
        breakPoint.setUrl(url);
        breakPoint.setPosition(position);
        breakPoint.setDuration(duration);
        breakPoint.setDate(System.currentTimeMillis());
        if (exists) {
            dao.update(breakPoint);
        } else {
            dao.save(breakPoint);
        }
    }

    public static void removeBreakPoint(Context context, String videoId) {
        if (context == null || TextUtils.isEmpty(videoId)) {
            return;
        }
        BreakPointDao dao = new BreakPointDao(context);
        try {
            BreakPoint breakPoint = dao.findByUid(videoId);
            if (breakPoint != null) {
                dao.deleteByVid(breakPoint.getVideoId());
            }
        } finally {
            dao.release();
        }
    }

    // ---- server config ----

    public static void setOpenTimeout(String value) {
        openTimeout = value;
    }

    public static void setRwTimeout(String value) {
        rwTimeout = value;
    }

    public static void setBufferTimeout(String value) {
        bufferTimeout = value;
    }

    /** Seconds, as the config string gives them (null when not configured). */
    public static String getConnectTimeoutConfig() {
        return openTimeout;
    }

    public static String getDataReceiveTimeoutConfig() {
        return rwTimeout;
    }

    public static String getBufferTimeoutConfig() {
        return bufferTimeout;
    }

    public static void setNetPlayConfig(NetPlayConfig config) {
        netPlayConfig = config;
    }

    /** 0: hardware decoding, else software (is_soft of the net config). */
    public static int getHardwareMode() {
        NetPlayConfig config = netPlayConfig;
        return config != null && config.is_soft == 1 ? 1 : 0;
    }

    /** decodetype of the net config; 0 when not configured. */
    public static int getCodecType() {
        NetPlayConfig config = netPlayConfig;
        return config != null && config.decodetype > 0 ? config.decodetype : 0;
    }

    /** dns_family_type of the net config; with IPv6 support switched on, 0 (any), else 1 (IPv4). */
    public static int getDnsFamilyType() {
        NetPlayConfig config = netPlayConfig;
        if (config != null && config.dns_family_type >= 0) {
            return config.dns_family_type;
        }
        return supportIpv6 == 1 ? 0 : 1;
    }

    public static void setSupportIpv6(int support) {
        supportIpv6 = support;
    }

    public static void setRenderType(String type) {
        renderType = type;
    }

    public static String getRenderType() {
        return renderType;
    }

    public static void setEntranceType(String type) {
        entranceType = type;
    }

    public static String getEntranceType() {
        return entranceType;
    }

    public static void setLastTime(long time) {
        lastTime = time;
    }

    public static long getLastTime() {
        return lastTime;
    }

    /** A play address the player can switch to asynchronously: an http(s) url. */
    public static boolean isSupportedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String u = url.trim().toLowerCase(Locale.US);
        return u.startsWith("http://") || u.startsWith("https://");
    }

    // ---- formatting ----

    /** Milliseconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatTime(int millis) {
        return formatSeconds(Math.max(millis, 0) / 1000);
    }

    /** Seconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatDuration(int seconds) {
        return formatSeconds(Math.max(seconds, 0));
    }

    private static String formatSeconds(int total) {
        int h = total / 3600;
        int m = (total % 3600) / 60;
        int s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
