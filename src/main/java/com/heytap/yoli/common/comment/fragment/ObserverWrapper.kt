/*
 * Adapts a plain (Any?) -> Unit function to a LiveData Observer. Its equality and hash follow the
 * wrapped function instance, so wrappers around one function compare equal.
 */
package com.heytap.yoli.common.comment.fragment

import androidx.lifecycle.Observer

class ObserverWrapper(var function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is ObserverWrapper && this.function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
