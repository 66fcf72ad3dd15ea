/*
 * Builds the cache service for a player factory parameter, choosing the implementation by the
 * player type resolved from the param. Only type 1 is supported, and any other type throws
 * RuntimeException. The log records whether the resolved type equals the forced one.
 */
package com.heytap.browser.player.core.impl

import android.content.Context
import app.log2.LogHelper
import app.player5.PlayerFactoryParam
import com.heytap.browser.player.core.impl.tbl.TBLCacheImpl
import listener.PlayerCache
import player.api.Converter2

class DefaultCacheFactory(private val appCtx: Context) : Converter2<PlayerCache, PlayerFactoryParam> {
    override fun convert(param: PlayerFactoryParam): PlayerCache {
        val playerType: Int = param.resolvePlayerType()
        LogHelper.error("PlayerCore",
            TAG, "create cache service forcePlayerType: %b, playerType: %d", playerType == param.forcePlayerType, playerType)
        when (playerType) {
            1 -> return TBLCacheImpl(appCtx)
            else -> throw RuntimeException("playerType error")
        }
    }

    companion object {
        private const val TAG = "DefaultCacheFactory"
    }
}
