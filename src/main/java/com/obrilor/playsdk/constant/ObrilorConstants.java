/*
 * Holds process-wide SDK settings in static fields. Most are mutable and start at a default, such
 * as empty strings, "hd" definitions, 3 parallel downloads, network class "99" and boolean flags,
 * while FUDID, MAC, OAID and both codec lists start null. The final primitive and string fields
 * are compile-time constants inlined into the classes that read them, so changing one requires
 * recompiling those readers.
 */
package com.obrilor.playsdk.constant;

import java.util.List;

public class ObrilorConstants {

    //  FDID
    public static String FUDID;

    //  MAC
    public static String MAC;

    //  OAID
    public static String OAID;

    public static boolean LOGCAT_DEBUG = false;

    //  appid
    public static String APP_ID = "";

    //  应用类型
    public static String APP_TYPE = "";

    public static String SDK_TYPE = "fmg-aphone";

    //     sdk_token
    public static String SDK_TOKEN = "";

    //默认播放清晰度
    public static String DEFAULT_PLAY_DEFINITION = "hd";

    //    默认下载清晰度
    public static String DEFAULT_DOWNLOAD_DEFINITION = "hd";

    //    最大同时缓存文件个数
    public static int MAX_DOWNLOAD_COUNT = 3;

    //        userid
    public static String USER_ID = "";

    //    uc(网络类型，由三种渠道,wifi:01，4g:02,2g/3g:03,通用99)
    public static String UC = "99";

    public static boolean REPORT_CACHE_OPEN = false;

    public static String PATH_P2P_SO = "";

    /**
     * Null until assigned elsewhere, so readers must check for null before iterating.
     */
    public static List<String> PLAY_CODEC_LIST;

    public static List<String> DOWNLOAD_CODEC_LIST;

    //    是否允许播放h265TS
    public static boolean SUPPORT_H265_TS = true;

    public static final boolean PLAYER_STATUS_CHECK_OPEN = true;

    public static final String SO_DOWNLOAD_PATH = "http://203.0.113.248/libfsp2p.so";

    public static final boolean SO_DYNAMIC_LOADING = false;

    public static final int SO_MAX_CACHE_SIZE = 16384;

    public static final int TIME_OUT = 8000;
}
