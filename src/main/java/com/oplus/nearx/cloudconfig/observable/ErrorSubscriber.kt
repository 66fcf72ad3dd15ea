package com.oplus.nearx.cloudconfig.observable

/** A subscriber that also wants to hear about failures of the source. */
interface ErrorSubscriber {

    fun onError(e: Throwable)
}
