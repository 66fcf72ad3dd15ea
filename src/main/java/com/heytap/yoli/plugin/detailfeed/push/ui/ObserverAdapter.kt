/*
 * Wraps a function as a lifecycle Observer. Its equality and hash follow the wrapped function, so
 * two adapters around the same function compare equal.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import androidx.lifecycle.Observer

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean = other is ObserverAdapter && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
