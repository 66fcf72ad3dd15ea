/*
 * Declares two argument-less callbacks, onShow and onHide, for implementers.
 */
package app.ui.state

/**
 * 可见变化事件监听
 */
interface VisibilityListener {
    fun onShow()
    fun onHide()
}
