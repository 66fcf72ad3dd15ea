/*
 * Static holder for the app id and secret, read through getters; both start as null.
 */
package com.teltenix.common;

public class AdStrings {
    
    private static String appId;
    private static String appSecret;

    public static String getAppId() {
        return appId;
    }

    public static String getAppSecret() {
        return appSecret;
    }

}
