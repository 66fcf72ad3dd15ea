/*
 * Stand-in for the Pangle ad SDK's reward video layout (com.bytedance.sdk.openadsdk.component.reward.layout), which no registry serves. Ad servers are not
 * reached and no reward video is shown: nothing is laid out.
 */
package com.bytedance.sdk.openadsdk.component.reward.layout;

import android.widget.FrameLayout;

public interface RewardVideoLayout {
    void setVisible(boolean visible);

    void setTopBarVisibility(int visibility);

    void setProgressBarVisibility(int visibility);

    void updatePlayedSeconds(int seconds);

    FrameLayout getContainer();
}
