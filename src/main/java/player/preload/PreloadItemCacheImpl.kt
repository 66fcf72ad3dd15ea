/*
 * Preloads by giving a PlayerRecord's player its session as the data source, and releases that
 * player at most once by marking the record released.
 */
package player.preload

import app.log2.LogHelper
import app.media3.PlayInfo2
import com.heytap.browser.player.core.impl.PlayerRecord
import player.api.VideoPlayer

class PreloadItemCacheImpl(
    val playerHolder: PlayerRecord,
    override val businessId: String,
    override val url: String
): PreloadItem2 {

    companion object {
        private const val TAG = "MultiPlayerItemPreloadCacheImpl"
    }

    override fun start() {
        val dataSource: PlayInfo2? = playerHolder.session
        // The player is read only when a session exists; if either is null, start logs and does
        // nothing.
        val player: VideoPlayer? = if (dataSource != null) playerHolder.playState else null
        if (dataSource != null && player != null) {
            player.setDataSource(dataSource, null)
        } else {
            LogHelper.info("PlayerCore", TAG, "startCache failed for playableRes is null: playerHolder = " + playerHolder)
        }
    }

    override fun cancel() {
    }

    override fun release() {
        // The isReleased flag makes repeat release calls a logged no-op.
        if (playerHolder.isReleased) {
            LogHelper.info("PlayerCore", TAG, "releaseCache playerHolder failed for it has released: playerHolder = " + playerHolder)
            return
        }
        playerHolder.playState?.release()
        playerHolder.isReleased = true
    }
}
