/*
 * Returns array[index] when the index is in range and the element is a T, otherwise default; a
 * null array counts as empty.
 */
package app.media4

class ArrayUtils {
    companion object {
        inline fun <reified T> getOrDefault(array: Array<Any?>?, index: Int, default: T): T {
            if (index >= 0 && index < (array?.size ?: 0)) {
                val item = array?.get(index)
                if (item is T) return item
            }
            return default
        }
    }
}
