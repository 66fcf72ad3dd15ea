/*
 * Stand-in for the Pangle ad SDK's express render type (com.bytedance.sdk.openadsdk.core.track.express.component), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing is rendered.
 */
package com.bytedance.sdk.openadsdk.core.track.express.component;

public class NativeExpressRenderType {
    public void setInteractionSource(int source) {
    }
}
