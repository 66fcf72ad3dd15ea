/*
 * Declares a MediaPlayer2 that manages several players addressed by URL, index or player type.
 * Players can be pre-played into a pool, with an optional callback that receives the PoolPlayer,
 * and then played from a position. A URL cache can be checked, and players can be paused, resumed
 * or stopped in bulk.
 */
package com.heytap.browser.player.core.impl.mutiplayer.mutilplayercore

import com.heytap.browser.player.common.constant.Const
import com.heytap.browser.player.core.impl.mutiplayer.playerpool.PoolPlayer
import player.api.MediaPlayer2
import player.api.Playable
import player.api.PlayerContainer
import config.MultiPlayerConfig

/**
 * 多例播放器
 *
 */
interface MultiPlayer : MediaPlayer2 {

     /**
      * Returns the player state as a MultiPlayerConfig.
      */
     fun getPlayerState(): MultiPlayerConfig


     /**
      * 预播放
      * */
     fun preplay(url:String,playable:Playable,playerIndex:Long,container: PlayerContainer?,callback: ((PoolPlayer)->Unit)?=null)

     /**
      * Unlike preplay, url and playable may be null here, and playback takes an explicit start
      * position.
      */
     fun play2(url: String?, playable: Playable?, playerIndex: Long, position: Long)

     /**
      * Reports whether the given URL is cached.
      */
     fun isCached(url: String): Boolean

     fun pauseAll()

     fun resumeAll()

     /**
      * Stops all cache work in one call, in contrast to the per-type stop and release methods
      * below.
      */
     fun stopAllCache()

     /***
      * 停止
      * */
     fun stopByPlayerType(@Const.PlayerType playerType:Int)

     /**
      * 释放播放器
      * */
     fun releaseByPlayerType(@Const.PlayerType playerType: Int?,playerIndex:Int = 0)
}
