/*
 * Adapts a Kotlin function to a LiveData Observer, taking equality and hash from the wrapped
 * function rather than from the wrapper instance.
 */
package com.heytap.yoli.payhistory.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private const val TAG = "FilmPayHistoryListFragment"

class FunctionObserver<T>(private val function: (value: T?) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function compare equal, and hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
