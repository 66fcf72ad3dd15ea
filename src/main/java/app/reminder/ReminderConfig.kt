package app.reminder

/**
 * A reminder's title, time, on/off flag, and the time and weekday picks it holds.
 */
class ReminderConfig(
    var title: String,
    var time : String,
    var enabled: Boolean = true,
    var timePicker : ArrayList<TimePickerItem> = ArrayList<TimePickerItem>(),
    var weekPicker : ArrayList<WeekPickerItem> = ArrayList<WeekPickerItem>()
)
