package com.ixtavio.cmn.biz.ext;

import android.content.Context;
import android.text.TextUtils;

/**
 * The region the SDK reports; set at start-up ("CN" unless told otherwise).
 */
public final class RegionTool {
    private static volatile String sRegion = "CN";

    private RegionTool() {
    }

    public static void setRegion(Context context, String region) {
        if (!TextUtils.isEmpty(region)) {
            sRegion = region;
        }
    }

    public static String getRegion(Context context) {
        return sRegion;
    }
}
