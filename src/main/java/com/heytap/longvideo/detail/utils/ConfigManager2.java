package com.heytap.longvideo.detail.utils;

import com.heytap.yoli.commoninterface.longvideo.bean.DetailCopy;

/**
 * Keys for the detail page's configured copy (the VIP card's copywriting).
 */
public class ConfigManager2 {

    private ConfigManager2() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * The key of a copy for event reports: its jump type and link type, which decide where the
     * copy's button leads, e.g. "1_2".
     */
    public static String buildCopyKey(DetailCopy detailCopy) {
        if (detailCopy == null) {
            return "";
        }
        return detailCopy.getJumpType() + "_" + detailCopy.getLinkType();
    }
}
