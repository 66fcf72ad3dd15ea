/*
 * Callback for drama play events, with auto-play enabled unless overridden.
 */
package app.drama.listener

interface DramaControlListener {
    fun isAutoPlay(): Boolean = true
    fun onPlayEvent(playCode: Int, curDramaIndex: Int, fromModuleId: String, switchAction: Boolean)
}
