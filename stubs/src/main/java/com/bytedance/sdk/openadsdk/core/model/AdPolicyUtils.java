/*
 * Stand-in for the Pangle ad SDK's ad policy (com.bytedance.sdk.openadsdk.core.model), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no countdown, no direct close, no reward duration.
 */
package com.bytedance.sdk.openadsdk.core.model;

public final class AdPolicyUtils {
    private AdPolicyUtils() {
    }

    public static long getMaxRewardDuration() {
        return 0L;
    }

    public static boolean isCountdownEnabled(AdInfoModel model) {
        return false;
    }

    public static boolean isCloseDirectly(AdInfoModel model) {
        return false;
    }

    public static void setDynamicRendered(AdInfoModel model, boolean rendered) {
    }
}
