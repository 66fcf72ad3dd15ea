/*
 * Carries a mutable follow count for the mine tab's header entry.
 */
package com.heytap.yoli.plugin.mine.ui.mine

data class HeadEntry(var followCount: Int)
