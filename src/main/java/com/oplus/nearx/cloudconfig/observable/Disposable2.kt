package com.oplus.nearx.cloudconfig.observable

/** Ends one subscription. */
interface Disposable2 {

    fun dispose()
}
