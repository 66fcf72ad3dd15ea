/*
 * Wraps a Kotlin function as an Observer. Equality and hash follow the wrapped function, so two
 * wrappers around the same function count as the same observer in equality-based lookups.
 */
package com.heytap.yoli.datalist.videolist.item

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T?>, FunctionAdapter {

    override fun onChanged(v: T?) {
        function.invoke(v)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> =
        function
}
