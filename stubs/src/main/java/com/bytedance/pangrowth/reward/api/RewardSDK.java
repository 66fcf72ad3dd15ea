/*
 * Stand-in for the ByteDance reward-task SDK's entry point
 * (com.bytedance.pangrowth.reward.api.RewardSDK), which no registry serves. The SDK is not
 * initialised here: there is no reward account, and every task query fails through its
 * callback's onFailed. No task progress or reward is reported.
 */
package com.bytedance.pangrowth.reward.api;

import com.bytedance.ug.sdk.luckycat.api.custom_task.IMultiTimeTaskCallback;
import com.bytedance.ug.sdk.luckycat.api.custom_task.IOneTimeTaskCallback;

public final class RewardSDK {
    private static final int CODE_NOT_INITIALISED = -1;
    private static final String MSG_NOT_INITIALISED = "reward SDK is not part of this build";

    private RewardSDK() {
    }

    /** The signed-in reward account: none. */
    public static RewardAccount getAccount() {
        return null;
    }

    public static void getMultiTimeTaskProgress(String taskKey, IMultiTimeTaskCallback callback) {
        if (callback != null) {
            callback.onFailed(CODE_NOT_INITIALISED, MSG_NOT_INITIALISED);
        }
    }

    public static void getOneTimeTaskStatus(String taskKey, IOneTimeTaskCallback callback) {
        if (callback != null) {
            callback.onFailed(CODE_NOT_INITIALISED, MSG_NOT_INITIALISED);
        }
    }
}
