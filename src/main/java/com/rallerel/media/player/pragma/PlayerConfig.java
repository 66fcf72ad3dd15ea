package com.rallerel.media.player.pragma;

import android.content.Context;

/**
 * The media player library's settings: its version, the native engine's log and crash settings,
 * and the user agent the player names itself with.
 */
public class PlayerConfig {
    /** The library version; the player's version string ends with it. */
    public static final String LIB_VERSION = "5.8.7 20241106";
    public static final String LIB_NAME = "ImgoMediaPlayer for Android";

    /** On old MTK chips the MediaCodec engine is swapped for the system player. */
    public static boolean mMTK_Chip_use_systemplayer = true;
    /** Report and log levels handed to the native engine. */
    public static int use_report_level = 0;
    public static int use_log_level = 0;
    /** Where the native engine records its crashes; none by default. */
    public static String Crash_Path = null;

    private String mProxyType;

    public static String getLibFullVersion() {
        return LIB_VERSION;
    }

    public void setProxyType(String runMode) {
        mProxyType = runMode;
    }

    public String getProxyType() {
        return mProxyType;
    }

    /**
     * The user agent of a player of the given decoder type (1 FFmpeg, 2 MediaCodec) in the app
     * of the given context.
     */
    public String getUserAgent(Context context, int decoderType) {
        StringBuilder ua = new StringBuilder(LIB_NAME).append(' ').append(LIB_VERSION);
        ua.append(" (");
        if (context != null) {
            ua.append(context.getPackageName()).append("; ");
        }
        ua.append(decoderType == 2 ? "mediacodec" : "ffmpeg");
        if (mProxyType != null) {
            ua.append("; ").append(mProxyType);
        }
        return ua.append(')').toString();
    }
}
