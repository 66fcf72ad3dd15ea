/*
 * Keeps run mode, app id, device id, open id and channel id in static fields shared across the
 * process, written and read through plain static accessors with no synchronization.
 */
package com.cyvenor.ssp.util;

public class GlobalParams {
    /**
     * Until their setters run, the ints read as 0 and the strings as null.
     */
    private static int runMode; //运行模式
    private static String appId; //平台APPID
    private static String deviceId; //设备ID
    private static String openId; //用户ID
    private static int channelId; //当前用户所在频道Id

    public static String getAppId() {
        return appId;
    }

    public static void setOpenId(String openId) {
        GlobalParams.openId = openId;
    }

    public static int getChannelId() {
        return channelId;
    }

    public static void setAppId(String appId) {
        GlobalParams.appId = appId;
    }

    public static int getRunMode() {
        return runMode;
    }

    public static void setDeviceId(String deviceId) {
        GlobalParams.deviceId = deviceId;
    }

    public static void setRunMode(int runMode) {
        GlobalParams.runMode = runMode;
    }

    public static void setChannelId(int channelId) {
        GlobalParams.channelId = channelId;
    }

    public static String getDeviceId() {
        return deviceId;
    }
}
