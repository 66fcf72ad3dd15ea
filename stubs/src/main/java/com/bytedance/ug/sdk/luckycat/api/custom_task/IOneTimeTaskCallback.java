/*
 * Stand-in for the LuckyCat task SDK's one-time task query callback
 * (com.bytedance.ug.sdk.luckycat.api.custom_task), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.custom_task;

public interface IOneTimeTaskCallback {
    void onSuccess(TaskStatus taskStatus);

    void onFailed(int errCode, String errMsg);
}
