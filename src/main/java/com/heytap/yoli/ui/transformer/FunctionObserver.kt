/*
 * Adapts a one-argument Kotlin function into a LiveData Observer that passes each emitted value
 * straight to it. Equality and hash code come from the wrapped function, so two wrappers around
 * the same function instance count as the same observer.
 */
package com.heytap.yoli.ui.transformer

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer delegate wrapper for Kotlin function callbacks.
 */
class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun equals(other: Any?): Boolean {
        // Equal when both wrap the same function.
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that is also a FunctionAdapter can match here, not only another
            // FunctionObserver.
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
