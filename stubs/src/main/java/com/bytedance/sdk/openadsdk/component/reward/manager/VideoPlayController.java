/*
 * Stand-in for the Pangle ad SDK's video play controller (com.bytedance.sdk.openadsdk.component.reward.manager), which no registry serves. Ad servers are not
 * reached and no reward video is shown: there is no video to play.
 */
package com.bytedance.sdk.openadsdk.component.reward.manager;

public interface VideoPlayController {
    void stop();

    boolean isStopped();

    void resume();
}
