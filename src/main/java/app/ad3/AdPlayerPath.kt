/*
 * Holds one compile-time string constant, a slash-separated path under /ad/player.
 */
package app.ad3

object AdPlayerPath {
    const val path = "/ad/player/YoliBackAldaNorPlayerImpl"
}
