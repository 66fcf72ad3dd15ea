package com.heytap.nearx.cloudconfig.observable

/** Receives the values of a config observable; Java callers implement `invoke`. */
interface Subscriber<T> : (T) -> Unit
