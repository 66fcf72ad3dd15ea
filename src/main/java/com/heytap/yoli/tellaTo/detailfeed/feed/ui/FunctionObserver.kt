/*
 * Wraps a Kotlin function as a LiveData observer whose equality and hash follow the wrapped
 * function.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter holding an equal function, so two
        // wrappers of one function count as the same observer.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
