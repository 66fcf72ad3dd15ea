/*
 * Declares two no-argument callbacks, onRenderStart and onRenderSuccess, for implementers.
 */
package app.render

interface RenderListener {
    fun onRenderStart()
    fun onRenderSuccess()
}
