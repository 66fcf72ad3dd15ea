/*
 * Callback reporting a move from a current position to a target position.
 */
package app.database

interface PositionListener {
    fun onPositionChanged(currentPosition: Int, targetPosition: Int)
}
