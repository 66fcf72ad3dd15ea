/*
 * Stand-in for the Pangle ad SDK's reward dialog builder (com.bytedance.sdk.openadsdk.component.reward.dialog), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no dialog is shown.
 */
package com.bytedance.sdk.openadsdk.component.reward.dialog;

public interface RewardDialogBuilder {
    void setRemainingSeconds(int seconds);

    void setPlayedSeconds(int seconds);

    void setRewardTip(String tip);

    void setRewardAmount(int amount);

    RewardDialogHandle show(RewardDialogListener listener);

    interface RewardDialogHandle {
    }
}
