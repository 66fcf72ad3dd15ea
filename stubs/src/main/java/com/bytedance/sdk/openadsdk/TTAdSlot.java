/*
 * Stand-in for the Pangle ad SDK's ad slot (com.bytedance.sdk.openadsdk), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing reads it.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdSlot {
}
