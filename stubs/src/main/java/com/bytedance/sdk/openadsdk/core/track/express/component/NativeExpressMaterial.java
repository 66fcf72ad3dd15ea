/*
 * Stand-in for the Pangle ad SDK's express material (com.bytedance.sdk.openadsdk.core.track.express.component), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing reads it.
 */
package com.bytedance.sdk.openadsdk.core.track.express.component;

public class NativeExpressMaterial {
}
