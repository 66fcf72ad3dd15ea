/*
 * Window attach and detach callbacks, each with an empty default body.
 */
package adapteritem

interface WindowAttachListener {
    fun onAttachedToWindow() {}

    fun onDetachedFromWindow() {}
}
