/*
 * Facts about a loaded video. The defaults report nothing known: null lists and maps, zero
 * numbers, no preview and definitions not ready.
 */
package player.api

interface VideoInfo2 {
    fun getAvailableDefinitions(): List<Int>? = null
    fun getDefinitionSizeMap(): Map<Int, Long>? = null
    fun getDefinition(): Int = 0
    fun getVideoDuration(): Int = 0
    fun getVideoHeight(): Int = 0
    fun getVideoWidth(): Int = 0
    fun isPreview(): Boolean = false
    val isDefinitionReady: Boolean
        get() = false

}
