/*
 * Holds the state of one created player: its VideoPlayer, player type, current playable and
 * session, lifecycle flags and URL. Records are built only through Factory.create, and two records
 * count as equal exactly when they wrap the same VideoPlayer instance.
 */
package com.heytap.browser.player.core.impl

import com.heytap.browser.player.common.constant.Const
import app.player5.PlayerFactoryParam
import app.log2.MapUtils
import app.log2.ObjectFormatter
import config6.PlayerConfigKeys
import app.media3.PlayInfo2
import player.api.Converter2
import player.api.Playable
import player.api.VideoPlayer

class PlayerRecord private constructor() {

    @Const.PlayerType
    var type = 0

    var playState: VideoPlayer? = null

    var playable: Playable? = null

    var session: PlayInfo2? = null

    var prepared = false

    var isReleased = false

    var started = false

    var url = ""

    /** Set when the player reported an error; such a record is not reused for the next play. */
    var isError = false

    /** The business asks for a new player on every play (PlayerConfigKeys.playerMultiInstanceKey). */
    var isMultiInstance = false

    /**
     * True only when the player reports state 2 or 5, and false when no player is set.
     */
    val isActiveState: Boolean
        get() {
            val vp = playState ?: return false
            val state = vp.getState()
            return state == 2 || state == 5
        }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }
        val that = o as PlayerRecord
        // Compares by identity of the wrapped player, so two records without a player are equal.
        return playState === that.playState
    }

    /**
     * A null playState hashes to 0, which matches equals treating such records as equal.
     */
    override fun hashCode(): Int = playState.hashCode()

    override fun toString(): String = ObjectFormatter.describe(this)

    companion object Factory {

        // Converts the config into the VideoPlayer and copies the resolved type. A missing or null
        // multi-instance entry gives false.
        fun create(factory: Converter2<VideoPlayer, PlayerFactoryParam>, config: PlayerFactoryParam): PlayerRecord =
            PlayerRecord().also {
                it.playState = factory.convert(config)
                it.type = config.resolvePlayerType()
                it.isMultiInstance = MapUtils.getTyped(config.config, PlayerConfigKeys.playerMultiInstanceKey, Boolean::class.java, false) == true
            }
    }
}
