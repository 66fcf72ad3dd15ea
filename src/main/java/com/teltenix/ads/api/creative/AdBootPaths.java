/*
 * Builds the ad boot directory path as the app cache folder's absolute path plus "/ad/boot", and
 * returns a fixed default timeout of 100.
 */
package com.teltenix.ads.api.creative;

import com.renvivel.mgutil.StorageUtils;
import com.teltenix.ads.api.AdGlobalContext;

public class AdBootPaths {
    public static String getBootPath() {
        return StorageUtils.getCacheFolder(AdGlobalContext.getAppContext()).getAbsolutePath() + "/ad/boot";
    }

    public static int getDefaultTimeout() {
        return 100;
    }
}
