/*
 * Stand-in for the Pangle ad SDK's reward page controller (com.bytedance.sdk.openadsdk.component.reward.manager), which no registry serves. Ad servers are not
 * reached and no reward video is shown: there is no page to act on.
 */
package com.bytedance.sdk.openadsdk.component.reward.manager;

public interface RewardPageController {
    void setTopBarVisible(boolean visible);

    void resumeCountdown();

    void pauseCountdown();

    void handleSkip();

    void handleReplay();

    void onMuteChanged();
}
