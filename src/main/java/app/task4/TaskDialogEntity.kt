/*
 * Mutable data holder for activity, period and VIP fields plus a required stat entity; only the
 * cover URL and rule may be null.
 */
package app.task4

data class TaskDialogEntity (
    var activityId: String,
    var periodId: String,
    var vipDays: Int,
    var vipType: String,
    var coverUrl: String?,
    var rule: String?,
    var taskStatEntity: TaskStatEntity
)
