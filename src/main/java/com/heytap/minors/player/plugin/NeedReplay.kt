/*
 * Holds two read-only flags, exposed only through the reload and executed getters.
 */
package com.heytap.minors.player.plugin

data class NeedReplay(
    private val isNeedReload: Boolean,
    private val isNeedExecuted: Boolean
) {

    fun isReloadNeeded(): Boolean = isNeedReload

    fun isExecuted(): Boolean = isNeedExecuted
}
