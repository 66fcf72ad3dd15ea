/*
 * Holds the request address for prefetching cached splash ads, with a switch between two test
 * environments. switchTestEnvType sets the address to an empty string for the automated-test type
 * and restores the default address for the default type. Any other value leaves it unchanged, and
 * every call logs the result. getCacheAdRequestTestUrl returns whatever address is current.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.innerapi.utils;

import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 测试相关
 */
public class SplashTest
{

    private static final String TAG = "SplashTest";

    // 1默认环境，2自动化测试环境
    public static final int DEFAULT_TEST_ENV_TYPE = 1;
    public static final int AUTO_TEST_ENV_TYPE = 2;

    /**
     * volatile lets a thread calling the getter see an address written by switchTestEnvType on
     * another thread.
     */
    private static volatile String AD_SPLASH_CACHE_REQUEST_TEST_URL = "https://adx.ads.example/v2/mixapi/prefetch/ad_list";


    public static void switchTestEnvType(int envType)
    {

        // 其他取值保持当前地址不变
        switch (envType)
        {
            case AUTO_TEST_ENV_TYPE:
                AD_SPLASH_CACHE_REQUEST_TEST_URL = "";
                break;

            case DEFAULT_TEST_ENV_TYPE:
                AD_SPLASH_CACHE_REQUEST_TEST_URL = "https://adx.ads.example/v2/mixapi/prefetch/ad_list";
                break;
        }

        LogTool.d(TAG, "switchTestEnvType:  env type  is " + envType + " , splashCacheAd url is " + AD_SPLASH_CACHE_REQUEST_TEST_URL);
    }

    public static String getCacheAdRequestTestUrl(){
        return AD_SPLASH_CACHE_REQUEST_TEST_URL;
    }

}
