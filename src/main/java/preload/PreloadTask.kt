package preload

/**
 * One item to preload: its resource URL and a priority (higher runs first).
 */
interface PreloadTask {
    fun getResourceUrl(): String

    fun setPriority(priority: Int)

    fun getPriority(): Int
}
