package com.platform.usercenter.tools.device;

import android.content.Context;

import com.heytap.openid.sdk.HeytapIDSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * The device open ids as request headers, read through the open-id SDK. Where the SDK is not
 * supported the map is empty.
 */
public final class OpenIDHelper {

    private static volatile String ouid = "";

    private OpenIDHelper() {
    }

    public static Map<String, String> getOpenIdHeader(Context context) {
        Map<String, String> headers = new HashMap<>();
        if (context == null || !HeytapIDSDK.isSupported()) {
            return headers;
        }
        String currentOuid = HeytapIDSDK.getOUID(context);
        ouid = currentOuid == null ? "" : currentOuid;
        headers.put("X-Client-OUID", ouid);
        String duid = HeytapIDSDK.getDUID(context);
        headers.put("X-Client-DUID", duid == null ? "" : duid);
        return headers;
    }

    /** The OUID read by the last {@link #getOpenIdHeader} call. */
    public static String getOUID() {
        return ouid;
    }
}
