/*
 * Mutable holder for one Int value, which defaults to 0x7F when not given.
 */
package app.reminder

class WeekPickerItem(
    var value: Int = 0x7F
)
