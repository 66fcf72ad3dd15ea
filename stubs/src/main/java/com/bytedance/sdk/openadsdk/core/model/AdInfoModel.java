/*
 * Stand-in for the Pangle ad SDK's ad model (com.bytedance.sdk.openadsdk.core.model), which no registry serves. Ad servers are not
 * reached and no reward video is shown: it describes no ad (every value 0).
 */
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfoModel {
    public int getTemplateType() {
        return 0;
    }

    public float getVideoScale() {
        return 0f;
    }

    public int getScreenOrientation() {
        return 0;
    }

    public int getPlayPercent() {
        return 0;
    }

    public int getWidgetStyle() {
        return 0;
    }
}
