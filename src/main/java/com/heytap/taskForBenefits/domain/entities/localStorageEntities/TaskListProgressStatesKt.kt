/*
 * Predicates that summarize a list of per-task progress states.
 */
package com.heytap.taskForBenefits.domain.entities.localStorageEntities

/**
 * An empty list counts as all finished.
 */
fun List<TaskListViewProgressStateType>.allFinished() =
    all { it == TaskListViewProgressStateType.FINISHED }

fun List<TaskListViewProgressStateType>.hasProgressed() =
    isNotEmpty() && any { it != TaskListViewProgressStateType.NOT_STARTED }

/**
 * Like allFinished, this is true for an empty list.
 */
fun List<TaskListViewProgressStateType>.allNotStarted() =
    all { it == TaskListViewProgressStateType.NOT_STARTED }
