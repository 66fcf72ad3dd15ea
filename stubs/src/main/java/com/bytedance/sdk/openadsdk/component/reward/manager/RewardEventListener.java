/*
 * Stand-in for the Pangle ad SDK's reward event listener (com.bytedance.sdk.openadsdk.component.reward.manager), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing calls it.
 */
package com.bytedance.sdk.openadsdk.component.reward.manager;

public interface RewardEventListener {
}
