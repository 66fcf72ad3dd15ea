/*
 * Stand-in for the Pangle ad SDK's reward play controller (com.bytedance.sdk.openadsdk.component.reward.manager), which no registry serves. Ad servers are not
 * reached and no reward video is shown: there is no video to play.
 */
package com.bytedance.sdk.openadsdk.component.reward.manager;

public interface RewardPlayController {
    long getCurrentPosition();

    int getVideoDuration();

    double getDuration();

    boolean isPlaying();

    boolean isPaused();

    boolean isCompleted();

    boolean isError();

    void pause();

    void resume();

    void replay();

    void setPausedByExpress(boolean paused);

    void setMute(boolean muted);
}
