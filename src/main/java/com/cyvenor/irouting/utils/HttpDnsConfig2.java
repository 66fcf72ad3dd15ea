package com.cyvenor.irouting.utils;

import okhttp3.OkHttpClient;

public class HttpDnsConfig2 {

    public static String version = "aphone-v1.0.7";

    private static OkHttpClient httpClient = new OkHttpClient();

    /**
     * Always returns false, whatever the arguments.
     */
    public static boolean checkRequest(String token, String now) {
        return false;
    }

    /**
     * These stay null until assigned elsewhere, and the record serialisers write them as they are.
     */
    public static String imei;
    public static String city;
    public static String province;
    public static String netTypeName;
    public static String protocolVersion = "2.12.12";

    /**
     * 调度链接配置
     */
    public static String dispatcherUrl = "https://httpdns.example/dispatcher.do";

    /**
     * 业务ID
     */
    public static String bizName = "hdns";
    public static String secureBizName = "hdnss";

    /**
     * Report action and business id written at the head of a batched speed report; they stay
     * null (left out of the report) until the host app assigns them.
     */
    public static String act;
    public static String bid;


}
