package feedcallback

/**
 * What an episode card of the drama detail feed tells the page (fragment) that shows it.
 */
interface DetailFeedCallback {

    /** The "play next automatically" tip was shown. */
    fun showAutoNextTip()

    /** The card turned into an error card at [position] for the drama [id] of [source]; [code] is the error code. */
    fun reportErrorCard(id: String?, source: String?, openFrom: String?, position: Int, code: String)

    /** The recommended first episode was shown at [position]. */
    fun onRecommendEpisodeShown(position: Int)

    /** The card's episode started playing. */
    fun onPlayStarted()

    /** A button of the card's error view was clicked. */
    fun onErrorCardAction(clickName: String)
}
