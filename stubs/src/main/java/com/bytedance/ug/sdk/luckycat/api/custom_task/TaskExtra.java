/*
 * Stand-in for the LuckyCat task SDK's task extra data (com.bytedance.ug.sdk.luckycat.api.custom_task), which no registry serves.
 */
package com.bytedance.ug.sdk.luckycat.api.custom_task;

public class TaskExtra {
}
