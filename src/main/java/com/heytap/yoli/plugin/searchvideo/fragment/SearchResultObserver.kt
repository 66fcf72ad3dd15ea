/*
 * Wraps a function as a LiveData observer whose equality and hash follow the wrapped function.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import androidx.lifecycle.Observer

internal class SearchResultObserver<T : Any?>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)

    /**
     * Two wrappers of the same function compare equal, so any lookup by equality treats them as
     * one observer.
     */
    override fun equals(other: Any?): Boolean =
        other is SearchResultObserver<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
