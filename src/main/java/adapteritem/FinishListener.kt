/*
 * A single no-argument callback that returns a Boolean to its caller.
 */
package adapteritem

interface FinishListener {

    fun onFinish(): Boolean

}
