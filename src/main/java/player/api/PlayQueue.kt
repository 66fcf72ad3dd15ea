/*
 * Holds a player's playables; next and previous move through them.
 */
package player.api

interface PlayQueue {
    fun setItems(items: List<Playable>)
    fun next()
    fun previous()
    fun clear()
    fun addItem(item: Playable)
}
