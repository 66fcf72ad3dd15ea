/*
 * Appends a fixed set of CDN query parameters, plus the uid from DeviceConstants, to URLs starting
 * with http and returns anything else, including null, unchanged.
 */
package com.sohu.valsaro.sdk.util;

import android.text.TextUtils;

import com.sohu.valsaro.sdk.config.DeviceConstants;

public class CdnUtil {

    public static String fillCdnparameter(String uri, boolean isHLS) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("http")) {

            // A URL without ? ends up as ...?&plat=6&pt=5.... Both contains checks match
            // substrings anywhere in the URL, so plat appearing in the path also skips the plat
            // parameter.
            if (!uri.contains("?")) {
                uri += "?";
            }
            if (!uri.contains("plat")) {
                uri += "&plat=6";
            }

            // pg is 0 for HLS and 1 otherwise; fillCdnToupingparameter always sends 5.
            uri += "&pt=5&prod=mdk&pg="+(isHLS ? 0 : 1)
                    +"&cv=6.0.8&qd=1016035721&uid="
                    + DeviceConstants.getInstance().getmUID();
        }
        return uri;
    }
    public static String fillCdnToupingparameter(String uri) {
        if (!TextUtils.isEmpty(uri) && uri.startsWith("http")) {
            if (!uri.contains("?")) {
                uri += "?";
            }
            if (!uri.contains("plat")) {
                uri += "&plat=6";
            }
            uri += "&pt=5&prod=mdk&pg=5"
                    +"&cv=6.0.8&qd=1016035721&uid="
                    + DeviceConstants.getInstance().getmUID();
        }
        return uri;
    }
}
