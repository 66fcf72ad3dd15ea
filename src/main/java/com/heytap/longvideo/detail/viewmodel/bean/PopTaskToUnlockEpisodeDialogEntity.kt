/*
 * Carries the open source and task type used when showing the dialog that offers a task to unlock
 * an episode.
 */
package com.heytap.longvideo.detail.viewmodel.bean

data class PopTaskToUnlockEpisodeDialogEntity(
    val openSource: Int,
    val taskType: Int
)
