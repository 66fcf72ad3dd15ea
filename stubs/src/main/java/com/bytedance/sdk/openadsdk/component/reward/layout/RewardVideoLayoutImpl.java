/*
 * Stand-in for the Pangle ad SDK's reward video layout (com.bytedance.sdk.openadsdk.component.reward.layout), which no registry serves. Ad servers are not
 * reached and no reward video is shown: it lays out nothing and has no container.
 */
package com.bytedance.sdk.openadsdk.component.reward.layout;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;

public class RewardVideoLayoutImpl implements RewardVideoLayout {
    public RewardVideoLayoutImpl(Activity activity, AdInfoModel model, boolean hasExpress) {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setTopBarVisibility(int visibility) {
    }

    @Override
    public void setProgressBarVisibility(int visibility) {
    }

    @Override
    public void updatePlayedSeconds(int seconds) {
    }

    @Override
    public FrameLayout getContainer() {
        return null;
    }
}
