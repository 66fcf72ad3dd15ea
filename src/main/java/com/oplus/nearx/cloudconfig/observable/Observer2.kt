package com.oplus.nearx.cloudconfig.observable

/** Receives the values of an [Observable] (by being invoked) and its errors. */
interface Observer2<T> : (T) -> Unit, ErrorSubscriber
