/*
 * Adapts a Kotlin function to a lifecycle Observer and passes each changed value to it.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import kotlin.jvm.internal.FunctionAdapter

private class MineFragmentObserver<T>(private val function: (T) -> Unit) : androidx.lifecycle.Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    /**
     * Two wrappers are equal when they wrap the same function, and hashCode follows that same
     * function, so equals and hashCode stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is androidx.lifecycle.Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
