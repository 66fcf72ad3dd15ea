/*
 * Constant key strings for feed category, position, issued reason and refresh time.
 */
package app.analytics3

object FeedKeys {
    const val categoryKey = "category"
    const val positionKey = "position"
    const val issuedReasonKey = "issuedReason"
    const val refreshTimeKey = "refreshTime"
}
