/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function.
 */
package com.heytap.yoli.maintabact

import androidx.lifecycle.Observer

internal class FunctionObserver<T> (private val function: (T) -> Unit) : Observer<T> {

    /**
     * Two wrappers of the same function instance compare equal, so LiveData treats them as one
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: T) = function(t)
}
