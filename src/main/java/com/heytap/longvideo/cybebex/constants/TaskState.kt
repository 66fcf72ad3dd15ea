/*
 * String typedef limiting annotated values to three task-state constants; source-retained, so it
 * is checked by lint, not at runtime.
 */
package com.heytap.longvideo.cybebex.constants

import androidx.annotation.StringDef

@StringDef(TaskState.NOT_START, TaskState.START, TaskState.COMPLETE)
@Retention(AnnotationRetention.SOURCE)
annotation class TaskState {
    companion object {
        const val NOT_START = "notStart"
        const val START = "start"
        const val COMPLETE = "complete"
    }
}
