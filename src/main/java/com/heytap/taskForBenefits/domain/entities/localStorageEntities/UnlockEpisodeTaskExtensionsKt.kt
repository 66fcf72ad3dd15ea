/*
 * Extension checks on an unlock-episode progress record; a taskExpireTime of -1 means no deadline,
 * so such a record is never expired or pending.
 */
package com.heytap.taskForBenefits.domain.entities.localStorageEntities

fun UnlockEpisodeTaskProgressEntity.isTaskExpired(): Boolean {
    val currentTime = System.currentTimeMillis()
    return taskExpireTime != -1L && currentTime > taskExpireTime
}

fun UnlockEpisodeTaskProgressEntity.buildProgressKey(): String {
    // Joins the three ids with no separator between them.
    return "${activityId}${sid}${vid}"
}

fun UnlockEpisodeTaskProgressEntity.hasPendingUnlock(): Boolean {
    return taskExpireTime != -1L && !hasUnlocked
}
