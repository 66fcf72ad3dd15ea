package com.oplus.nearx.cloudconfig.observable

/** The source of an [Observable]: called for each new subscriber, it hands values to it. */
interface OnSubscribe2<T> {

    fun call(subscriber: (T) -> Unit)
}
