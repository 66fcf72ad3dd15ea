package com.rallerel.media.config;

/**
 * Network and decoder settings of the player, as the server's player config hands them down
 * (-1: not configured, the player keeps its own default). One instance is published process-wide
 * with {@link #setGlobalNetPlayConfig}; the static switches below are the player's feature flags
 * (0: not configured, 9: configured off, other values: on / the configured mode).
 */
public class NetPlayConfig {

    public int accurate_seek = -1;
    public int addrinfo_timeout = -1;
    public String addrinfo_type;
    public int buffer_timeout = -1;
    public int datasource_async = -1;
    public int decodetype = -1;
    public int dns_family_type = -1;
    public int http_multiple = -1;
    public int http_persistent = -1;
    public int is_soft = -1;
    public int load_retry_time = -1;
    public int m3u8_gzip = -1;
    public int mp_type = -1;
    public int open_timeout = -1;
    public int render_type = -1;
    public int rw_timeout = -1;
    public int ts_not_skip = -1;
    public int weak_net_speed = -1;
    public String player_support;

    public static int sConfigFastMode = 0;
    public static int sConfigP2pHttpDns = 0;
    public static int sConfigMgtvMediaCodec = 0;

    private static volatile NetPlayConfig sGlobalNetPlayConfig;

    private static int sFlowReportMode = 0;
    private static int sConfigAIQEDef = 0;
    private static int sPlayCheckVsrVulkan = 0;
    private static int sPrst = 0;
    private static boolean sEnableSWOpengl = false;
    private static boolean sCtxModifyErrEnable = false;
    private static boolean sAACExAudioEnable = false;
    private static boolean sWanosAudioInnerEnable = false;
    private static boolean sSpatializerEnable = false;
    private static int sConfigWanosV2Enable = 0;
    private static int sConfigWanosVersion = 0;

    public String getAddrinfo_type() {
        return addrinfo_type;
    }

    public static NetPlayConfig getsGlobalNetPlayConfig() {
        return sGlobalNetPlayConfig;
    }

    public static void setGlobalNetPlayConfig(NetPlayConfig config) {
        sGlobalNetPlayConfig = config;
    }

    public static int getFlowReportMode() {
        return sFlowReportMode;
    }

    public static void setFlowReportMode(int mode) {
        sFlowReportMode = mode;
    }

    public static int getConfigAIQEDef() {
        return sConfigAIQEDef;
    }

    public static void setConfigAIQEDef(int def) {
        sConfigAIQEDef = def;
    }

    public static int getPlayCheckVsrVulkan() {
        return sPlayCheckVsrVulkan;
    }

    public static void setPlayCheckVsrVulkan(int value) {
        sPlayCheckVsrVulkan = value;
    }

    public static String getPrst() {
        return String.valueOf(sPrst);
    }

    public static void setPrst(int prst) {
        sPrst = prst;
    }

    public static boolean isEnableSWOpengl() {
        return sEnableSWOpengl;
    }

    public static void setEnableSWOpengl(boolean enable) {
        sEnableSWOpengl = enable;
    }

    public static boolean isCtxModifyErrEnable() {
        return sCtxModifyErrEnable;
    }

    public static void setCtxModifyErrEnable(boolean enable) {
        sCtxModifyErrEnable = enable;
    }

    public static boolean isAACExAudioEnable() {
        return sAACExAudioEnable;
    }

    public static void setAACExAudioEnable(boolean enable) {
        sAACExAudioEnable = enable;
    }

    public static boolean isWanosAudioInnerEnable() {
        return sWanosAudioInnerEnable;
    }

    public static void setWanosAudioInnerEnable(boolean enable) {
        sWanosAudioInnerEnable = enable;
    }

    public static boolean isSpatializerEnable() {
        return sSpatializerEnable;
    }

    public static void setSpatializerEnable(boolean enable) {
        sSpatializerEnable = enable;
    }

    public static int getConfigWanosV2Enable() {
        return sConfigWanosV2Enable;
    }

    public static void setConfigWanosV2Enable(int value) {
        sConfigWanosV2Enable = value;
    }

    public static int getConfigWanosVersion() {
        return sConfigWanosVersion;
    }

    public static void setConfigWanosVersion(int value) {
        sConfigWanosVersion = value;
    }
}
