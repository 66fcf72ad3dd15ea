/*
 * Formats an hour and minute as text joined by a colon, for example 7 and 5 give 07:05; only
 * values 0 to 9 get a leading zero.
 */
package app.reminder

class TimePickerItem(
    var hour: Int,
    var minute: Int
) {
    private fun padTwoDigits(value: Int): String {
        return if (value in 0..9) {
            "0$value"
        } else {
            value.toString()
        }
    }
    fun formatTime(): String {
        return padTwoDigits(hour) + ":" + padTwoDigits(minute)
    }
}
