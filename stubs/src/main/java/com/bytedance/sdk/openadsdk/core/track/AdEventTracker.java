/*
 * Stand-in for the Pangle ad SDK's ad event tracker (com.bytedance.sdk.openadsdk.core.track), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing is tracked.
 */
package com.bytedance.sdk.openadsdk.core.track;

public class AdEventTracker {
}
