/*
 * Wraps a one-argument function as a LiveData Observer that passes each onChanged value straight
 * to that function.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class DetailFeedFragmentObserverAdapter (private val function:Function1<Any?,Unit> ):Observer<Any?>,FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash come from the wrapped function, so two wrappers of the same function count
     * as one observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
