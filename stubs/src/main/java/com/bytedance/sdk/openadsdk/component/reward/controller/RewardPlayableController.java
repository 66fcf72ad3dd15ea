/*
 * Stand-in for the Pangle ad SDK's playable reward controller (com.bytedance.sdk.openadsdk.component.reward.controller), which no registry serves. Ad servers are not
 * reached and no reward video is shown: no ad is of its kind, so RewardControllerFactory never builds it.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.model.AdInfoModel;

public class RewardPlayableController extends RewardBaseController {
    public RewardPlayableController(TTBaseVideoActivity activity, AdInfoModel model) {
        super(activity, model);
    }

    public static boolean isSupported(TTBaseVideoActivity activity, AdInfoModel model) {
        return false;
    }

    @Override
    public void bindVideoView() {
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean isVideoPlaying() {
        return false;
    }

    @Override
    public boolean isVideoFinished() {
        return false;
    }
}
