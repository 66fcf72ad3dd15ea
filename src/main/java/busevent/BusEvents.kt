package busevent

/**
 * Payloads of the app's LiveDataBus events.
 */
object BusEvents {

    /**
     * A follow state change ("event_follow"): [publisherId] is the author whose state changed (null
     * for the author of the page's current video), [followState] whether they are now followed.
     */
    data class FollowEvent(val publisherId: String?, val followState: Boolean)
}
