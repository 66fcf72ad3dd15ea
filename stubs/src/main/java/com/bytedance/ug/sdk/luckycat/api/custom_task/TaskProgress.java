/*
 * Stand-in for the LuckyCat task SDK's multi-time task progress
 * (com.bytedance.ug.sdk.luckycat.api.custom_task), which no registry serves. The stand-in SDK
 * never reports one; callers only log it.
 */
package com.bytedance.ug.sdk.luckycat.api.custom_task;

public class TaskProgress {
}
