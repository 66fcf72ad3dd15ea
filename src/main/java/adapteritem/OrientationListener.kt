/*
 * Callbacks for switches to portrait or landscape, each with an animation flag and a Boolean
 * result.
 */
package adapteritem

interface OrientationListener {
    /**
     * 告知需求已经切换到竖屏
     */
    fun onOrientationPort(animFlag: Boolean): Boolean

    /**
     * 告知需求已经切换到横屏
     */
    fun onOrientationLand(animFlag: Boolean): Boolean

}
