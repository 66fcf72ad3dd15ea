/*
 * Holds the base URL strings, grouped as test/dev, release and pre-release, that the @BaseUrl
 * annotations in YoliEnvironment pick for each service. Most services take a pair of URLs per
 * environment. In the shown values many second entries equal the first, and some pairs differ only
 * in scheme (HTTPS first, then HTTP). Some entries end in a slash and some are bare hosts, so
 * changing one can change how paths are joined to it.
 */
package com.heytap.login.yoli;

public class DomainUrls {

    // test / dev
    public static final String testIvideoUrl = "http://media-qa.example";
    /**
     * Identical to testIvideoUrl, so the test ivideo pair resolves to one host in both slots.
     */
    public static final String testIvideoAltUrl = "http://media-qa.example";
    public static final String devIvideoUrl = "http://media-sandbox.example/";
    public static final String devIvideoAltUrl = "http://media-sandbox.example/";
    /**
     * Within each test and dev proxy pair the entries differ only in scheme; CpcService uses them
     * as its test and dev pairs.
     */
    public static final String testProxyHttpsUrl = "https://gateway-qa.example/";
    public static final String testProxyHttpUrl = "http://gateway-qa.example/";
    public static final String devProxyHttpsUrl = "https://gateway-sandbox.example/";
    public static final String devProxyHttpUrl = "http://gateway-sandbox.example/";
    /**
     * Same sandbox metrics host as devKernelLogUrl, so KernelLogService's test and dev settings
     * reach the same server.
     */
    public static final String testKernelLogUrl = "http://metrics-sandbox.example/";
    public static final String devKernelLogUrl = "http://metrics-sandbox.example/";
    public static final String testSaasUrl = "https://files-qa.example";
    public static final String devCpcAssetsUrl = "https://files-sandbox.example";
    /**
     * NotifyService uses this as its test pair, while devNotifyTestAltUrl, which has the same
     * value, is its dev pair.
     */
    public static final String devNotifyTestUrl = "http://alerts-qa.example";
    public static final String devNotifyTestAltUrl = "http://alerts-qa.example";

    /**
     * DuanjuService has no pre_rls entry, so these two and prodDjUrl are its only URLs.
     */
    public static final String devDuanjuUrl = "https://clips-sandbox.example";
    public static final String devDuanjuTestUrl = "https://clips-qa.example";

    // rls
    public static final String prodIYoliHttpsUrl = "https://media.example/";
    /**
     * HTTP counterpart of prodIYoliHttpsUrl; the Alt pair below repeats the same host for
     * IvideoBackupService.
     */
    public static final String prodIYoliHttpUrl = "http://media.example/";
    public static final String prodIYoliHttpsAltUrl = "https://media.example/";
    public static final String prodIYoliHttpAltUrl = "http://media.example/";
    /**
     * preCpcHttpsUrl and preCpcHttpUrl hold these same values, so CpcService reaches this gateway
     * in pre-release too.
     */
    public static final String prodCpcHttpsUrl = "https://gateway.example/";
    public static final String prodCpcHttpUrl = "http://gateway.example/";
    public static final String prodKernelLogHttpsUrl = "https://metrics.example/";
    public static final String prodKernelLogHttpUrl = "http://metrics.example/";
    public static final String prodCpcAssetsUrl = "https://files.example";

    /**
     * Bare production host with no trailing slash, used as NotifyService's release pair.
     */
    public static final String prodIYoliUrl = "https://media.example";
    public static final String prodDjUrl = "https://clips.example";

    // pre
    public static final String preIgrayHttpsUrl = "https://media-staging.example/";
    public static final String preIgrayHttpUrl = "http://media-staging.example/";
    public static final String preIgrayHttpsAltUrl = "https://media-staging.example/";
    public static final String preIgrayHttpAltUrl = "http://media-staging.example/";
    public static final String preCpcHttpsUrl = "https://gateway.example/";
    public static final String preCpcHttpUrl = "http://gateway.example/";
    /**
     * The pre-release metrics entries are HTTP only and point at the production metrics host, with
     * both slots identical.
     */
    public static final String preKernelLogHttpUrl = "http://metrics.example/";
    public static final String preKernelLogHttpAltUrl = "http://metrics.example/";
    /**
     * Pre-release host used only by NotifyService.
     */
    public static final String preCpcMessageUrl = "https://alerts.example";
}
