/*
 * Stand-in for the Pangle ad SDK's default reward dialog (com.bytedance.sdk.openadsdk.component.reward.dialog), which no registry serves. Ad servers are not
 * reached and no reward video is shown: it shows nothing and gives no handle.
 */
package com.bytedance.sdk.openadsdk.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;

public class DefaultRewardDialogBuilder implements RewardDialogBuilder {
    public DefaultRewardDialogBuilder(Activity activity, AdInfoModel model) {
    }

    @Override
    public void setRemainingSeconds(int seconds) {
    }

    @Override
    public void setPlayedSeconds(int seconds) {
    }

    @Override
    public void setRewardTip(String tip) {
    }

    @Override
    public void setRewardAmount(int amount) {
    }

    @Override
    public RewardDialogHandle show(RewardDialogListener listener) {
        return null;
    }
}
