/*
 * Mutable reminder settings: a title, a time text, an enabled flag that defaults to true, and time
 * and week pickers.
 */
package app.reminder

class ReminderConfig(
    var title: String,
    var time : String,
    var enabled: Boolean = true,
    var timePickers : ArrayList<TimePickerItem> = ArrayList<TimePickerItem>(),
    var weekPickers : ArrayList<WeekPickerItem> = ArrayList<WeekPickerItem>()
)
