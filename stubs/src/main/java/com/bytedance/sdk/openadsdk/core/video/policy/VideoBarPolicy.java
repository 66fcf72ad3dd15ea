/*
 * Stand-in for the Pangle ad SDK's video bar policy (com.bytedance.sdk.openadsdk.core.video.policy), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no progress bar.
 */
package com.bytedance.sdk.openadsdk.core.video.policy;

import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;

public final class VideoBarPolicy {
    private VideoBarPolicy() {
    }

    public static boolean shouldShowProgressBar(AdInfoModel model) {
        return false;
    }
}
