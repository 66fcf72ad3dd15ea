// Stands in for com.bytedance.pangrowth.reward.utils.AdSdkUtil of the Pangrowth reward SDK (not in the
// first commit, served by no registry): isOppo tells whether the OPPO build of the ad SDK is the one
// present. Neither build is present here; it answers false.
package com.bytedance.pangrowth.reward.utils;

public final class AdSdkUtil {
    private AdSdkUtil() {
    }

    public static boolean isOppo() {
        return false;
    }
}
