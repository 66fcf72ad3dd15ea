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
     * The link a copy's button opens: its deep link, which the VIP click handler resolves to the
     * member page or follows (the copy's default link goes with it as the fallback).
     */
    public static String buildCopyKey(DetailCopy detailCopy) {
        if (detailCopy == null) {
            return "";
        }
        return detailCopy.getDeepLink();
    }
}
