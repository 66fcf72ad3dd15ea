package com.ixtavio.cmn.biz.ext;

import android.content.Context;

/**
 * Custom data that a vendor ROM puts in its routing table for ad requests. Only vendor ROMs carry
 * such a table; on other devices there is none and the value is "".
 */
public final class RouteDataTool {
    private RouteDataTool() {
    }

    public static String getRouteDataValue(Context context) {
        return "";
    }
}
