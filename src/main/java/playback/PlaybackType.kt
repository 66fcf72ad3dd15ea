package playback

import com.heytap.config.business.PlayerTypeConfigManager

/**
 * The playback type that the player engine key is set from: the player type that the remote
 * player-type config resolves, 1 (the TBL player) when none is configured.
 */
object PlaybackType {
    @JvmStatic
    fun currentType(): Int = PlayerTypeConfigManager.resolvePlayerType(1)
}
