package feed

/**
 * What an error card of the drama detail feed tells the page (fragment) that shows it.
 */
interface DetailFeedCallback {

    /** The error card at [position] was exposed, for the drama [id] of [source]; [code] is the error code. */
    fun reportExposure(id: String, source: String, openFrom: String?, position: Int, code: String)

    /** A button of the error card was clicked. */
    fun onButtonClick(clickName: String)
}
