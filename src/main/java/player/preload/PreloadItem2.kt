/*
 * Contract for a preload job identified by its business id and URL.
 */
package player.preload

interface PreloadItem2
{
    fun start()

    fun cancel()

    fun release()

    val businessId: String

    val url: String
}
