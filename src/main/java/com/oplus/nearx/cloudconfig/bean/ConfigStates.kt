package com.oplus.nearx.cloudconfig.bean

/** The states of a config's trace. */
object ConfigStates {
    const val INIT = 0
    const val LOADING_LOCAL = 1
    const val LOCAL_READY = 2
    const val CHECKING = 3
    const val UPDATED = 4
    const val UPDATE_FAILED = -1

    /** A local version is in place. */
    @JvmStatic
    fun isReady(state: Int): Boolean = state == LOCAL_READY

    /** A new version came from the server. */
    @JvmStatic
    fun isUpdated(state: Int): Boolean = state == UPDATED
}
