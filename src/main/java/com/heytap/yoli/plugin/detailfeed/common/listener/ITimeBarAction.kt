/*
 * Asks the implementer whether a time bar is allowed, as a boolean.
 */
package com.heytap.yoli.plugin.detailfeed.common.listener

interface ITimeBarAction {

    fun getAllowTimeBar(): Boolean
}
