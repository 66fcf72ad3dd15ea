package app.selectedfilm.util

import com.heytap.yoli.data.entity.SelectedFilmDetailEntity

/**
 * Check if this selected film is available.
 *
 * @return true if status is 0, 1 or 2
 */
fun SelectedFilmDetailEntity.isAvailable(): Boolean {
    return status == 0 || status == 1 || status == 2
}

/**
 * Check if this selected film is currently being published.
 *
 * @return true if current time is between publishStartTime and publishEndTime and status is 1
 */
fun SelectedFilmDetailEntity.isPublishing(): Boolean {
    val now = System.currentTimeMillis()
    // Both bounds are strict, so a film is not publishing at exactly publishStartTime or
    // publishEndTime, and status must be 1 even inside the window.
    return now > publishStartTime && now < publishEndTime && status == 1
}

/**
 * Check if this selected film is upcoming (not yet published).
 *
 * @return true if current time is before publishStartTime and status is 3
 */
fun SelectedFilmDetailEntity.isUpcoming(): Boolean {
    val now = System.currentTimeMillis()
    // Status 3 is outside the set isAvailable accepts, so an upcoming film is never also
    // available.
    return now < publishStartTime && status == 3
}

/**
 * Get the effective end time for this selected film (minimum of freeEndTime and publishEndTime).
 *
 * @return the earlier time between freeEndTime and publishEndTime
 */
fun SelectedFilmDetailEntity.getEffectiveEndTime(): Long {
    // Example: freeEndTime 5000 and publishEndTime 8000 give 5000; equal values return that value.
    return freeEndTime.coerceAtMost(publishEndTime)
}
