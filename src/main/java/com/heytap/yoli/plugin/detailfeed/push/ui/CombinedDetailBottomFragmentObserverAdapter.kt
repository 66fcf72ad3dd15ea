/*
 * Wraps a Kotlin function as a lifecycle Observer and bases equality and the hash code on the
 * wrapped function, so two adapters around the same function are equal.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Intrinsics

internal class CombinedDetailBottomFragmentObserverAdapter constructor(private val function: Function1<Any?, Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        val thisObserver = this
        // Equality also requires the other object to be an Observer and a FunctionAdapter; its
        // delegate is then compared with Intrinsics.areEqual.
        return other is Observer<*> && other is FunctionAdapter && Intrinsics.areEqual(
            thisObserver.getFunctionDelegate(),
            (other as FunctionAdapter).getFunctionDelegate()
        )
    }

    override fun hashCode(): Int {
        // Matches equals, which also compares only the wrapped function.
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
