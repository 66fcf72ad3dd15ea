package com.heytap.nearx.cloudconfig.observable

/** Receives the values of a config observable; Java callers implement `invoke`. */
interface Subscriber<T> : (T) -> Unit {
    /** Told when the observable fails; ignored unless overridden. */
    fun onError(e: Throwable) {}
}
