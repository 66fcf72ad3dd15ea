/*
 * Identity-only key: with no fields or equals override, TaskManager matches tokens by reference.
 */
package com.renvivel.task;

public class TaskToken {
}
