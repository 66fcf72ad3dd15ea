/*
 * Data class holding a single nullable task state string that can be reassigned.
 */
package app.task4

data class TaskEntityValue (
    var taskState: String?
)
