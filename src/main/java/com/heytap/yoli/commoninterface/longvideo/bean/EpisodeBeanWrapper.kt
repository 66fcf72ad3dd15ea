/*
 * Defines three unlock status codes and checks them on raw ints or on an episode's unlockStatus.
 */
package com.heytap.yoli.commoninterface.longvideo.bean

/**
 * Any value other than 1, 2 or 3, such as 0, counts as not a lockable source.
 */
const val STATUS_CAN_UNLOCK = 1
const val STATUS_ALREADY_UNLOCKED = 2
const val STATUS_IN_PROGRESS = 3

/**
 * 是否为锁定的片源
 */
fun isUnlockType(type: Int) = type == STATUS_CAN_UNLOCK ||
        type == STATUS_ALREADY_UNLOCKED ||
        type == STATUS_IN_PROGRESS

/**
 * 是否为 锁定中 片源
 */
fun isUnlockInComplete(type: Int): Boolean {
    // Leaves out STATUS_ALREADY_UNLOCKED, so 2 gives false.
    return type == STATUS_CAN_UNLOCK || type == STATUS_IN_PROGRESS
}

/**
 * Same rule as the top-level isUnlockType, applied to unlockStatus.
 */
fun EpisodeBean.EpisodesBean.isUnlockType() =
        unlockStatus == STATUS_CAN_UNLOCK ||
                unlockStatus == STATUS_ALREADY_UNLOCKED ||
                unlockStatus == STATUS_IN_PROGRESS

fun EpisodeBean.EpisodesBean.alreadyUnlock() = unlockStatus == STATUS_ALREADY_UNLOCKED

fun EpisodeBean.EpisodesBean.canUnlock() = unlockStatus == STATUS_CAN_UNLOCK
