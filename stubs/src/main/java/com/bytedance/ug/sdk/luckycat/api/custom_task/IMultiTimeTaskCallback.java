/*
 * Stand-in for the LuckyCat task SDK's multi-time task query callback
 * (com.bytedance.ug.sdk.luckycat.api.custom_task), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.custom_task;

public interface IMultiTimeTaskCallback {
    void onSuccess(TaskProgress taskProgress);

    void onFailed(int errCode, String errMsg);
}
