/*
 * Contract through which SimpleGestureDetector reports taps, double taps, drags and long presses
 * and asks which gestures are allowed; long press stays off unless openLongClickListener is
 * overridden to return true.
 */
package ui.gesture


interface GestureCallback {
    fun onDown(x: Float, y: Float)
    fun onSingleTap()
    fun onDoubleTap()
    fun onHorizontalMove(startX: Float, startY: Float, x: Float, y: Float, deltaX: Float)
    fun onVerticalMove(startX: Float, startY: Float, x: Float, y: Float, deltaY: Float)
    fun onMoveStart(isHorizontal: Boolean, x: Float, y: Float)
    fun onMoveEnd(isHorizontal: Boolean)

    fun enable(): Boolean
    fun enableHorizontalMove(): Boolean
    fun enableVerticalMove(): Boolean
    fun enableDoubleClick(): Boolean
    fun enableMove(): Boolean

    fun openLongClickListener(): Boolean {
        return false
    }

    fun onLongClick() {}

    fun onLongClickEnd() {}
}
