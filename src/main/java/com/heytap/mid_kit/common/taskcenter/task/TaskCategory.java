/*
 * Integer codes for task frequency: one-time or daily.
 */
package com.heytap.mid_kit.common.taskcenter.task;

public class TaskCategory {
    public static final int ONCE = 0;           // 一次性任务
    public static final int DAILY = 1;          // 每日任务
}
