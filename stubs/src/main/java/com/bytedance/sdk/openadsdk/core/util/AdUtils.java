/*
 * Stand-in for the Pangle ad SDK's ad helpers (com.bytedance.sdk.openadsdk.core.util), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no code id (0), no event tag.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;

public final class AdUtils {
    private AdUtils() {
    }

    public static int getCodeId(AdInfoModel model) {
        return 0;
    }

    public static String getEventTag(String codeId) {
        return "";
    }
}
