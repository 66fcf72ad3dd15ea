/*
 * Stand-in for the LuckyCat task SDK's one-time task update callback (com.bytedance.ug.sdk.luckycat.api.custom_task), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.custom_task;

public interface IUpdateOneTimeTaskCallback {
}
