/*
 * Turns a PlayerFactoryParam into a VideoPlayer. It reads the remote flag, ouid and surface type
 * from the param's config, resolves the player type and the business-level MultiPlayerConfig, then
 * picks an implementation by type. Type 3 needs only the ouid, and type 7 comes from the router
 * instead of a constructor.
 */
package com.heytap.browser.player.core.impl

import android.content.Context
import app.log2.LogHelper
import app.log2.MapUtils
import config6.PlayerConfigKeys
import app.player5.PlayerFactoryParam
import app.dlna2.SohuPlayerImpl
import config.MultiPlayerConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.browser.player.core.impl.mgtv.MgtvPlayerImpl
import com.heytap.browser.player.core.impl.tbl.TBLPlayerImpl
import player.api.Converter2
import player.api.VideoPlayer

class DefaultPlayerFactory(private val mContext: Context) : Converter2<VideoPlayer, PlayerFactoryParam> {
    override fun convert(param: PlayerFactoryParam): VideoPlayer {
        val player: VideoPlayer
        val config = param.config
        // Missing config entries fall back to remote true, an empty ouid and surface type 0;
        // isRemote is only logged here.
        val isRemote = MapUtils.getTyped(config, PlayerConfigKeys.remoteKey, Boolean::class.java, true)
        val ouid = MapUtils.getTyped(config, PlayerConfigKeys.ouidKey, String::class.java, "")
        val renderMode = MapUtils.getTyped(config, PlayerConfigKeys.surfaceTypeKey, Int::class.java, 0)
        val playerType: Int = param.resolvePlayerType()
        LogHelper.error(
            "PlayerCore",
            TAG, "create player isRemote: %b, renderMode: %d, forcePlayerType: %b, playerType: %d", isRemote, renderMode, playerType == param.forcePlayerType, playerType)
        val multiPlayerConfig = MultiPlayerConfig.resolve(param.businessId, config)
        when (playerType) {
            4 -> player = MgtvPlayerImpl(mContext, multiPlayerConfig)
            // The cast only succeeds when the route resolves to an instance implementing
            // VideoPlayer.
            7 -> player = ARouter.getInstance().build("/ad/player/YoliBackAldaNorPlayerImpl").navigation() as VideoPlayer
            // This branch returns directly and uses neither renderMode nor multiPlayerConfig.
            3 -> {
                val sohuPlayerImpl = SohuPlayerImpl(mContext, ouid)
                return sohuPlayerImpl
            }

            // Type 1 and every unrecognized type build the same player with renderMode and
            // multiPlayerConfig.
            1 -> player = TBLPlayerImpl(mContext, renderMode, multiPlayerConfig)
            else -> player = TBLPlayerImpl(mContext, renderMode, multiPlayerConfig)
        }
        return player
    }

    companion object {
        private const val TAG = "DefaultPlayerFactory"
    }
}
