/*
 * Lazy pipeline over a Sequence. filter, distinct, map, sortedWith and take wrap a new stage
 * without reading items; first, join, the search and loop methods and the to* methods iterate the
 * source again on every call, so a sequence that can be iterated only once fails on the second
 * terminal call.
 */
package app.util.seq

/**
 * Chainable wrapper around a [Sequence].
 */
class FluentSequence<T> {
    private val source: Sequence<T>

    constructor(collection: Iterable<T>) {
        source = collection.asSequence()
    }

    constructor(sequence: Sequence<T>) {
        source = sequence
    }

    /**
     * Returns null for an empty source.
     */
    fun first() = source.firstOrNull()

    fun filter(predicate: (T) -> Boolean) = wrap(source.filter(predicate))

    fun distinct() = wrap(source.distinct())

    fun <R> map(transform: (T) -> R) = wrap(source.map(transform))

    fun join(separator: CharSequence = ", ") = source.joinToString(separator)

    fun sortedWith(comparator: Comparator<T>) = wrap(source.sortedWith(comparator))

    /**
     * A negative n throws IllegalArgumentException.
     */
    fun take(n: Int) = wrap(source.take(n))

    /**
     * Returns -1 when no element matches.
     */
    fun indexOfFirst(predicate: (T) -> Boolean): Int {
        return source.indexOfFirst(predicate)
    }

    fun forEachItem(action: (T) -> Unit) {
        for (element in source) action(element)
    }

    fun findFirst(predicate: (T) -> Boolean): T? {
        for (element in source) if (predicate(element)) return element
        return null
    }

    fun toList() = source.toMutableList()

    fun toMutableSet() = source.toMutableSet()

    fun toHashSet() = source.toHashSet()

    private fun <U> wrap(sequence: Sequence<U>) = FluentSequence(sequence)
}
