package ui.gesture

import kotlin.jvm.JvmDefault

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

    @JvmDefault
    fun openLongClickListener(): Boolean {
        return false
    }

    @JvmDefault
    fun onLongClick() {}

    @JvmDefault
    fun onLongClickEnd() {}
}
