package app.feed4

/**
 * Preload接口
 */
interface Preloadable {
    /**
     * 可以预加载的playurl
     */
    fun getCanPreloadPlayUrl(): String? = null

    /**
     * 可以预加载的imageurl
     */
    fun getCanPreloadImageUrl(): String? = null

    /**
     * 可以预加载play
     */
    fun hasPlayable(): Boolean = false

    /**
     * 可以预加载image
     */
    fun hasImage(): Boolean = false

}
