/*
 * Receives the new and old scroll state. The default body is empty.
 */
package adapteritem

interface ScrollListener {

    fun onScrollStateChanged(newState: Int, oldState: Int) {}

}
