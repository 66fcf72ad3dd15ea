package collection

import java.util.function.Function
import java.util.function.Predicate

/**
 * A small chain over a list for Java callers: filter, map, find and index lookups, each step
 * giving a new list and leaving the source untouched. A null source counts as empty.
 */
class ListFinder<T> private constructor(private val items: List<T>) {

    companion object {
        @JvmStatic
        fun <T> of(items: List<T>?): ListFinder<T> = ListFinder(items ?: emptyList())
    }

    fun filter(predicate: Predicate<in T>): ListFinder<T> = ListFinder(items.filter { predicate.test(it) })

    fun <R> map(transform: Function<in T, out R>): ListFinder<R> = ListFinder(items.map { transform.apply(it) })

    /** The first item that matches, or null. */
    fun find(predicate: Predicate<in T>): T? = items.firstOrNull { predicate.test(it) }

    /** The index of the first item that matches, or -1. */
    fun indexOfFirst(predicate: Predicate<in T>): Int = items.indexOfFirst { predicate.test(it) }

    /** A copy of the current items. */
    fun toList(): ListFinder<T> = ListFinder(items.toList())

    fun joinToString(separator: String): String = items.joinToString(separator)
}
