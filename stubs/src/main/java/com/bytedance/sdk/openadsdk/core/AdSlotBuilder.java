/*
 * Stand-in for the Pangle ad SDK's ad slot builder (com.bytedance.sdk.openadsdk.core), which no registry serves. Ad servers are not
 * reached and no reward video is shown: the slot it builds carries nothing.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTAdSlot;

public class AdSlotBuilder {
    public AdSlotBuilder setCodeId(String codeId) {
        return this;
    }

    public AdSlotBuilder setExpressViewSize(float width, float height) {
        return this;
    }

    public TTAdSlot build() {
        return new TTAdSlot();
    }
}
