/*
 * Stand-in for the Pangle ad SDK's click details (com.bytedance.sdk.openadsdk.core.model), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing reads them.
 */
package com.bytedance.sdk.openadsdk.core.model;

public class AdInteractionInfo {
}
