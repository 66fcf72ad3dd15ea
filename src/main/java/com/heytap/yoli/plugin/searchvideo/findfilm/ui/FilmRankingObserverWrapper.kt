/*
 * Adapts a Kotlin function to a LiveData Observer. Equality and hash come from the wrapped
 * function, so a new wrapper around the same function equals an earlier one.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FilmRankingObserverWrapper<T> (private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)
    override fun getFunctionDelegate(): kotlin.Function<*> =
        function

    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
