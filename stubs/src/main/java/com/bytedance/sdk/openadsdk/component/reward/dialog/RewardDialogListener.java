/*
 * Stand-in for the Pangle ad SDK's reward dialog listener (com.bytedance.sdk.openadsdk.component.reward.dialog), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no dialog calls it.
 */
package com.bytedance.sdk.openadsdk.component.reward.dialog;

public interface RewardDialogListener {
    void onConfirm();

    void onCountdown(int count);

    void onCancel();

    void onShow();
}
