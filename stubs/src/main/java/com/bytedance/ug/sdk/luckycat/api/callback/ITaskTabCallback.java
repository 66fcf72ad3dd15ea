/*
 * Stand-in for the LuckyCat task SDK's task-tab callback
 * (com.bytedance.ug.sdk.luckycat.api.callback), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.callback;

public interface ITaskTabCallback {
}
