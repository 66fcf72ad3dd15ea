package preload

/**
 * Preloads the resources of list items ahead of display: starts, cancels and drops the preload of
 * one item or of all items.
 */
interface Preloader<T> {
    fun preload(preloadData: T)

    fun cancel(preloadData: T)

    fun remove(preloadData: T)

    fun cancelAll()

    fun removeAll()
}
