/*
 * Play and pause notifications for a drama player.
 */
package app.drama.listener

interface DramaPlayerCallback {
    fun onPlay()
    fun onPause()
}
